/*
 * Exposes four views of picker_view: its root linear layout, a search field, a recycler view and a
 * toolbar view held only as a plain View. Bindings are created by inflating the layout, with or
 * without a parent, or by binding an existing tree. Every path passes the layout id and the
 * default component to the data binding library, which returns the implementation subclass that
 * fills the fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nornerix.microbanking.R;

/**
 * Views of picker_view: a searchable list to pick one item from.
 */
public abstract class PickerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView identityTypeRecyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchET;

  /**
   * Typed as View, so code reaching the toolbar's children must look them up or cast.
   */
  @NonNull
  public final View toolbarLayout;

  protected PickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView identityTypeRecyclerView, LinearLayout rootView, EditText searchET, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityTypeRecyclerView = identityTypeRecyclerView;
    this.rootView = rootView;
    this.searchET = searchET;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PickerViewBinding>inflateInternal(inflater, R.layout.picker_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PickerViewBinding bind(@NonNull View view) {
    return (PickerViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.picker_view);
  }
}
