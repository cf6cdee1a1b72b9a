/*
 * Exposes the progress bar of the graph-and-transaction layout, the only view this binding makes
 * public. Static methods inflate fragment_graph_and_transaction, or bind a view that already holds
 * it, through the default binding component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_graph_and_transaction: an account's statement graph or list while it loads.
 */
public abstract class FragmentGraphAndTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the progress bar found by the concrete subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected FragmentGraphAndTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentGraphAndTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGraphAndTransactionBinding>inflateInternal(inflater, R.layout.fragment_graph_and_transaction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGraphAndTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  public static FragmentGraphAndTransactionBinding bind(@NonNull View view) {
    // The cast holds only if the view came from fragment_graph_and_transaction, whose layout id
    // bind uses to find the binding.
    return (FragmentGraphAndTransactionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_graph_and_transaction);
  }
}
