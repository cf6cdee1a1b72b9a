/*
 * Holds the views of fragment_share_account_detail: five TextViews for the account holder, number,
 * bank, branch and mobile number, a close icon, and cancel and share buttons. The fields are set
 * once in the constructor and reached through inflate or bind, which use the default binding
 * component and the fragment_share_account_detail layout id.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_share_account_detail: the account details to share.
 */
public abstract class FragmentShareAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountHolderNameTV;

  @NonNull
  public final TextView accountNumberTV;

  @NonNull
  public final TextView bankNameTV;

  @NonNull
  public final TextView branchNameTV;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView mobileNumberTV;

  @NonNull
  public final Button shareDetailsBtn;

  /**
   * Parameter order is alphabetical by field; four of the TextViews sit next to each other, so a
   * caller that swaps two still compiles but puts a view in the wrong field.
   */
  protected FragmentShareAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountHolderNameTV, TextView accountNumberTV, TextView bankNameTV, TextView branchNameTV, Button cancelBtn, ImageView closeIV, TextView mobileNumberTV, Button shareDetailsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolderNameTV = accountHolderNameTV;
    this.accountNumberTV = accountNumberTV;
    this.bankNameTV = bankNameTV;
    this.branchNameTV = branchNameTV;
    this.cancelBtn = cancelBtn;
    this.closeIV = closeIV;
    this.mobileNumberTV = mobileNumberTV;
    this.shareDetailsBtn = shareDetailsBtn;
  }

  @NonNull
  public static FragmentShareAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentShareAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_share_account_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give an unattached view.
    return inflate(inflater, null, false);
  }

  public static FragmentShareAccountDetailBinding bind(@NonNull View view) {
    // The cast holds when view is the root of an inflated fragment_share_account_detail layout.
    return (FragmentShareAccountDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_share_account_detail);
  }
}
