/*
 * Holds the deposit form's handles: the toolbar, the amount and remarks fields with their input
 * layouts, the charge text and the continue button. The subclass constructor sets each final field
 * once after mapping the tree. Both inflate and bind use DataBindingUtil's default component, so
 * whatever component was set as default applies here.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.nornerix.microbanking.R;

/**
 * Views of activity_add_deposit: the add deposit form.
 */
public abstract class ActivityAddDepositBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargeTV;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilRemarks;

  @NonNull
  public final View toolbar;

  /**
   * The parameters arrive in alphabetical order of field name, so a subclass must pass its views
   * in that order and not in layout order.
   */
  protected ActivityAddDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargeTV, Button continueBtn, TextInputEditText etAmount, TextInputEditText etRemarks, LinearLayout rootView, TextInputLayout tilAmount, TextInputLayout tilRemarks, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeTV = chargeTV;
    this.continueBtn = continueBtn;
    this.etAmount = etAmount;
    this.etRemarks = etRemarks;
    this.rootView = rootView;
    this.tilAmount = tilAmount;
    this.tilRemarks = tilRemarks;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new root detached while root still supplies layout parameters.
    return ViewDataBinding.<ActivityAddDepositBinding>inflateInternal(inflater, R.layout.activity_add_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and with no parent layout parameters, since the parent is null.
    return inflate(inflater, null, false);
  }

  public static ActivityAddDepositBinding bind(@NonNull View view) {
    // The cast holds only for a view whose tree came from this layout.
    return (ActivityAddDepositBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_deposit);
  }
}
