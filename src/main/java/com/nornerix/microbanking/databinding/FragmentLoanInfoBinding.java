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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanInfoBinding>inflateInternal(inflater, R.layout.fragment_loan_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanInfoBinding>inflateInternal(inflater, R.layout.fragment_loan_info, null, false, component);
  }

  public static FragmentLoanInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoanInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoanInfoBinding)bind(component, view, R.layout.fragment_loan_info);
  }
}
