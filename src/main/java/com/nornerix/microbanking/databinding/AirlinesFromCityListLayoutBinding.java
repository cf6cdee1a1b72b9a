/*
 * Abstract typed binding for one airline from-city row, which holds a single TextView. Each
 * non-deprecated entry point delegates to a deprecated overload that takes the binding component
 * as Object, and the non-deprecated ones always pass DataBindingUtil.getDefaultComponent().
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class AirlinesFromCityListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fromCityTV;

  protected AirlinesFromCityListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fromCityTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromCityTV = fromCityTV;
  }

  @NonNull
  public static AirlinesFromCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is the only difference from the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirlinesFromCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component straight through, and the annotation allows it to be null.
    return ViewDataBinding.<AirlinesFromCityListLayoutBinding>inflateInternal(inflater, R.layout.airlines_from_city_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AirlinesFromCityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirlinesFromCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the row detached and without parent layout params.
    return ViewDataBinding.<AirlinesFromCityListLayoutBinding>inflateInternal(inflater, R.layout.airlines_from_city_list_layout, null, false, component);
  }

  public static AirlinesFromCityListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirlinesFromCityListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or built for the view, which must come from
    // airlines_from_city_list_layout.
    return (AirlinesFromCityListLayoutBinding)bind(component, view, R.layout.airlines_from_city_list_layout);
  }
}
