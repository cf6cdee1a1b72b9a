/*
 * Exposes the single RecyclerView of fragment_add_deposit_options_view as a final field. Static
 * inflate and bind calls pass the layout id and the default binding component to the data binding
 * library, which creates the concrete subclass and passes the list view to the protected
 * constructor.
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

/**
 * Views of fragment_add_deposit_options_view: the deposit options.
 */
public abstract class FragmentAddDepositOptionsViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView optionRecyclerView;

  /**
   * The only view argument; the subclass passes it from slot 1 of its mapped array.
   */
  protected FragmentAddDepositOptionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView optionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionRecyclerView = optionRecyclerView;
  }

  @NonNull
  public static FragmentAddDepositOptionsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root; attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<FragmentAddDepositOptionsViewBinding>inflateInternal(inflater, R.layout.fragment_add_deposit_options_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDepositOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentAddDepositOptionsViewBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_add_deposit_options_view tree.
    return (FragmentAddDepositOptionsViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_deposit_options_view);
  }
}
