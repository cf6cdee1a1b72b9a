/*
 * Builds the binding for fragment_account_detail_view. It maps the inflated tree into eight slots
 * (the root plus seven views that have ids), casts each slot to its widget type and hands the
 * views to the parent in its parameter order. With no variables or expressions, the binding keeps
 * only a dirty flag: invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentAccountDetailViewBindingImpl extends FragmentAccountDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers follow the views' order in the layout; they are array slots, with slot 0
        // left for the root.
        sViewsWithIds.put(R.id.accountNumberTV, 1);
        sViewsWithIds.put(R.id.spinnerIV, 2);
        sViewsWithIds.put(R.id.accountHideShoWBtn, 3);
        sViewsWithIds.put(R.id.accountSpinner, 4);
        sViewsWithIds.put(R.id.balanceTV, 5);
        sViewsWithIds.put(R.id.accountTypeLayout, 6);
        sViewsWithIds.put(R.id.accountTypeTV, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAccountDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot numbers: accountHideShoWBtn is slot 3 but the first
        // argument, and accountNumberTV is slot 1 but the second, to match the parent's
        // alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // The root LinearLayout has no id entry, so it is kept privately instead of becoming a
        // public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // Last step of construction: the views are already assigned, so the first scheduled pass
        // has everything it needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is used because nothing else can be dirty in this binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set; every id is answered true and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields this is never asked to react, and it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the only work is marking the binding clean under the lock
            // that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x1 before the binding
     * is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
