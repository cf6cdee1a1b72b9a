/*
 * Connects the FrameLayout root of a profile row and its three tagged views to the superclass
 * fields and keeps one dirty flag. mapBindings builds a four-entry array in which entry 0 is the
 * FrameLayout and entries 1 to 3 are the card, icon and title. The constructor then clears the
 * root's tag, stores this binding on it and calls invalidateAll. The scheduled executeBindings
 * does nothing but clear the flag, since the layout declares nothing to bind.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class RowProfileItemsBindingImpl extends RowProfileItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card takes slot 1, the icon slot 2 and the title slot 3; slot 0 is the root.
        sViewsWithIds.put(R.id.cardBgColor, 1);
        sViewsWithIds.put(R.id.iconIV, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowProfileItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the highest slot, 3, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowProfileItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means there are no observed fields; the casts must match the view types in the
        // layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Here the root is a FrameLayout, unlike the LinearLayout roots of the other rows.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inflater's marker tag is removed first, and then this binding is stored on root so a
        // later bind call returns it.
        setRootTag(root);
        // Coming after the field initializer, this call lowers mDirtyFlags from all ones to 0x1
        // and schedules the first rebind.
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
        // This accepts any id and value without storing them, and the result is always true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this write consistent with invalidateAll; once it runs,
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
