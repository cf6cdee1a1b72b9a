/*
 * Holds the TabLayout and ViewPager of fragment_share_loan_nd_deposite_container, set once in the
 * constructor. Instances come from inflate, which goes through ViewDataBinding.inflateInternal
 * with the default component, or from bind on an already inflated root view.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_share_loan_nd_deposite_container: the deposit/loan/share tabs.
 */
public abstract class FragmentShareLoanNdDepositeContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * nothing.
   */
  protected FragmentShareLoanNdDepositeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShareLoanNdDepositeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentShareLoanNdDepositeContainerBinding>inflateInternal(inflater, R.layout.fragment_share_loan_nd_deposite_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareLoanNdDepositeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the view unattached, so the caller adds it and gives it
    // layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentShareLoanNdDepositeContainerBinding bind(@NonNull View view) {
    // Valid when view is the root of this layout; the result is cast to this type.
    return (FragmentShareLoanNdDepositeContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_share_loan_nd_deposite_container);
  }
}
