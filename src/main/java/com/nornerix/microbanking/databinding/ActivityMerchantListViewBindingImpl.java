/*
 * Binds the activity_merchant_list_view tree. mapBindings walks the view tree once into a
 * five-slot array, and the private constructor passes four of those slots to the parent's fields.
 * It keeps the root LinearLayout in a private field of its own. There are no variables or
 * observables, so the rebind cycle only clears mDirtyFlags, which is always accessed under the
 * instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityMerchantListViewBindingImpl extends ActivityMerchantListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so the four ids take slots 1 to 4. For example, R.id.searchView
        // maps to 2 and becomes the searchView argument.
        sViewsWithIds.put(R.id.toolbarID, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.merchantRequestRV, 3);
        sViewsWithIds.put(R.id.noDataLayout, 4);
    }
    /**
     * The root, held only here because the parent declares no root field; it is the same view
     * getRoot() returns.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMerchantListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root slot plus the four ids; it must grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMerchantListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[1]
            );
        // This cast must come after super(), because Java allows no field assignment before the
        // parent constructor returns.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root once mapBindings has read it, before setRootTag
        // records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules the first, empty pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to evaluate, so it only resets the flag that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll in the constructor replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
