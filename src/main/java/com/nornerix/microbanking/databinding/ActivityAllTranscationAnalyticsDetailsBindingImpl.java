/*
 * Binds the analytics details layout with no data expressions. A static table gives 21 view ids
 * the slots 1 to 21, and mapBindings collects the views into a 22-slot array with the root
 * RelativeLayout in slot 0. The private constructor then casts each slot into the parent's fields
 * in the parent's parameter order. No variables or observed fields exist, so a rebind does nothing
 * but clear the dirty flag.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityAllTranscationAnalyticsDetailsBindingImpl extends ActivityAllTranscationAnalyticsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here are the indices read back in the constructor. The moveableView field
        // is fed from R.id.moveable_view at slot 17.
        sViewsWithIds.put(R.id.toolbarID, 1);
        sViewsWithIds.put(R.id.currentMonthTV, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.incomingLayout, 4);
        sViewsWithIds.put(R.id.firstView, 5);
        sViewsWithIds.put(R.id.incomingProgressBar, 6);
        sViewsWithIds.put(R.id.incomingPercentageTV, 7);
        sViewsWithIds.put(R.id.totalIncomingAmountTV, 8);
        sViewsWithIds.put(R.id.totalAmountTV, 9);
        sViewsWithIds.put(R.id.secondView, 10);
        sViewsWithIds.put(R.id.outgoingProgressBar, 11);
        sViewsWithIds.put(R.id.outgoingPercentageTV, 12);
        sViewsWithIds.put(R.id.totalOutgoingAmountTV, 13);
        sViewsWithIds.put(R.id.totalOutgoingTV, 14);
        sViewsWithIds.put(R.id.detailView, 15);
        sViewsWithIds.put(R.id.topBar, 16);
        sViewsWithIds.put(R.id.moveable_view, 17);
        sViewsWithIds.put(R.id.headerParent, 18);
        sViewsWithIds.put(R.id.incomeTV, 19);
        sViewsWithIds.put(R.id.expensesTV, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
    }

    public ActivityAllTranscationAnalyticsDetailsBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots are the root at index 0 plus the 21 table entries; the count must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAllTranscationAnalyticsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot rather than in sequence. For example,
        // R.id.incomingProgressBar is slot 6, so bindings[6] is cast to CircularProgressIndicator
        // for incomingProgressBar, and main takes the root from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Clearing the root's marker tag comes before setRootTag, which stores this binding on the
        // root so bind can later find it.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, because there is no variable whose change needs its own
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is kept and every id counts as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since localFieldCount is 0 and no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
