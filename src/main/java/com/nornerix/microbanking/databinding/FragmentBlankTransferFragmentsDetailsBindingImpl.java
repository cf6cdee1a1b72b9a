/*
 * Shows one PaymentDetailsModel in six text views inside a linear layout: bank name, account
 * number, account name, amount, remarks and transaction date. The constructor gets the views from
 * mapBindings as an array indexed by binding slot. It hands the title view in slot 7 to the
 * superclass and keeps the other views as fields. setPaymentdetailModel and invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and, if either bit is set, reads every getter and writes all six texts.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;

public class FragmentBlankTransferFragmentsDetailsBindingImpl extends FragmentBlankTransferFragmentsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 holds the one view found by id rather than by binding tag. The private
        // constructor casts bindings[7] to a TextView for the superclass, so the number put here
        // and that index must stay equal.
        sViewsWithIds.put(R.id.tvCustomerBankNameTitle, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentBlankTransferFragmentsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: slots 0 to 6 are the root and the six text views,
        // and slot 7 is the id-mapped title. Adding a view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBlankTransferFragmentsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Because onFieldChange always returns
        // false, changes inside the model are never picked up by themselves; only
        // setPaymentdetailModel or invalidateAll triggers new text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag set to null, so the views carry no tag once they are held
        // as fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first binding pass writes all six views even if
        // no model is ever set; in that case each view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is assigned rather than ORed, which drops a
                // pending 0x1. Nothing is lost, because executeBindings tests the mask 0x3, which
                // covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so it never
        // sees a half-updated value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paymentdetailModel id is accepted; any other id returns false. A value of the
        // wrong type for this id fails the cast with a ClassCastException.
        if (BR.paymentdetailModel == variableId) {
            setPaymentdetailModel((PaymentDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentdetailModel(@Nullable PaymentDetailsModel PaymentdetailModel) {
        this.mPaymentdetailModel = PaymentdetailModel;
        synchronized(this) {
            // ORing 0x1 keeps a pending 0x2 from invalidateAll, so a full rebind already requested
            // is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding for the paymentdetailModel property that it
        // changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.paymentdetailModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all six getters are called on the same object
        // even if the field is replaced mid-pass.
        PaymentDetailsModel paymentdetailModel = mPaymentdetailModel;
        String paymentdetailModelBankName = null;
        String paymentdetailModelAccountNumber = null;
        String paymentdetailModelAccountName = null;
        String paymentdetailModelAmount = null;
        String paymentdetailModelRemarks = null;
        String paymentdetailModelTransactionDate = null;

        // Example: after only setPaymentdetailModel the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // getters run. After only invalidateAll the flags are 0x2, which also passes. A null model
        // leaves all six strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (paymentdetailModel != null) {
                    paymentdetailModelBankName = paymentdetailModel.getBankName();
                    paymentdetailModelAccountNumber = paymentdetailModel.getAccountNumber();
                    paymentdetailModelAccountName = paymentdetailModel.getAccountName();
                    paymentdetailModelAmount = paymentdetailModel.getAmount();
                    paymentdetailModelRemarks = paymentdetailModel.getRemarks();
                    paymentdetailModelTransactionDate = paymentdetailModel.getTransactionDate();
                }
        }
        // All six views are written together on every pass, so a null getter result, such as
        // missing remarks, clears any text shown before.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, paymentdetailModelBankName);
            TextViewBindingAdapter.setText(this.mboundView2, paymentdetailModelAccountNumber);
            TextViewBindingAdapter.setText(this.mboundView3, paymentdetailModelAccountName);
            TextViewBindingAdapter.setText(this.mboundView4, paymentdetailModelAmount);
            TextViewBindingAdapter.setText(this.mboundView5, paymentdetailModelRemarks);
            TextViewBindingAdapter.setText(this.mboundView6, paymentdetailModelTransactionDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
