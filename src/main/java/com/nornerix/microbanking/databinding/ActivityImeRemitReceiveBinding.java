/*
 * Declares the remittance receive screen's handles: the toolbar, the control number field and its
 * input layout, an expected amount input layout, the get details button and the root. The concrete
 * subclass sets each final field once, and inflate and bind use DataBindingUtil's default
 * component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

/**
 * Views of activity_ime_remit_receive: the IME remittance control-number lookup.
 */
public abstract class ActivityImeRemitReceiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText controlNumberET;

  @NonNull
  public final TextInputLayout controlNumberTil;

  @NonNull
  public final TextInputLayout expectedAmountTil;

  @NonNull
  public final Button getDetailsBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View toolbarLayout;

  /**
   * Parameters are in alphabetical field order; the subclass passes its slots to match.
   */
  protected ActivityImeRemitReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText controlNumberET, TextInputLayout controlNumberTil, TextInputLayout expectedAmountTil, Button getDetailsBtn, LinearLayout rootLayout, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNumberET = controlNumberET;
    this.controlNumberTil = controlNumberTil;
    this.expectedAmountTil = expectedAmountTil;
    this.getDetailsBtn = getDetailsBtn;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityImeRemitReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new root detached; root only supplies layout parameters.
    return ViewDataBinding.<ActivityImeRemitReceiveBinding>inflateInternal(inflater, R.layout.activity_ime_remit_receive, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImeRemitReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityImeRemitReceiveBinding bind(@NonNull View view) {
    // The cast holds only when view came from this layout.
    return (ActivityImeRemitReceiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ime_remit_receive);
  }
}
