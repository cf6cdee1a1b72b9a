/*
 * Exposes the nine views of the fragment_user_account layout as final fields and offers three ways
 * to get a binding: inflate with a parent, inflate without one, or bind to a tree that is already
 * inflated. All three go through the data binding library with its default component, which picks
 * the implementation subclass for the layout id. That subclass fills the fields through the
 * protected constructor, whose parameters follow the alphabetical order of the field names rather
 * than the binding-array indexes.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_user_account: an account card of the home.
 */
public abstract class FragmentUserAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberTV;

  @NonNull
  public final ImageView addDepositIV;

  @NonNull
  public final LinearLayout addDepositLayout;

  @NonNull
  public final TextView interestAmountTV;

  @NonNull
  public final TextView interestTV;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvActualBalanceBottom;

  @NonNull
  public final LinearLayout userProfileRootView;

  @NonNull
  public final ImageView visibleAccountIV;

  protected FragmentUserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountNumberTV, ImageView addDepositIV, LinearLayout addDepositLayout, TextView interestAmountTV, TextView interestTV, TextView tvAccountNumber, TextView tvActualBalanceBottom, LinearLayout userProfileRootView, ImageView visibleAccountIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberTV = accountNumberTV;
    this.addDepositIV = addDepositIV;
    this.addDepositLayout = addDepositLayout;
    this.interestAmountTV = interestAmountTV;
    this.interestTV = interestTV;
    this.tvAccountNumber = tvAccountNumber;
    this.tvActualBalanceBottom = tvActualBalanceBottom;
    this.userProfileRootView = userProfileRootView;
    this.visibleAccountIV = visibleAccountIV;
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserAccountBinding>inflateInternal(inflater, R.layout.fragment_user_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is not attached and gets no parent
   * layout parameters, so the caller must add binding.getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects view to be the root of an inflated fragment_user_account tree, since the result is
   * cast to this type.
   */
  public static FragmentUserAccountBinding bind(@NonNull View view) {
    return (FragmentUserAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_account);
  }
}
