/*
 * Builds the account-card binding from an inflated item_row_account_list_new tree. mapBindings
 * fills a sixteen-slot array: slot 0 is the root linear layout, kept only in the private
 * mboundView0 field, and slots 1 to 15 hold the views listed in the id table. The private
 * constructor casts those slots into the parent's fields, clears the root's tag, stores this
 * binding on the root and invalidates. The dirty flag, read and written under the object's lock,
 * is the only state; executeBindings clears it without touching any view.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ItemRowAccountListNewBindingImpl extends ItemRowAccountListNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers tie ids to fields: for example tvBalance is put at 7, and bindings[7] is
        // passed as the twelfth view argument, which the parent stores in tvBalance. The array
        // size of 16 passed to mapBindings must stay one above the highest slot, 15.
        sViewsWithIds.put(R.id.topIndicatorAccountDetails, 1);
        sViewsWithIds.put(R.id.tvAccountType, 2);
        sViewsWithIds.put(R.id.ivDownloadInvoice, 3);
        sViewsWithIds.put(R.id.tvAccountNumber, 4);
        sViewsWithIds.put(R.id.tvAccountNumber1, 5);
        sViewsWithIds.put(R.id.tvAccountHolderName, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.arrowShow, 8);
        sViewsWithIds.put(R.id.layoutDetails, 9);
        sViewsWithIds.put(R.id.tvAccountType1, 10);
        sViewsWithIds.put(R.id.tvClientCode, 11);
        sViewsWithIds.put(R.id.tvAccuratedIntrest, 12);
        sViewsWithIds.put(R.id.tvIntrestRate, 13);
        sViewsWithIds.put(R.id.tvBranch, 14);
        sViewsWithIds.put(R.id.tvActualBalance, 15);
    }
    /**
     * The root layout from slot 0; the parent class has no field for it, so it is held here to
     * clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRowAccountListNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemRowAccountListNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 0x1 makes hasPendingBindings true until executeBindings runs, and
     * requestRebind schedules that run.
     */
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
