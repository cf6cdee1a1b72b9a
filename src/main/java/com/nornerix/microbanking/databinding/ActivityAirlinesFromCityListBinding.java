/*
 * Declares handles for the from-city list screen: the back button, the title, the search field,
 * the city RecyclerView and the root LinearLayout. Every inflate and bind overload ends in one of
 * the deprecated variants that accept an explicit component; the plain overloads just supply
 * DataBindingUtil's default component. Callers use inflate to build a new tree or bind to wrap an
 * existing one.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityAirlinesFromCityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView fromCityRV;

  @NonNull
  public final LinearLayout parentLayoutColor;

  @NonNull
  public final EditText searchViewPayments;

  @NonNull
  public final TextView titleName;

  /**
   * Fields are set in alphabetical parameter order; the subclass maps its slots to match.
   */
  protected ActivityAirlinesFromCityListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, RecyclerView fromCityRV, LinearLayout parentLayoutColor, EditText searchViewPayments, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.fromCityRV = fromCityRV;
    this.parentLayoutColor = parentLayoutColor;
    this.searchViewPayments = searchViewPayments;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityAirlinesFromCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated variant below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirlinesFromCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object, so no compile-time check ties it to a binding component type.
    return ViewDataBinding.<ActivityAirlinesFromCityListBinding>inflateInternal(inflater, R.layout.activity_airlines_from_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirlinesFromCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking variant, which passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirlinesFromCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirlinesFromCityListBinding>inflateInternal(inflater, R.layout.activity_airlines_from_city_list, null, false, component);
  }

  public static ActivityAirlinesFromCityListBinding bind(@NonNull View view) {
    // Same path as the deprecated overload, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirlinesFromCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityAirlinesFromCityListBinding)bind(component, view, R.layout.activity_airlines_from_city_list);
  }
}
