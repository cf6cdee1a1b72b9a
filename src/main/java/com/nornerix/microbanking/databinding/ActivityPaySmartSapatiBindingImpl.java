/*
 * Concrete binding for activity_pay_smart_sapati: it resolves sixteen views into an array, casts
 * each into the parent's fields and keeps a single dirty bit. The constructor must map the views
 * first, then clear the root's lookup tag, set the root tag and finally call invalidateAll. No
 * variables or expressions are bound, so a rebind pass only clears the flag.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityPaySmartSapatiBindingImpl extends ActivityPaySmartSapatiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 15; slot 0, the root layout, is absent here and is
        // found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.titleName, 2);
        sViewsWithIds.put(R.id.dataLayout, 3);
        sViewsWithIds.put(R.id.accountDetailLayout, 4);
        sViewsWithIds.put(R.id.principalTV, 5);
        sViewsWithIds.put(R.id.interestRateTV, 6);
        sViewsWithIds.put(R.id.interestAmountTV, 7);
        sViewsWithIds.put(R.id.fineTV, 8);
        sViewsWithIds.put(R.id.totalTV, 9);
        sViewsWithIds.put(R.id.spinnerAccount, 10);
        sViewsWithIds.put(R.id.amountET, 11);
        sViewsWithIds.put(R.id.etRemarks, 12);
        sViewsWithIds.put(R.id.btnProceed, 13);
        sViewsWithIds.put(R.id.noDataLayout, 14);
        sViewsWithIds.put(R.id.image, 15);
    }

    public ActivityPaySmartSapatiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 covers slots 0 through 15, one more than the highest index in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaySmartSapatiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[4] feeds the first parameter,
        // accountDetailLayout, and bindings[0] feeds parentLayoutColor. Each cast must match the
        // widget type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.parentLayoutColor.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the rebind it schedules never sees a partly built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All access to mDirtyFlags is under this object's monitor; the value 1 is the
                // single bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable argument is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
