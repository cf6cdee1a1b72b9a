/*
 * Exposes the three views of fragment_add_deposit_bank_list: an EditText, a RecyclerView and the
 * layout's root LinearLayout. Unlike the other bindings here, the root has an id and is a public
 * field, rootView. The inflate and bind calls supply the layout id and default component to the
 * data binding library, which builds the concrete subclass.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_add_deposit_bank_list: a searchable bank list.
 */
public abstract class FragmentAddDepositBankListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bankRecyclerView;

  /**
   * The LinearLayout at the root of the tree (slot 0 in the subclass), exposed so callers can
   * reach the container directly.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchBankET;

  /**
   * Parameters are in alphabetical order; the subclass maps slots 2, 0 and 1 to them.
   */
  protected FragmentAddDepositBankListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bankRecyclerView, LinearLayout rootView, EditText searchBankET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankRecyclerView = bankRecyclerView;
    this.rootView = rootView;
    this.searchBankET = searchBankET;
  }

  @NonNull
  public static FragmentAddDepositBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root; the returned binding's rootView is the new tree's top view.
    return ViewDataBinding.<FragmentAddDepositBankListBinding>inflateInternal(inflater, R.layout.fragment_add_deposit_bank_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDepositBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  public static FragmentAddDepositBankListBinding bind(@NonNull View view) {
    // The view must come from fragment_add_deposit_bank_list, or the library cannot produce this
    // binding type.
    return (FragmentAddDepositBankListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_deposit_bank_list);
  }
}
