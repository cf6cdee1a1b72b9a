/*
 * Turns an inflated fragment_user_account tree into a binding. mapBindings fills a nine-slot
 * array, with the root layout in slot 0 and the views found by the ids in the static table in
 * slots 1 to 8. The private constructor casts each slot into the parent's fields. After tagging
 * the root it calls invalidateAll, which marks the binding dirty and asks for a rebind;
 * executeBindings later only clears the flag and writes nothing to the views.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentUserAccountBindingImpl extends FragmentUserAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot; for example tvAccountNumber at 3 becomes bindings[3], which
        // the constructor passes as the sixth view argument. Adding a view means adding an entry
        // here, raising the count of 9 passed to mapBindings and extending the constructor call.
        sViewsWithIds.put(R.id.accountNumberTV, 1);
        sViewsWithIds.put(R.id.visibleAccountIV, 2);
        sViewsWithIds.put(R.id.tvAccountNumber, 3);
        sViewsWithIds.put(R.id.tvActualBalanceBottom, 4);
        sViewsWithIds.put(R.id.interestTV, 5);
        sViewsWithIds.put(R.id.interestAmountTV, 6);
        sViewsWithIds.put(R.id.addDepositLayout, 7);
        sViewsWithIds.put(R.id.addDepositIV, 8);
    }

    public FragmentUserAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentUserAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.userProfileRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ignores both arguments and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
