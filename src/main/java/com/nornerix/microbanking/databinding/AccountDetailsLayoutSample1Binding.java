/*
 * Holds direct references to the views of the account_details_layout_sample1 layout, one final
 * non-null field per view with an id, and offers static factories that create or attach such a
 * holder. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and the short forms supply DataBindingUtil's default component. bind wraps a view
 * that already exists instead of inflating a new one. The abstract class only stores the views;
 * its concrete subclass finds them and handles rebinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class AccountDetailsLayoutSample1Binding extends ViewDataBinding {
  @NonNull
  public final TextView aacountTypeTV;

  @NonNull
  public final TextView accountNumber;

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
   * The view arguments arrive in field-list order and are stored unchanged; _localFieldCount tells
   * the superclass how many observable local fields it must track.
   */
  protected AccountDetailsLayoutSample1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aacountTypeTV, TextView accountNumber, TextView accountNumberTV,
      TextView accuredInterestTV, TextView availableBalance, TextView balanceTV,
      TextView interestRateItemTV, TextView interestTV, TextView intrestRateTV,
      LinearLayout profileImageSectionLayout, LinearLayout qrPaymentLayout,
      LinearLayout switchIbankLayout, AppCompatImageView userIV, TextView userNameTV,
      ImageView visibleAccountIV, TextView welcomeMsgTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aacountTypeTV = aacountTypeTV;
    this.accountNumber = accountNumber;
    this.accountNumberTV = accountNumberTV;
    this.accuredInterestTV = accuredInterestTV;
    this.availableBalance = availableBalance;
    this.balanceTV = balanceTV;
    this.interestRateItemTV = interestRateItemTV;
    this.interestTV = interestTV;
    this.intrestRateTV = intrestRateTV;
    this.profileImageSectionLayout = profileImageSectionLayout;
    this.qrPaymentLayout = qrPaymentLayout;
    this.switchIbankLayout = switchIbankLayout;
    this.userIV = userIV;
    this.userNameTV = userNameTV;
    this.visibleAccountIV = visibleAccountIV;
    this.welcomeMsgTV = welcomeMsgTV;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AccountDetailsLayoutSample1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static AccountDetailsLayoutSample1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsLayoutSample1Binding>inflateInternal(inflater, R.layout.account_details_layout_sample1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AccountDetailsLayoutSample1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsLayoutSample1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountDetailsLayoutSample1Binding>inflateInternal(inflater, R.layout.account_details_layout_sample1, null, false, component);
  }

  /**
   * The view must be the root of this layout, since the result is looked up for this layout id and
   * cast to this type.
   */
  public static AccountDetailsLayoutSample1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDetailsLayoutSample1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountDetailsLayoutSample1Binding)bind(component, view, R.layout.account_details_layout_sample1);
  }
}
