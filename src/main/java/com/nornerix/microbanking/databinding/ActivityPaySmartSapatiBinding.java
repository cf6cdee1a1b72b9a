/*
 * Exposes typed references to the sixteen views of the activity_pay_smart_sapati layout: two
 * EditTexts, a button, a spinner, two ImageViews, several TextViews and the layouts around them.
 * The concrete binding looks the views up once and passes them to the protected constructor, which
 * stores them in final fields. The inflate and bind factories route through ViewDataBinding with
 * this layout id, which turns an inflated or existing tree into that binding. Nothing here writes
 * text, sets listeners or fills the spinner; callers use the fields directly.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

@SuppressWarnings("unused")
public abstract class ActivityPaySmartSapatiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountDetailLayout;

  /**
   * An EditText holds whatever the user types; nothing in this binding parses or checks the
   * amount.
   */
  @NonNull
  public final EditText amountET;

  @NonNull
  public final ImageView backBtn;

  /**
   * An AppCompatButton has no click listener set here, so the caller must attach one.
   */
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView fineTV;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView interestAmountTV;

  @NonNull
  public final TextView interestRateTV;

  @NonNull
  public final RelativeLayout noDataLayout;

  /**
   * This is the layout root; the subclass fills it from slot 0, not from an id lookup.
   */
  @NonNull
  public final LinearLayout parentLayoutColor;

  @NonNull
  public final TextView principalTV;

  /**
   * No adapter or selection is set by this binding, so the spinner is empty until the caller
   * supplies one.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView totalTV;

  /**
   * Many parameters share a type, so swapping two arguments in the subclass call, such as
   * principalTV and totalTV, would still compile but attach each field to the wrong view.
   */
  protected ActivityPaySmartSapatiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountDetailLayout, EditText amountET, ImageView backBtn,
      AppCompatButton btnProceed, LinearLayout dataLayout, EditText etRemarks, TextView fineTV,
      ImageView image, TextView interestAmountTV, TextView interestRateTV,
      RelativeLayout noDataLayout, LinearLayout parentLayoutColor, TextView principalTV,
      AppCompatSpinner spinnerAccount, TextView titleName, TextView totalTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailLayout = accountDetailLayout;
    this.amountET = amountET;
    this.backBtn = backBtn;
    this.btnProceed = btnProceed;
    this.dataLayout = dataLayout;
    this.etRemarks = etRemarks;
    this.fineTV = fineTV;
    this.image = image;
    this.interestAmountTV = interestAmountTV;
    this.interestRateTV = interestRateTV;
    this.noDataLayout = noDataLayout;
    this.parentLayoutColor = parentLayoutColor;
    this.principalTV = principalTV;
    this.spinnerAccount = spinnerAccount;
    this.titleName = titleName;
    this.totalTV = totalTV;
  }

  @NonNull
  public static ActivityPaySmartSapatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySmartSapatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree becomes a child of root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPaySmartSapatiBinding>inflateInternal(inflater, R.layout.activity_pay_smart_sapati, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySmartSapatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySmartSapatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityPaySmartSapatiBinding>inflateInternal(inflater, R.layout.activity_pay_smart_sapati, null, false, component);
  }

  public static ActivityPaySmartSapatiBinding bind(@NonNull View view) {
    // The view should be the root of an activity_pay_smart_sapati tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySmartSapatiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding type produced for this layout id.
    return (ActivityPaySmartSapatiBinding)bind(component, view, R.layout.activity_pay_smart_sapati);
  }
}
