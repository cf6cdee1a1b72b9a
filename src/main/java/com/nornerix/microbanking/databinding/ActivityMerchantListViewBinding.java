/*
 * Holds the four views of activity_merchant_list_view: a search EditText, the merchant
 * RecyclerView, an empty-state TextView and a toolbar kept as plain View. Instances are built
 * through the static inflate and bind methods, which reach the concrete subclass through
 * ViewDataBinding with the default component. The root is not exposed as a field and is reached
 * only through getRoot().
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of activity_merchant_list_view: the searchable list of merchant choices.
 */
public abstract class ActivityMerchantListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView merchantRequestRV;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final EditText searchView;

  /**
   * Plain View type, so toolbar-specific calls need a cast or a child lookup.
   */
  @NonNull
  public final View toolbarID;

  /**
   * The subclass passes four views, each with a different type, so the compiler catches a swapped
   * argument.
   */
  protected ActivityMerchantListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView merchantRequestRV, TextView noDataLayout, EditText searchView, View toolbarID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantRequestRV = merchantRequestRV;
    this.noDataLayout = noDataLayout;
    this.searchView = searchView;
    this.toolbarID = toolbarID;
  }

  @NonNull
  public static ActivityMerchantListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityMerchantListViewBinding>inflateInternal(inflater, R.layout.activity_merchant_list_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMerchantListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMerchantListViewBinding bind(@NonNull View view) {
    // The view must be the root of an activity_merchant_list_view tree. The cast fails with
    // ClassCastException if the lookup returns another type.
    return (ActivityMerchantListViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_merchant_list_view);
  }
}
