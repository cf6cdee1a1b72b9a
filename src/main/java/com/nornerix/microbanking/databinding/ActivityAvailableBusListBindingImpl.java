/*
 * Binds the available-bus layout without data expressions. A table gives seven view ids the slots
 * 2 to 8, slot 0 is the root LinearLayout, and slot 1 holds a RelativeLayout that has no id. That
 * RelativeLayout is kept only in a private field. The constructor fills the parent's fields from
 * the nine-slot array, and the rebind cycle just clears the dirty flag.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityAvailableBusListBindingImpl extends ActivityAvailableBusListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 2 because slots 0 and 1 go to views found without an id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.noDataFoundLayout, 3);
        sViewsWithIds.put(R.id.infoLayout, 4);
        sViewsWithIds.put(R.id.date_before, 5);
        sViewsWithIds.put(R.id.tvSelectedDate, 6);
        sViewsWithIds.put(R.id.date_after, 7);
        sViewsWithIds.put(R.id.recycler_select_bus, 8);
    }

    /**
     * The RelativeLayout at slot 1 has no public field, so it is reachable only inside this class.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityAvailableBusListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots are the root, the id-less RelativeLayout and the seven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAvailableBusListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both the inner RelativeLayout and the root carry marker tags used to find them, and both
        // are cleared before setRootTag records this binding on the root.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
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

    /**
     * No variable fields exist here, so every id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions reach any view, so running the bindings only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
