/*
 * Abstract holder for a grid cell showing a remittance provider's thumbnail and title, with both
 * views as final public fields. The inflate overloads and bind are the only ways to get an
 * instance. Each goes through ViewDataBinding with the default component and the
 * row_remittance_service_provider layout id, which picks the concrete binding.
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
 * Views of row_remittance_service_provider: one remittance provider of the grid.
 */
public abstract class RowRemittanceServiceProviderBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned only by the constructor and stay fixed for the binding's life.
   */
  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final TextView titleTV;

  /**
   * The subclass passes views already located in the inflated tree; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected RowRemittanceServiceProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbIV = thumbIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static RowRemittanceServiceProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given with attachToRoot false, root still provides layout params for the cell,
    // which matters for grid sizing.
    return ViewDataBinding.<RowRemittanceServiceProviderBinding>inflateInternal(inflater, R.layout.row_remittance_service_provider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowRemittanceServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the cell's top-level layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  public static RowRemittanceServiceProviderBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a row_remittance_service_provider inflation.
    return (RowRemittanceServiceProviderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_remittance_service_provider);
  }
}
