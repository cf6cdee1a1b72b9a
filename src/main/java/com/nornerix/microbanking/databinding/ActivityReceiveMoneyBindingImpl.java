/*
 * Binds the activity_receive_money tree. mapBindings walks the view tree once into an eight-slot
 * array, guided by the id-to-slot table. The private constructor casts each slot into the parent's
 * fields, clears the root's inflation tag and records itself on the root. The layout has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityReceiveMoneyBindingImpl extends ActivityReceiveMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so the seven ids take slots 1 to 7. For example,
        // R.id.asProceedBtn maps to 7 and is the first constructor argument.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.titleName, 2);
        sViewsWithIds.put(R.id.tilReceiverName, 3);
        sViewsWithIds.put(R.id.etReferenceNumber, 4);
        sViewsWithIds.put(R.id.tilAmount, 5);
        sViewsWithIds.put(R.id.etSenderName, 6);
        sViewsWithIds.put(R.id.asProceedBtn, 7);
    }

    public ActivityReceiveMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root slot plus the seven ids; a new id needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityReceiveMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, etSenderName is read from
        // bindings[6] and tilAmount from bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the parentLayoutColor field, so its inflation tag is cleared through that
        // reference before setRootTag stores this binding.
        this.parentLayoutColor.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
            // Holds the instance lock so the check sees writes made by invalidateAll or
            // executeBindings on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, because there are no expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
