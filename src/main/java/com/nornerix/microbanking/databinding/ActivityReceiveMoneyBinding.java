/*
 * Keeps typed references to the views of activity_receive_money: two EditText inputs, two
 * TextInputLayout wrappers, a back ImageView, a title TextView and the proceed Button. Every
 * instance is created through the static inflate and bind methods, which ask ViewDataBinding to
 * build the concrete subclass with the default component. That subclass then fills all eight final
 * fields in one constructor call.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

/**
 * Views of activity_receive_money: the receive-remittance lookup form.
 */
public abstract class ActivityReceiveMoneyBinding extends ViewDataBinding {
  @NonNull
  public final Button asProceedBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etReferenceNumber;

  @NonNull
  public final EditText etSenderName;

  /**
   * The root LinearLayout, taken from bindings[0]; it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentLayoutColor;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilReceiverName;

  @NonNull
  public final TextView titleName;

  /**
   * Argument order is fixed by the subclass call. The two EditText and two TextInputLayout
   * parameters could be swapped without a compile error, so their order must stay in step with it.
   */
  protected ActivityReceiveMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button asProceedBtn, ImageView backBtn, EditText etReferenceNumber, EditText etSenderName, LinearLayout parentLayoutColor, TextInputLayout tilAmount, TextInputLayout tilReceiverName, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asProceedBtn = asProceedBtn;
    this.backBtn = backBtn;
    this.etReferenceNumber = etReferenceNumber;
    this.etSenderName = etSenderName;
    this.parentLayoutColor = parentLayoutColor;
    this.tilAmount = tilAmount;
    this.tilReceiverName = tilReceiverName;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_receive_money. With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<ActivityReceiveMoneyBinding>inflateInternal(inflater, R.layout.activity_receive_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  public static ActivityReceiveMoneyBinding bind(@NonNull View view) {
    // The view must be the root of an activity_receive_money tree. Otherwise the cast or the
    // lookup fails.
    return (ActivityReceiveMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_receive_money);
  }
}
