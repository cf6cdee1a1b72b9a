/*
 * Concrete holder for the account_details_layout_sample1 layout. It finds the layout's seventeen
 * views in one pass, hands them to the parent class, and keeps the dirty-flag bookkeeping that
 * ViewDataBinding relies on. Nothing here sets a view property, so a rebind only clears the flag.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class AccountDetailsLayoutSample1BindingImpl extends AccountDetailsLayoutSample1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so
        // the ids use slots 1 to 16 and the array needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountNumberTV, 1);
        sViewsWithIds.put(R.id.balanceTV, 2);
        sViewsWithIds.put(R.id.interestRateItemTV, 3);
        sViewsWithIds.put(R.id.availableBalance, 4);
        sViewsWithIds.put(R.id.visibleAccountIV, 5);
        sViewsWithIds.put(R.id.intrestRateTV, 6);
        sViewsWithIds.put(R.id.profileImageSectionLayout, 7);
        sViewsWithIds.put(R.id.userIV, 8);
        sViewsWithIds.put(R.id.welcomeMsgTV, 9);
        sViewsWithIds.put(R.id.userNameTV, 10);
        sViewsWithIds.put(R.id.switchIbankLayout, 11);
        sViewsWithIds.put(R.id.qrPaymentLayout, 12);
        sViewsWithIds.put(R.id.aacountTypeTV, 13);
        sViewsWithIds.put(R.id.accountNumber, 14);
        sViewsWithIds.put(R.id.interestTV, 15);
        sViewsWithIds.put(R.id.accuredInterestTV, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccountDetailsLayoutSample1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 17 slots; sIncludes is null, so there
        // are no included layouts to enter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountDetailsLayoutSample1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's field order, not slot order:
        // aacountTypeTV comes first but sits in slot 13. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag reads and writes hold this object's lock, so a check and an update cannot
                // interleave.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id without storing the value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
