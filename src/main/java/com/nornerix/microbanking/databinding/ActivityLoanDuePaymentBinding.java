/*
 * Exposes the views of activity_loan_due_payment as final fields. Among them are Material text
 * inputs paired with their TextInputLayout wrappers, a branch Spinner with its caption, a
 * RecyclerView for amount details and a submit Button. Instances come only from the static inflate
 * and bind methods, which go through ViewDataBinding so that the matching concrete subclass is
 * built and fills every field in its constructor. These entry points always use the default
 * binding component and have no overloads that take a component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.nornerix.microbanking.R;

/**
 * Views of activity_loan_due_payment: the payment form.
 */
public abstract class ActivityLoanDuePaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final Button fundTransferButton;

  /**
   * The root LinearLayout, filled from bindings[0]; it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectBranchLayout;

  @NonNull
  public final TextView selectBranchTV;

  @NonNull
  public final TextInputLayout selectedBranchTil;

  @NonNull
  public final Spinner spinnerBankBranch;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilRemarks;

  /**
   * Typed only as View, so anything beyond View methods needs a cast; totalAmountLayout is held
   * the same way.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final View totalAmountLayout;

  @NonNull
  public final LinearLayout transactionAmountDetailRoot;

  @NonNull
  public final RecyclerView transactionAmountDetailView;

  /**
   * Eighteen views arrive in the subclass's argument order. Five are TextInputLayout and four are
   * TextInputEditText, so a reordered argument would still compile but would bind the wrong field.
   */
  protected ActivityLoanDuePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etAccountHolderName, TextInputEditText etAccountNumber, TextInputEditText etAmount, TextInputEditText etRemarks, Button fundTransferButton, LinearLayout rootView, LinearLayout selectBranchLayout, TextView selectBranchTV, TextInputLayout selectedBranchTil, Spinner spinnerBankBranch, TextInputLayout tilAccount, TextInputLayout tilAccountHolderName, TextInputLayout tilAmount, TextInputLayout tilRemarks, View toolbar, View totalAmountLayout, LinearLayout transactionAmountDetailRoot, RecyclerView transactionAmountDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNumber = etAccountNumber;
    this.etAmount = etAmount;
    this.etRemarks = etRemarks;
    this.fundTransferButton = fundTransferButton;
    this.rootView = rootView;
    this.selectBranchLayout = selectBranchLayout;
    this.selectBranchTV = selectBranchTV;
    this.selectedBranchTil = selectedBranchTil;
    this.spinnerBankBranch = spinnerBankBranch;
    this.tilAccount = tilAccount;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAmount = tilAmount;
    this.tilRemarks = tilRemarks;
    this.toolbar = toolbar;
    this.totalAmountLayout = totalAmountLayout;
    this.transactionAmountDetailRoot = transactionAmountDetailRoot;
    this.transactionAmountDetailView = transactionAmountDetailView;
  }

  @NonNull
  public static ActivityLoanDuePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_loan_due_payment with the default component, which is null unless one was
    // registered through DataBindingUtil.setDefaultComponent. With attachToRoot false, root only
    // provides layout params.
    return ViewDataBinding.<ActivityLoanDuePaymentBinding>inflateInternal(inflater, R.layout.activity_loan_due_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoanDuePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached for the caller to install.
    return inflate(inflater, null, false);
  }

  public static ActivityLoanDuePaymentBinding bind(@NonNull View view) {
    // The view must be the root of an activity_loan_due_payment tree. The cast assumes the lookup
    // for that layout id returns this type; any other type fails with ClassCastException.
    return (ActivityLoanDuePaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_loan_due_payment);
  }
}
