/*
 * Gives typed access to three views of the R.layout.activity_bus_select_seat layout: a root
 * LinearLayout, a view held as toolbar, and a FrameLayout held as frameContainer. Instances come
 * from the static inflate overloads, which build a new tree from the layout, or from bind on a
 * tree already inflated from it. The data-binding library creates the concrete subclass, which
 * fills the fields through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityBusSelectSeatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores the three views after the base class records the component, the root view and the
   * observed-field count; the subclass passes 0 for that count.
   */
  protected ActivityBusSelectSeatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, LinearLayout rootLayout, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBusSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBusSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the new tree, so the fields are filled on
    // return. When attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.<ActivityBusSelectSeatBinding>inflateInternal(inflater, R.layout.activity_bus_select_seat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusSelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBusSelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned tree is detached until the caller adds it.
    return ViewDataBinding.<ActivityBusSelectSeatBinding>inflateInternal(inflater, R.layout.activity_bus_select_seat, null, false, component);
  }

  public static ActivityBusSelectSeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityBusSelectSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns ViewDataBinding, hence the cast.
    return (ActivityBusSelectSeatBinding)bind(component, view, R.layout.activity_bus_select_seat);
  }
}
