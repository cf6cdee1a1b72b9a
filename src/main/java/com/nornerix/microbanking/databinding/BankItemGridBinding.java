/*
 * Holds final, typed references to the two views of the bank_item_grid layout, plus static
 * factories that return a binding for a new or existing view tree. Each factory passes the layout
 * id and the default binding component to the data binding library, which builds the concrete
 * subclass and passes the views into the protected constructor.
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
 * Views of bank_item_grid: one bank.
 */
public abstract class BankItemGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankNameTV;

  @NonNull
  public final ImageView bankThumbIV;

  /**
   * Called by the generated subclass after it has found both views, so callers never supply the
   * views themselves.
   */
  protected BankItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankNameTV, ImageView bankThumbIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankNameTV = bankNameTV;
    this.bankThumbIV = bankThumbIV;
  }

  /**
   * Inflates R.layout.bank_item_grid into root; attachToRoot means the same as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static BankItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BankItemGridBinding>inflateInternal(inflater, R.layout.bank_item_grid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BankItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a bank_item_grid tree; the layout id passed here tells the
   * library which binding to build for it.
   */
  public static BankItemGridBinding bind(@NonNull View view) {
    return (BankItemGridBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bank_item_grid);
  }
}
