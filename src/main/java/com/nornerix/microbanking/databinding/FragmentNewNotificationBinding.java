/*
 * Holds the two views of fragment_new_notification, a TextView for the empty state and a
 * RecyclerView for the list, and offers static inflate and bind methods. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() into the deprecated ones that take one, so
 * every path ends in inflateInternal or ViewDataBinding.bind with the fragment_new_notification
 * layout id.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentNewNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RecyclerView notificationRV;

  protected FragmentNewNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDataFound, RecyclerView notificationRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.notificationRV = notificationRV;
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so that
    // overload is the one place that decides how this layout is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewNotificationBinding>inflateInternal(inflater, R.layout.fragment_new_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewNotificationBinding>inflateInternal(inflater, R.layout.fragment_new_notification, null, false, component);
  }

  public static FragmentNewNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of an inflated fragment_new_notification layout.
    return (FragmentNewNotificationBinding)bind(component, view, R.layout.fragment_new_notification);
  }
}
