/*
 * Abstract typed binding for one deposit option row: a thumbnail ImageView plus title and
 * description TextViews, set once by the subclass. The three-argument inflate takes a parent, so
 * with attachToRoot false the row gets its layout params from that parent without being added to
 * it.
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
 * Views of add_deposit_option_item: one deposit option.
 */
public abstract class AddDepositOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final TextView titleTV;

  protected AddDepositOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTV, ImageView thumbIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTV = descriptionTV;
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static AddDepositOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddDepositOptionItemBinding>inflateInternal(inflater, R.layout.add_deposit_option_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDepositOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row carries no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Casts the generic result; the view must have been inflated from add_deposit_option_item.
   */
  public static AddDepositOptionItemBinding bind(@NonNull View view) {
    return (AddDepositOptionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_deposit_option_item);
  }
}
