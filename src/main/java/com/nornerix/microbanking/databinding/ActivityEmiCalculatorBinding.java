/*
 * Gives typed access to ten views of the R.layout.activity_emi_calculator layout, with a
 * CoordinatorLayout as root: input EditTexts, TextViews and ImageViews, and two inner
 * LinearLayouts. The static inflate overloads build a new tree from the layout, and bind attaches
 * to a tree already inflated from it. Both go through the data-binding library, which creates the
 * concrete subclass that fills the fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Abstract so only the concrete subclass can supply the views through the protected constructor.
 */
public abstract class ActivityEmiCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * A TextView, not a Button; any click listener is set on it directly.
   */
  @NonNull
  public final TextView calculateBtn;

  @NonNull
  public final TextView emiTV;

  @NonNull
  public final EditText interestRateEV;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText loanAmountEV;

  /**
   * Root view of the layout, filled from slot 0 of the mapped array.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Unlike the other inputs, its name carries no EV suffix, but it is an EditText like them.
   */
  @NonNull
  public final EditText timePeriod;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout totalCalculateLayout;

  /**
   * The view parameters are in alphabetical field order, not layout order. Three EditText
   * parameters sit among them, so passing two of those in swapped positions compiles but binds
   * each field to the wrong view.
   */
  protected ActivityEmiCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView calculateBtn, TextView emiTV,
      EditText interestRateEV, LinearLayout linearLayout, EditText loanAmountEV,
      CoordinatorLayout rootLayout, EditText timePeriod, TextView titleName,
      LinearLayout totalCalculateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.emiTV = emiTV;
    this.interestRateEV = interestRateEV;
    this.linearLayout = linearLayout;
    this.loanAmountEV = loanAmountEV;
    this.rootLayout = rootLayout;
    this.timePeriod = timePeriod;
    this.titleName = titleName;
    this.totalCalculateLayout = totalCalculateLayout;
  }

  /**
   * Uses the default component. root supplies layout parameters and, when attachToRoot is true,
   * also becomes the parent of the new tree.
   */
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmiCalculatorBinding>inflateInternal(inflater, R.layout.activity_emi_calculator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree stays detached until the caller adds it, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmiCalculatorBinding>inflateInternal(inflater, R.layout.activity_emi_calculator, null, false, component);
  }

  /**
   * For a tree already inflated from this layout: returns a binding whose fields point into that
   * tree.
   */
  public static ActivityEmiCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityEmiCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library's bind returns the general ViewDataBinding type.
    return (ActivityEmiCalculatorBinding)bind(component, view, R.layout.activity_emi_calculator);
  }
}
