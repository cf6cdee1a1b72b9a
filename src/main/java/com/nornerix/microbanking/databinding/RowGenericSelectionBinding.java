/*
 * Abstract holder for the three views of one row_generic_selection row, exposed as final public
 * fields for callers to fill. Instances come only from inflate or bind, both of which go through
 * ViewDataBinding with the default component so that the binding registered for this layout id is
 * created.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nornerix.microbanking.R;

/**
 * Views of row_generic_selection: one item of a picker list.
 */
public abstract class RowGenericSelectionBinding extends ViewDataBinding {
  /**
   * This field and the two below are assigned once by the constructor and can't be reassigned.
   */
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Subclasses pass in views already found in the inflated tree; the local field count goes
   * straight to ViewDataBinding.
   */
  protected RowGenericSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTV, ImageView thumbIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTV = descriptionTV;
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static RowGenericSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the row's top view and the
    // row is not added to it.
    return ViewDataBinding.<RowGenericSelectionBinding>inflateInternal(inflater, R.layout.row_generic_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGenericSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's top view have nothing to resolve
    // against, so the row may not get the size its XML asks for.
    return inflate(inflater, null, false);
  }

  public static RowGenericSelectionBinding bind(@NonNull View view) {
    // The cast assumes the view's root was inflated from row_generic_selection and carries that
    // layout's binding tag.
    return (RowGenericSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_generic_selection);
  }
}
