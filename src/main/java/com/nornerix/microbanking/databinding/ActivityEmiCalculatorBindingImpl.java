/*
 * Concrete binding for the activity_emi_calculator layout. mapBindings walks the inflated tree
 * into a 10-slot array guided by the id table, and the private constructor casts each slot into
 * the field the parent expects. No variables or observed fields are handled, so invalidateAll only
 * sets a dirty flag and schedules a pass, and executeBindings only clears it. Reads and writes of
 * the flag happen under the instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityEmiCalculatorBindingImpl extends ActivityEmiCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the CoordinatorLayout root, so the nine id-mapped views take slots 1 through
        // 9.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.titleName, 3);
        sViewsWithIds.put(R.id.loanAmountEV, 4);
        sViewsWithIds.put(R.id.interestRateEV, 5);
        sViewsWithIds.put(R.id.timePeriod, 6);
        sViewsWithIds.put(R.id.calculateBtn, 7);
        sViewsWithIds.put(R.id.totalCalculateLayout, 8);
        sViewsWithIds.put(R.id.emiTV, 9);
    }

    /**
     * The array size 10 counts the root plus the nine id-mapped views; raising a slot index to 10
     * or more would point past the end of the array.
     */
    public ActivityEmiCalculatorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEmiCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, each taken from its table
        // slot: for example, backBtn from slot 2, rootLayout from slot 0 and totalCalculateLayout
        // from slot 8. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the root's mapping tag, then setRootTag tags the root with this binding so a
        // later bind on the same view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag starts with all bits set and is narrowed here to 1. Any nonzero value means a pass
     * is pending, which requestRebind schedules.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until the next executeBindings; the lock keeps a 64-bit
     * long from being read half-written.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only marks the binding clean; the EditText and TextView contents are left as the layout or
     * other code set them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
