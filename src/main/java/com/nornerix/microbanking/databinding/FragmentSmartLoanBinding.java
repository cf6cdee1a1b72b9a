/*
 * Holds the views of fragment_smart_loan: a toolbar RelativeLayout, a bank title TextView and two
 * TextViews named for requesting and paying Smart Sapati. The fields are set once in the
 * constructor; inflate and bind obtain an instance through ViewDataBinding with the default
 * component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_smart_loan: the Smart Sapati hub.
 */
public abstract class FragmentSmartLoanBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankTitleName;

  @NonNull
  public final TextView paySmartSapatiLayout;

  @NonNull
  public final TextView requestSmartSapatiLayout;

  @NonNull
  public final RelativeLayout toolbarView;

  /**
   * paySmartSapatiLayout comes before requestSmartSapatiLayout, both TextViews; a subclass must
   * keep that order or the two swap without any error.
   */
  protected FragmentSmartLoanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankTitleName, TextView paySmartSapatiLayout, TextView requestSmartSapatiLayout, RelativeLayout toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTitleName = bankTitleName;
    this.paySmartSapatiLayout = paySmartSapatiLayout;
    this.requestSmartSapatiLayout = requestSmartSapatiLayout;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static FragmentSmartLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSmartLoanBinding>inflateInternal(inflater, R.layout.fragment_smart_loan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmartLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return an unattached view.
    return inflate(inflater, null, false);
  }

  public static FragmentSmartLoanBinding bind(@NonNull View view) {
    // Holds when view is the root of an inflated fragment_smart_loan layout.
    return (FragmentSmartLoanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_smart_loan);
  }
}
