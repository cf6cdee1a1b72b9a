/*
 * Fills the remittance receive handles from a six-slot array and tracks pending passes in
 * mDirtyFlags for a layout with no variables. Construction maps the tree, sets the fields, moves
 * the binding tag to the root and requests a first pass.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityImeRemitReceiveBindingImpl extends ActivityImeRemitReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // toolbarLayout through getDetailsBtn take slots 1 to 5; the root holds slot 0.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.controlNumberTil, 2);
        sViewsWithIds.put(R.id.controlNumberET, 3);
        sViewsWithIds.put(R.id.expectedAmountTil, 4);
        sViewsWithIds.put(R.id.getDetailsBtn, 5);
    }

    public ActivityImeRemitReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityImeRemitReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // controlNumberET is slot 3 but the first argument, because arguments follow the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is ever set again; the lock orders this write against executeBindings
            // zeroing the field.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, with a local field count of 0, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
