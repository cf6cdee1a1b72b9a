/*
 * Concrete binding for fragment_response_new: mapBindings fills fourteen slots, the root
 * ScrollView in slot 0 and the thirteen named views in 1 to 13, and the constructor passes those
 * up to the parent's fields. A single dirty flag, guarded by the instance lock, records whether a
 * rebind is pending; with no variables or observed fields, executeBindings only clears it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentResponseNewBindingImpl extends FragmentResponseNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets the slot its view fills in the bindings array; the highest slot, 13 for
        // btnDone, plus the root slot gives the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.transactionStatus, 3);
        sViewsWithIds.put(R.id.transactionName, 4);
        sViewsWithIds.put(R.id.transactionDate, 5);
        sViewsWithIds.put(R.id.lvDetails, 6);
        sViewsWithIds.put(R.id.rvDetails, 7);
        sViewsWithIds.put(R.id.layoutPdf, 8);
        sViewsWithIds.put(R.id.savePaymentSwitch, 9);
        sViewsWithIds.put(R.id.savePayment, 10);
        sViewsWithIds.put(R.id.savePaymentName, 11);
        sViewsWithIds.put(R.id.lvSetReminder, 12);
        sViewsWithIds.put(R.id.btnDone, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentResponseNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentResponseNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, so slots go 13, 1, 8, 6, 12 and so on;
        // for example bindings[6] lands in lvDetails and bindings[8] in layoutPdf, both
        // LinearLayouts, so a swapped index would still cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Stores nothing and reports every id as handled.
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
