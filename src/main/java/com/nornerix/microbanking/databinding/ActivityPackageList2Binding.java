/*
 * Holds typed references to the views of the activity_package_list2 layout: one RecyclerView, the
 * RelativeLayout root and two views typed only as View. The static inflate and bind factories go
 * through ViewDataBinding, which builds the concrete binding for this layout id. That binding
 * calls the protected constructor once with views it has already found, and the final fields keep
 * those references for the binding's whole life.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

@SuppressWarnings("unused")
public abstract class ActivityPackageList2Binding extends ViewDataBinding {
  /**
   * Typed as RecyclerView, so the layout must keep that widget type under this id or the subclass
   * cast fails.
   */
  @NonNull
  public final RecyclerView dishHomePackagesRV;

  @NonNull
  public final RelativeLayout main;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View noDataFoundLayout;

  @NonNull
  public final View toolbarId;

  /**
   * The subclass passes views it has already located in the inflated tree; _localFieldCount goes
   * unchanged to the library's observable-field bookkeeping.
   */
  protected ActivityPackageList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dishHomePackagesRV, RelativeLayout main, View noDataFoundLayout,
      View toolbarId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dishHomePackagesRV = dishHomePackagesRV;
    this.main = main;
    this.noDataFoundLayout = noDataFoundLayout;
    this.toolbarId = toolbarId;
  }

  @NonNull
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // added to root as a child.
    return ViewDataBinding.<ActivityPackageList2Binding>inflateInternal(inflater, R.layout.activity_package_list2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageList2Binding>inflateInternal(inflater, R.layout.activity_package_list2, null, false, component);
  }

  public static ActivityPackageList2Binding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_package_list2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageList2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPackageList2Binding)bind(component, view, R.layout.activity_package_list2);
  }
}
