/*
 * Builds the binding for the ticket form by mapping the inflated tree into thirteen slots and
 * passing twelve of them to the parent in its alphabetical parameter order. The ScrollView root in
 * slot 0 is kept privately. With no layout variables or expressions, the only state is a dirty
 * flag: the constructor's invalidateAll sets it and schedules a pass, and executeBindings clears
 * it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentAddticketBindingImpl extends FragmentAddticketBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 12 follow the views' order in the layout; for example, titleTIL is 2 and
        // titleET is 3.
        sViewsWithIds.put(R.id.problemsSpinner, 1);
        sViewsWithIds.put(R.id.titleTIL, 2);
        sViewsWithIds.put(R.id.titleET, 3);
        sViewsWithIds.put(R.id.descriptionTIL, 4);
        sViewsWithIds.put(R.id.descriptionTV, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.radioYesBtn, 7);
        sViewsWithIds.put(R.id.uploadImgBtn, 8);
        sViewsWithIds.put(R.id.uploadView, 9);
        sViewsWithIds.put(R.id.imageViewId, 10);
        sViewsWithIds.put(R.id.screensImgRV, 11);
        sViewsWithIds.put(R.id.submitBtn, 12);
    }

    /**
     * The ScrollView root has no id entry and is the only view not exposed by the parent class.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddticketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve mapped ids plus the root. The number must stay in step with
        // sViewsWithIds whenever the layout's ids change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAddticketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the reordering: the first parameter, descriptionTIL, comes from slot 4, the
        // fourth, problemsSpinner, from slot 1, and the last, uploadView, from slot 9.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag before setRootTag leaves only this binding stored on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass runs only after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough; no variable or field can make any other part dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, but nothing is stored, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the parent means no fields are observed, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no expressions to evaluate and no views to
            // update.
            mDirtyFlags = 0;
        }
    }

    /**
     * Runs after super() and before the constructor body, so invalidateAll then replaces all ones
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
