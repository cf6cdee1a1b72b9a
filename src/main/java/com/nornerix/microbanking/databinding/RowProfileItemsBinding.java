/*
 * Abstract holder for a profile row built from a CardView, an icon and a title, exposed as final
 * public fields. Callers get an instance from one of the inflate overloads or from bind. All of
 * them use the default binding component and the row_profile_items layout id, so the concrete
 * binding created for that layout fills the fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;

import com.nornerix.microbanking.R;

/**
 * Views of row_profile_items: an icon and a title.
 */
public abstract class RowProfileItemsBinding extends ViewDataBinding {
  /**
   * The card around the row; callers can set its background colour through this reference.
   */
  @NonNull
  public final CardView cardBgColor;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTV;

  /**
   * The fields are set once here from views the subclass found in the inflated tree.
   */
  protected RowProfileItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardBgColor, ImageView iconIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBgColor = cardBgColor;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static RowProfileItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated row is added to root right away; if it is false, root
    // only shapes its layout params.
    return ViewDataBinding.<RowProfileItemsBinding>inflateInternal(inflater, R.layout.row_profile_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's top-level layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  public static RowProfileItemsBinding bind(@NonNull View view) {
    // This relies on view being the root of a row_profile_items inflation; the cast would fail for
    // a binding of another layout.
    return (RowProfileItemsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_profile_items);
  }
}
