/*
 * Exposes the icon, title, description and root linear layout of the row_bank_transfer_option
 * layout as final fields. Bindings come from inflate, with or without a parent, or from bind on an
 * existing tree. All paths pass the layout id and the default component to the data binding
 * library, which returns the implementation subclass that fills the fields through the protected
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of row_bank_transfer_option: a transfer option tile.
 */
public abstract class RowBankTransferOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView iconIV;

  /**
   * The tile's outer linear layout; unrelated to the root parameter of inflate, which is the
   * parent to inflate into.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTV;

  protected RowBankTransferOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTV, ImageView iconIV, LinearLayout root, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTV = descriptionTV;
    this.iconIV = iconIV;
    this.root = root;
    this.titleTV = titleTV;
  }

  @NonNull
  public static RowBankTransferOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowBankTransferOptionBinding>inflateInternal(inflater, R.layout.row_bank_transfer_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBankTransferOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowBankTransferOptionBinding bind(@NonNull View view) {
    return (RowBankTransferOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_bank_transfer_option);
  }
}
