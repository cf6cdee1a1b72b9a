/*
 * Holds typed references to the id-bearing views of the activity_insurance_details layout: toolbar
 * parts, a card, a RecyclerView for the detail rows, and the cancel and payment buttons. The
 * inflate overloads create the view tree from that layout, and bind wraps a tree that was already
 * inflated. The overloads without a component use DataBindingUtil's default component, and the
 * library creates the concrete binding for the layout id.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class ActivityInsuranceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountDetailLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detailsTV;

  @NonNull
  public final ImageView dummyIV;

  @NonNull
  public final RecyclerView insuranceDetailsRV;

  @NonNull
  public final RelativeLayout insuranceToolbar;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatButton paymentBtn;

  @NonNull
  public final TextView titleName;

  /**
   * Fields are assigned once, in the same order the concrete subclass passes the views; a
   * mismatched order would swap or miscast references.
   */
  protected ActivityInsuranceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout accountDetailLayout, ImageView backBtn,
      AppCompatButton btnCancel, CardView cardView, TextView detailsTV, ImageView dummyIV,
      RecyclerView insuranceDetailsRV, RelativeLayout insuranceToolbar, RelativeLayout main,
      AppCompatButton paymentBtn, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailLayout = accountDetailLayout;
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.cardView = cardView;
    this.detailsTV = detailsTV;
    this.dummyIV = dummyIV;
    this.insuranceDetailsRV = insuranceDetailsRV;
    this.insuranceToolbar = insuranceToolbar;
    this.main = main;
    this.paymentBtn = paymentBtn;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML to inflate and the binding class to create.
    return ViewDataBinding.<ActivityInsuranceDetailsBinding>inflateInternal(inflater, R.layout.activity_insurance_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is left detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityInsuranceDetailsBinding>inflateInternal(inflater, R.layout.activity_insurance_details, null, false, component);
  }

  public static ActivityInsuranceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout and the given view, and the result is cast
    // down from ViewDataBinding.
    return (ActivityInsuranceDetailsBinding)bind(component, view, R.layout.activity_insurance_details);
  }
}
