/*
 * Builds the fragment_arhant_insurance binding. It maps the inflated tree into twenty-one slots,
 * gives the twenty views that have ids to the parent, and keeps the LinearLayout root for itself.
 * The layout has no variables or expressions, so the binding's only state is one dirty bit: the
 * constructor's invalidateAll sets it and requests a pass, and executeBindings clears it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentArhantInsuranceBindingImpl extends FragmentArhantInsuranceBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are numbered in alphabetical order, 1 to 20, so slot n is also the parent's nth view
        // parameter; adding an id in the middle shifts every later slot.
        sViewsWithIds.put(R.id.addressTV, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnproceed, 3);
        sViewsWithIds.put(R.id.customerName, 4);
        sViewsWithIds.put(R.id.datePicker, 5);
        sViewsWithIds.put(R.id.detailsPart, 6);
        sViewsWithIds.put(R.id.etDob, 7);
        sViewsWithIds.put(R.id.etPolicyNumber, 8);
        sViewsWithIds.put(R.id.inqueryPart, 9);
        sViewsWithIds.put(R.id.ivImage, 10);
        sViewsWithIds.put(R.id.ivTitle, 11);
        sViewsWithIds.put(R.id.ivTitle1, 12);
        sViewsWithIds.put(R.id.lateFeeTV, 13);
        sViewsWithIds.put(R.id.layoutBottom, 14);
        sViewsWithIds.put(R.id.premiumTV, 15);
        sViewsWithIds.put(R.id.productNameTV, 16);
        sViewsWithIds.put(R.id.tilDob, 17);
        sViewsWithIds.put(R.id.tilPolicyNo, 18);
        sViewsWithIds.put(R.id.totalBalance, 19);
        sViewsWithIds.put(R.id.tvpolicynum1, 20);
    }
    /**
     * The root has no id mapping, so it is kept here from slot 0 and not exposed publicly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentArhantInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: twenty ids plus the root; the highest mapped slot, 20 (tvpolicynum1),
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentArhantInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the slots are alphabetical, the casts run in plain order: bindings[1] is
        // addressTV and bindings[20] is tvpolicynum1. datePicker in slot 5 is cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, one bit is the whole dirty state.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass through the library; the flag is written under the lock first, so
        // hasPendingBindings reports true straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so this always returns false and
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; the pass only resets the dirty flag under the lock.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor body runs after this initializer, and its
     * invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
