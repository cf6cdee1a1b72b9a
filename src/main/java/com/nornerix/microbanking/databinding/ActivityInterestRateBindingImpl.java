/*
 * Binds the activity_interest_rate tree. The constructor walks the inflated tree once through
 * mapBindings, which drops each view with a known id into a numbered slot of an array. Those slots
 * are then cast and passed to the abstract parent's constructor. The layout declares no variables,
 * so the rebind cycle only clears a dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each reads or writes it while holding the instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityInterestRateBindingImpl extends ActivityInterestRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings, and slot 0 holds the root. For
        // example, the view with R.id.backBtn lands in bindings[2] and becomes the backBtn
        // argument.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.titleName, 3);
        sViewsWithIds.put(R.id.princpalAmountEV, 4);
        sViewsWithIds.put(R.id.interestRateEV, 5);
        sViewsWithIds.put(R.id.timePeriod, 6);
        sViewsWithIds.put(R.id.calculateBtn, 7);
        sViewsWithIds.put(R.id.detailLayout, 8);
        sViewsWithIds.put(R.id.principalAMountTV, 9);
        sViewsWithIds.put(R.id.interstAmountTV, 10);
        sViewsWithIds.put(R.id.totalAmountTV, 11);
    }

    public ActivityInterestRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is one root slot plus the eleven ids above. A new id entry needs a
        // larger size, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInterestRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's inflation tag once mapBindings has read it. setRootTag then records
        // this binding on the root, so later lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; with no variables there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        // Queues executePendingBindings for a later frame instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
