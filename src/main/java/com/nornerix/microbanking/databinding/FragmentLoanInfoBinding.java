/*
 * Holds the one view of the fragment_loan_info layout, a RecyclerView, as a final field and offers
 * static ways to obtain an instance. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the default binding component, and bind wraps a root view
 * that is already inflated.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_loan_info: the loan list.
 */
public abstract class FragmentLoanInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView loanInfoRV;

  protected FragmentLoanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView loanInfoRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanInfoRV = loanInfoRV;
  }

  @NonNull
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLoanInfoBinding>inflateInternal(inflater, R.layout.fragment_loan_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the new view is not attached and gets no layout params
    // from a parent, so the caller adds it itself.
    return inflate(inflater, null, false);
  }

  public static FragmentLoanInfoBinding bind(@NonNull View view) {
    return (FragmentLoanInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loan_info);
  }
}
