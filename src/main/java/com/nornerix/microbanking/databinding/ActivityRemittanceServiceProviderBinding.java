/*
 * Holds a typed reference to the one view this binding exposes from the
 * activity_remittance_service_provider layout, a RecyclerView. The static inflate and bind
 * factories pass this layout id to ViewDataBinding, which inflates or wraps the tree and returns
 * the concrete binding. That binding sets the final field once through the protected constructor,
 * so each binding stays tied to one view tree.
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

@SuppressWarnings("unused")
public abstract class ActivityRemittanceServiceProviderBinding extends ViewDataBinding {
  /**
   * Typed as RecyclerView, so the view under this id must keep that type. The binding sets no
   * adapter on it.
   */
  @NonNull
  public final RecyclerView serviceProviderRV;

  /**
   * The subclass passes the RecyclerView it found, and _localFieldCount goes to the library
   * unchanged.
   */
  protected ActivityRemittanceServiceProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView serviceProviderRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceProviderRV = serviceProviderRV;
  }

  @NonNull
  public static ActivityRemittanceServiceProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceServiceProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // added to root.
    return ViewDataBinding.<ActivityRemittanceServiceProviderBinding>inflateInternal(inflater, R.layout.activity_remittance_service_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ActivityRemittanceServiceProviderBinding>inflateInternal(inflater, R.layout.activity_remittance_service_provider, null, false, component);
  }

  public static ActivityRemittanceServiceProviderBinding bind(@NonNull View view) {
    // The view should be the root of an activity_remittance_service_provider tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceServiceProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding type returned for this layout id.
    return (ActivityRemittanceServiceProviderBinding)bind(component, view, R.layout.activity_remittance_service_provider);
  }
}
