/*
 * Exposes seven views of the fragment_account_detail_view layout as final fields: three text
 * views, a spinner, two image views and a LinearLayout row. The fields are set once in the
 * protected constructor, which the generated subclass calls after locating the views. The static
 * inflate and bind calls fix the layout id and use the default binding component, so callers
 * choose only the parent and whether to attach.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_account_detail_view: the account selector.
 */
public abstract class FragmentAccountDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountHideShoWBtn;

  @NonNull
  public final TextView accountNumberTV;

  /**
   * A Spinner; its adapter and selection handling come from the code that uses this binding.
   */
  @NonNull
  public final Spinner accountSpinner;

  /**
   * A LinearLayout containing a row, separate from accountTypeTV; the two can be shown or hidden
   * on their own.
   */
  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final TextView accountTypeTV;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final ImageView spinnerIV;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass picks each one
   * from its mapped slot.
   */
  protected FragmentAccountDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView accountHideShoWBtn, TextView accountNumberTV, Spinner accountSpinner, LinearLayout accountTypeLayout, TextView accountTypeTV, TextView balanceTV, ImageView spinnerIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHideShoWBtn = accountHideShoWBtn;
    this.accountNumberTV = accountNumberTV;
    this.accountSpinner = accountSpinner;
    this.accountTypeLayout = accountTypeLayout;
    this.accountTypeTV = accountTypeTV;
    this.balanceTV = balanceTV;
    this.spinnerIV = spinnerIV;
  }

  @NonNull
  public static FragmentAccountDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_account_detail_view into root; with attachToRoot false, the
    // caller attaches the returned root.
    return ViewDataBinding.<FragmentAccountDetailViewBinding>inflateInternal(inflater, R.layout.fragment_account_detail_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static FragmentAccountDetailViewBinding bind(@NonNull View view) {
    // Valid only on a view whose tree was inflated from fragment_account_detail_view.
    return (FragmentAccountDetailViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_detail_view);
  }
}
