/*
 * Abstract typed binding for the select office layout, exposing its one RecyclerView. The inflate
 * overloads and bind all use the default binding component and yield the concrete subclass, which
 * fills the field once.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of activity_select_office: the list to pick from.
 */
public abstract class ActivitySelectOfficeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSelectOffice;

  protected ActivitySelectOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSelectOffice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSelectOffice = rvSelectOffice;
  }

  @NonNull
  public static ActivitySelectOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectOfficeBinding>inflateInternal(inflater, R.layout.activity_select_office, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated view unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectOfficeBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated elsewhere; the cast assumes the view came
    // from activity_select_office.
    return (ActivitySelectOfficeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_office);
  }
}
