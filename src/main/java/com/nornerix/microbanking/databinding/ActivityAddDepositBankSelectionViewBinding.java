/*
 * Declares the bank selection screen's view handles: a root LinearLayout, a TabLayout, a toolbar
 * View and a ViewPager. Instances come only from the static inflate and bind methods, whose
 * concrete subclass fills each final field once from the mapped tree.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.nornerix.microbanking.R;

/**
 * Views of activity_add_deposit_bank_selection_view: the bank tabs of add deposit.
 */
public abstract class ActivityAddDepositBankSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityAddDepositBankSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, TabLayout tabLayout, View toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAddDepositBankSelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root itself.
    return ViewDataBinding.<ActivityAddDepositBankSelectionViewBinding>inflateInternal(inflater, R.layout.activity_add_deposit_bank_selection_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDepositBankSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached hierarchy with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityAddDepositBankSelectionViewBinding bind(@NonNull View view) {
    // The cast holds only when view was inflated from this same layout, since bind builds the
    // binding from that tree's tags.
    return (ActivityAddDepositBankSelectionViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_deposit_bank_selection_view);
  }
}
