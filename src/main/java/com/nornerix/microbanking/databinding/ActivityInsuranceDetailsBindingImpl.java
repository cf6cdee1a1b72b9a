/*
 * Fills the insurance details handles from an eleven-slot array and keeps dirty-flag bookkeeping
 * for a layout with no variables. Construction maps the tree, passes the eleven views in the
 * parent's parameter order, moves the binding tag onto the root and requests a first pass. Later
 * passes only zero mDirtyFlags, which hasPendingBindings reads.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityInsuranceDetailsBindingImpl extends ActivityInsuranceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are listed alphabetically and numbered 1 to 10, so accountDetailLayout is slot 1 and
        // titleName slot 10; slot 0 is the root.
        sViewsWithIds.put(R.id.accountDetailLayout, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.detailsTV, 5);
        sViewsWithIds.put(R.id.dummyIV, 6);
        sViewsWithIds.put(R.id.insuranceDetailsRV, 7);
        sViewsWithIds.put(R.id.insuranceToolbar, 8);
        sViewsWithIds.put(R.id.paymentBtn, 9);
        sViewsWithIds.put(R.id.titleName, 10);
    }

    public ActivityInsuranceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityInsuranceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout at slot 0 is the ninth argument, between insuranceToolbar at
        // slot 8 and paymentBtn at slot 9.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // main's tag is cleared before setRootTag stores this binding on root, so a later lookup
        // returns this instance.
        this.main.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as set and the value is ignored.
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
