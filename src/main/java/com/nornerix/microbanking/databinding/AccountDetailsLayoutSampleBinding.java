/*
 * Keeps typed references to the views of the account_details_layout_sample layout, one public
 * final field per view with an id, including profileCardView, and provides static ways to inflate
 * or bind it. Both inflate paths go through ViewDataBinding.inflateInternal with this layout's
 * resource id, and bind looks up a binding for a view that already exists. Callers use the fields
 * instead of repeated findViewById lookups.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class AccountDetailsLayoutSampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView aacountTypeTV;

  @NonNull
  public final TextView accountNumberTV;

  @NonNull
  public final TextView accuredInterestTV;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView interestRateItemTV;

  @NonNull
  public final TextView interestTV;

  @NonNull
  public final TextView intrestRateTV;

  @NonNull
  public final CardView profileCardView;

  @NonNull
  public final LinearLayout profileImageSectionLayout;

  @NonNull
  public final LinearLayout qrPaymentLayout;

  @NonNull
  public final LinearLayout switchIbankLayout;

  @NonNull
  public final AppCompatImageView userIV;

  @NonNull
  public final TextView userNameTV;

  @NonNull
  public final ImageView visibleAccountIV;

  @NonNull
  public final TextView welcomeMsgTV;

  /**
   * Each view argument is assigned to the field of the same name, so a subclass must pass the
   * views in exactly this parameter order.
   */
  protected AccountDetailsLayoutSampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aacountTypeTV, TextView accountNumberTV,
      TextView accuredInterestTV, TextView availableBalance, TextView balanceTV,
      TextView interestRateItemTV, TextView interestTV, TextView intrestRateTV,
      CardView profileCardView, LinearLayout profileImageSectionLayout,
      LinearLayout qrPaymentLayout, LinearLayout switchIbankLayout, AppCompatImageView userIV,
      TextView userNameTV, ImageView visibleAccountIV, TextView welcomeMsgTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aacountTypeTV = aacountTypeTV;
    this.accountNumberTV = accountNumberTV;
    this.accuredInterestTV = accuredInterestTV;
    this.availableBalance = availableBalance;
    this.balanceTV = balanceTV;
    this.interestRateItemTV = interestRateItemTV;
    this.interestTV = interestTV;
    this.intrestRateTV = intrestRateTV;
    this.profileCardView = profileCardView;
    this.profileImageSectionLayout = profileImageSectionLayout;
    this.qrPaymentLayout = qrPaymentLayout;
    this.switchIbankLayout = switchIbankLayout;
    this.userIV = userIV;
    this.userNameTV = userNameTV;
    this.visibleAccountIV = visibleAccountIV;
    this.welcomeMsgTV = welcomeMsgTV;
  }

  /**
   * Short form that uses DataBindingUtil's default component; attachToRoot decides whether the
   * inflated view is added to root or root only lends its layout parameters.
   */
  @NonNull
  public static AccountDetailsLayoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; the three-argument short form routes here.
   */
  @NonNull
  @Deprecated
  public static AccountDetailsLayoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsLayoutSampleBinding>inflateInternal(inflater, R.layout.account_details_layout_sample, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and carries no container layout
   * parameters.
   */
  @NonNull
  public static AccountDetailsLayoutSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsLayoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsLayoutSampleBinding>inflateInternal(inflater, R.layout.account_details_layout_sample, null, false, component);
  }

  /**
   * Wraps an existing view using the default component; the view is expected to be this layout's
   * root, because the result is cast to this type.
   */
  public static AccountDetailsLayoutSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDetailsLayoutSampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountDetailsLayoutSampleBinding)bind(component, view, R.layout.account_details_layout_sample);
  }
}
