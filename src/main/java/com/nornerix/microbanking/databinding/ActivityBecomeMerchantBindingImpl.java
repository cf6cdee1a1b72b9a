/*
 * Concrete binding for the activity_become_merchant layout. A static table maps each view id to a
 * slot index. mapBindings walks the inflated tree into a 40-slot array using that table, and the
 * private constructor casts each slot to the type its field expects. No variables or observed
 * fields are handled here, so the rebind cycle tracks one dirty flag: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and no values are written to views. Every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityBecomeMerchantBindingImpl extends ActivityBecomeMerchantBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 holds the
        // root and slot 1 holds the id-less LinearLayout kept in mboundView1, so the id-mapped
        // views start at slot 2 and end at 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarItems, 2);
        sViewsWithIds.put(R.id.availableMerchantTV, 3);
        sViewsWithIds.put(R.id.availableMerchErrTV, 4);
        sViewsWithIds.put(R.id.accountNameEV, 5);
        sViewsWithIds.put(R.id.accountNameErrTV, 6);
        sViewsWithIds.put(R.id.addressEV, 7);
        sViewsWithIds.put(R.id.addressErrTV, 8);
        sViewsWithIds.put(R.id.merchantContactNumET, 9);
        sViewsWithIds.put(R.id.merchanteContactErrTV, 10);
        sViewsWithIds.put(R.id.businessTypeTV, 11);
        sViewsWithIds.put(R.id.businessTypeErrTV, 12);
        sViewsWithIds.put(R.id.businessAccNoEV, 13);
        sViewsWithIds.put(R.id.businessAccNumErrTV, 14);
        sViewsWithIds.put(R.id.panVatNoEV, 15);
        sViewsWithIds.put(R.id.panVatNumErrTV, 16);
        sViewsWithIds.put(R.id.companyRgEV, 17);
        sViewsWithIds.put(R.id.comRegisterNumErrTV, 18);
        sViewsWithIds.put(R.id.nameOfAuthEV, 19);
        sViewsWithIds.put(R.id.nameAuthErrTV, 20);
        sViewsWithIds.put(R.id.emailAuthEV, 21);
        sViewsWithIds.put(R.id.emailAuthErrTV, 22);
        sViewsWithIds.put(R.id.authPersonContactET, 23);
        sViewsWithIds.put(R.id.contNumAuthErrTV, 24);
        sViewsWithIds.put(R.id.lineOfBusinessEV, 25);
        sViewsWithIds.put(R.id.lineOfBusinessErrTV, 26);
        sViewsWithIds.put(R.id.panVatChooseFileTV, 27);
        sViewsWithIds.put(R.id.filePathTV1, 28);
        sViewsWithIds.put(R.id.fileIV, 29);
        sViewsWithIds.put(R.id.errTV, 30);
        sViewsWithIds.put(R.id.signatureChooseFileTV, 31);
        sViewsWithIds.put(R.id.filePathTV2, 32);
        sViewsWithIds.put(R.id.fileIV2, 33);
        sViewsWithIds.put(R.id.errTV1, 34);
        sViewsWithIds.put(R.id.companyCertificateChooseFileTV, 35);
        sViewsWithIds.put(R.id.filePathTV3, 36);
        sViewsWithIds.put(R.id.fileIV3, 37);
        sViewsWithIds.put(R.id.errTV3, 38);
        sViewsWithIds.put(R.id.submitBtn, 39);
    }
    /**
     * The view in slot 1. It has no id, so it gets no public field; it is kept here so its tag can
     * be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The array size 40 counts the root, mboundView1 and the 38 id-mapped views (slots 2 through
     * 39). A slot index added to the table must stay below this count, or it would point past the
     * end of the array.
     */
    public ActivityBecomeMerchantBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityBecomeMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from the slot the table assigned to that view, in the parent's
        // alphabetical parameter order. For example, accountNameEV comes from slot 5, main from
        // slot 0 and toolbarItems from slot 2. The 0 says no local fields are observed, matching
        // onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the root and on mboundView1 that were used to locate views during
        // mapping. setRootTag then tags the root with this binding, so a later bind on the same
        // view returns this binding.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with all bits set before the constructor runs. This method narrows it to
     * the single bit 1; any nonzero value means a pass is pending. requestRebind then schedules a
     * pass that will call executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until the next executeBindings. The lock matters because
     * a 64-bit long written on one thread is not guaranteed to be read whole on another without
     * synchronization.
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
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means a change to an observed object never schedules a rebind; with 0 local
     * fields, none are registered anyway.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag. There are no expressions to apply, so the views keep whatever the
     * layout or other code gave them.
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
