/*
 * Holds the views of activity_remittance_service_provider_view. These are a PIN EditText with its
 * get-details Button inside one LinearLayout, a provider RecyclerView inside another, a no-data
 * TextView and a toolbar held as plain View. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding with the default component. The concrete subclass then
 * sets every final field once from the views it found.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nornerix.microbanking.R;

/**
 * Views of activity_remittance_service_provider_view: the remittance providers grid with the unified remittance PIN box.
 */
public abstract class ActivityRemittanceServiceProviderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button getDetailsBtn;

  @NonNull
  public final TextView noDataFoundLayout;

  @NonNull
  public final EditText pinNumberET;

  /**
   * The root LinearLayout, read from bindings[0]; it is the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceProviderRV;

  /**
   * Kept as plain View, so toolbar-specific methods require a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout unifiedRemitLayout;

  /**
   * Three LinearLayout parameters sit in this list, so their order must match the subclass call
   * exactly or the wrong container lands in each field.
   */
  protected ActivityRemittanceServiceProviderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLayout, Button getDetailsBtn, TextView noDataFoundLayout, EditText pinNumberET, LinearLayout rootView, RecyclerView serviceProviderRV, View toolbar, LinearLayout unifiedRemitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.getDetailsBtn = getDetailsBtn;
    this.noDataFoundLayout = noDataFoundLayout;
    this.pinNumberET = pinNumberET;
    this.rootView = rootView;
    this.serviceProviderRV = serviceProviderRV;
    this.toolbar = toolbar;
    this.unifiedRemitLayout = unifiedRemitLayout;
  }

  @NonNull
  public static ActivityRemittanceServiceProviderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params.
    return ViewDataBinding.<ActivityRemittanceServiceProviderViewBinding>inflateInternal(inflater, R.layout.activity_remittance_service_provider_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemittanceServiceProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; the returned tree is detached.
    return inflate(inflater, null, false);
  }

  public static ActivityRemittanceServiceProviderViewBinding bind(@NonNull View view) {
    // The view must be the root of an activity_remittance_service_provider_view tree. The cast
    // fails if the lookup returns another type.
    return (ActivityRemittanceServiceProviderViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_remittance_service_provider_view);
  }
}
