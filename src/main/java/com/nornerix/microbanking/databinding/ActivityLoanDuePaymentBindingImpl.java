/*
 * Binds the activity_loan_due_payment tree. mapBindings walks the view tree once and fills an
 * 18-slot array using the id-to-slot table. The private constructor casts each slot into the
 * parent's fields, tags the root and starts the first rebind. No binding variables or observables
 * exist, so later passes only clear mDirtyFlags. The invalidate, pending-check and execute methods
 * all guard that flag with the instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityLoanDuePaymentBindingImpl extends ActivityLoanDuePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so ids run from 1 to 17. For example, R.id.etAmount maps to 11,
        // and bindings[11] becomes the etAmount argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tilAccountHolderName, 2);
        sViewsWithIds.put(R.id.etAccountHolderName, 3);
        sViewsWithIds.put(R.id.tilAccount, 4);
        sViewsWithIds.put(R.id.etAccountNumber, 5);
        sViewsWithIds.put(R.id.selectedBranchTil, 6);
        sViewsWithIds.put(R.id.selectBranchLayout, 7);
        sViewsWithIds.put(R.id.selectBranchTV, 8);
        sViewsWithIds.put(R.id.spinnerBankBranch, 9);
        sViewsWithIds.put(R.id.tilAmount, 10);
        sViewsWithIds.put(R.id.etAmount, 11);
        sViewsWithIds.put(R.id.transactionAmountDetailRoot, 12);
        sViewsWithIds.put(R.id.transactionAmountDetailView, 13);
        sViewsWithIds.put(R.id.totalAmountLayout, 14);
        sViewsWithIds.put(R.id.tilRemarks, 15);
        sViewsWithIds.put(R.id.etRemarks, 16);
        sViewsWithIds.put(R.id.fundTransferButton, 17);
    }

    public ActivityLoanDuePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 is the root slot plus the seventeen ids; it must grow with any new
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLoanDuePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // fundTransferButton is fifth in the call but is read from bindings[17].
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Removes the inflation tag from the root now that mapBindings has consumed it. setRootTag
        // then stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag; nothing finer is tracked because there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a reset on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored because the layout has
        // none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable whose change could request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, since no expressions exist.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
