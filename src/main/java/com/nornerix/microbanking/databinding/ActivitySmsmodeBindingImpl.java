/*
 * Concrete binding for the SMS mode layout. mapBindings collects fourteen views into an array, the
 * private constructor hands them to the superclass fields, and the instance registers on the root
 * and requests a first rebind. The layout holds no expressions, so every rebind just clears
 * mDirtyFlags, and setVariable and onFieldChange change nothing.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivitySmsmodeBindingImpl extends ActivitySmsmodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 13 are these ids and slot 0 is the root SwipeRefreshLayout, which gives the
        // size 14 passed to mapBindings. An id absent from the inflated tree leaves its slot null.
        sViewsWithIds.put(R.id.bankBannerIV, 1);
        sViewsWithIds.put(R.id.lvUserDetails, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvusername, 4);
        sViewsWithIds.put(R.id.profileVisibilityOff, 5);
        sViewsWithIds.put(R.id.profileVisibilityOn, 6);
        sViewsWithIds.put(R.id.profileAccount, 7);
        sViewsWithIds.put(R.id.changeAccount, 8);
        sViewsWithIds.put(R.id.profileBalance, 9);
        sViewsWithIds.put(R.id.profileActualBalance, 10);
        sViewsWithIds.put(R.id.accruedInterestTV, 11);
        sViewsWithIds.put(R.id.myAccountRV, 12);
        sViewsWithIds.put(R.id.quickServicesRV, 13);
    }

    public ActivitySmsmodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySmsmodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order. For example, bindings[11]
        // (accruedInterestTV) goes first and bindings[0] lands in swipeRefresh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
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
        // Returns true for every id without storing anything; this class keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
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
