/*
 * Holds typed references to the views of the activity_interest_rate layout: three EditText inputs,
 * a TextView used as the calculate control, and TextViews inside a detail LinearLayout. Every
 * instance comes from the static inflate or bind methods. These hand the layout id to
 * ViewDataBinding, which builds the concrete subclass, and that subclass passes the views it found
 * to the protected constructor. The fields are final and set once there, so each reference stays
 * tied to the view tree the binding was made for.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityInterestRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView calculateBtn;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final EditText interestRateEV;

  @NonNull
  public final TextView interstAmountTV;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText princpalAmountEV;

  @NonNull
  public final TextView principalAMountTV;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText timePeriod;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView totalAmountTV;

  /**
   * Views arrive already cast by the subclass, and their order must match that call exactly.
   * Several parameters share a type (three EditText, five TextView, two LinearLayout), so swapping
   * two of them would still compile but would wire the wrong view to a field.
   */
  protected ActivityInterestRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView calculateBtn, LinearLayout detailLayout,
      EditText interestRateEV, TextView interstAmountTV, LinearLayout linearLayout,
      EditText princpalAmountEV, TextView principalAMountTV, CoordinatorLayout rootLayout,
      EditText timePeriod, TextView titleName, TextView totalAmountTV) {
    // _localFieldCount tells the base class how many observable fields to watch; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.detailLayout = detailLayout;
    this.interestRateEV = interestRateEV;
    this.interstAmountTV = interstAmountTV;
    this.linearLayout = linearLayout;
    this.princpalAmountEV = princpalAmountEV;
    this.principalAMountTV = principalAMountTV;
    this.rootLayout = rootLayout;
    this.timePeriod = timePeriod;
    this.titleName = titleName;
    this.totalAmountTV = totalAmountTV;
  }

  @NonNull
  public static ActivityInterestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, which is null unless the app registered
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_interest_rate and returns the binding created for it. With
    // attachToRoot false, the parent only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityInterestRateBinding>inflateInternal(inflater, R.layout.activity_interest_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree is detached and the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false always gives a detached tree, whatever component is
    // passed.
    return ViewDataBinding.<ActivityInterestRateBinding>inflateInternal(inflater, R.layout.activity_interest_rate, null, false, component);
  }

  public static ActivityInterestRateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one; the same default
    // component is used as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_interest_rate tree. The cast assumes the lookup for
    // that layout id returns this type; any other type fails with ClassCastException.
    return (ActivityInterestRateBinding)bind(component, view, R.layout.activity_interest_rate);
  }
}
