/*
 * Exposes the recycler view of the deposit layout as a public field. Callers get a binding either
 * by inflating fragment_deposit or by binding a view that already holds it, always through the
 * library's default binding component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_deposit: the deposit list.
 */
public abstract class FragmentDepositBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView depositAmountRV;

  /**
   * Stores the recycler view that the concrete subclass found; the local field count is passed
   * straight through to ViewDataBinding.
   */
  protected FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView depositAmountRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositAmountRV = depositAmountRV;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the root unattached, so the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentDepositBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from fragment_deposit, because bind looks the
    // binding up by that layout id.
    return (FragmentDepositBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_deposit);
  }
}
