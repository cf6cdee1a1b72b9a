/*
 * Binds fragment_blank_transfer_fragments_details, which has one view with an id and one layout
 * variable, a PaymentDetailsModel. The protected field mPaymentdetailModel backs the getter, and
 * the abstract setter is left to the generated subclass to store the value and trigger a rebind.
 * Every inflate and bind overload ends in the data binding library with this layout id. The
 * deprecated overloads take an explicit component, and the others pass the default one.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;

public abstract class FragmentBlankTransferFragmentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomerBankNameTitle;

  /**
   * Null until setPaymentdetailModel is called, so getPaymentdetailModel returns null for a new
   * binding.
   */
  @Bindable
  protected PaymentDetailsModel mPaymentdetailModel;

  /**
   * Receives only the single view that has an id; whatever shows the model's values is driven by
   * the subclass's binding pass, not by fields here.
   */
  protected FragmentBlankTransferFragmentsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCustomerBankNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomerBankNameTitle = tvCustomerBankNameTitle;
  }

  /**
   * The implementation lives in the generated subclass, which stores the model in
   * mPaymentdetailModel; the type is nullable, so a null model is accepted.
   */
  public abstract void setPaymentdetailModel(@Nullable PaymentDetailsModel paymentdetailModel);

  @Nullable
  public PaymentDetailsModel getPaymentdetailModel() {
    return mPaymentdetailModel;
  }

  @NonNull
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is passed unchanged to the library as the binding component.
    return ViewDataBinding.<FragmentBlankTransferFragmentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_blank_transfer_fragments_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component; the tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so layout parameters from a parent do not apply to the
    // returned root.
    return ViewDataBinding.<FragmentBlankTransferFragmentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_blank_transfer_fragments_details, null, false, component);
  }

  public static FragmentBlankTransferFragmentsDetailsBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlankTransferFragmentsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_blank_transfer_fragments_details; the layout id selects
    // which binding the library returns.
    return (FragmentBlankTransferFragmentsDetailsBinding)bind(component, view, R.layout.fragment_blank_transfer_fragments_details);
  }
}
