/*
 * Binds the help and support layout. mapBindings fills a seven-slot array with the scroll view
 * root and six id-mapped views, and the constructor passes them to the superclass in its parameter
 * order. No variables are bound, so mDirtyFlags only tracks the first empty pass, setVariable
 * accepts anything and executeBindings clears the flag.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentHelpAndSupportBindingImpl extends FragmentHelpAndSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are assigned in this order. The constructor picks them out of order, for
        // example createTicketView from slot 3 first, to fit the superclass parameters.
        sViewsWithIds.put(R.id.supportTypeRecyclerView, 1);
        sViewsWithIds.put(R.id.viewAllSupportItemTV, 2);
        sViewsWithIds.put(R.id.createTicketView, 3);
        sViewsWithIds.put(R.id.faqLayout, 4);
        sViewsWithIds.put(R.id.faqIV, 5);
        sViewsWithIds.put(R.id.myTicketLayout, 6);
    }

    public FragmentHelpAndSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHelpAndSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is passed on as rootView, so its tag is cleared through that field.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit keeps hasPendingBindings true until the first pass.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag under the lock is the pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
