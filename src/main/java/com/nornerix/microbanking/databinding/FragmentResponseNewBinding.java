/*
 * Holds the thirteen views of fragment_response_new as public final fields, from the status and
 * name texts to the details list, the save-payment switch and name box, and the done button.
 * Callers get an instance through inflate or bind; both use ViewDataBinding with the default
 * component and the fragment_response_new layout id, and the fields are filled once, in the
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_response_new: the receipt.
 */
public abstract class FragmentResponseNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout lvDetails;

  @NonNull
  public final LinearLayout lvSetReminder;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final LinearLayout savePayment;

  @NonNull
  public final EditText savePaymentName;

  @NonNull
  public final SwitchCompat savePaymentSwitch;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionName;

  @NonNull
  public final TextView transactionStatus;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters come in alphabetical field order, not layout order; a subclass must pass each view
   * in the matching position, since two swapped LinearLayouts or TextViews would still compile.
   */
  protected FragmentResponseNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, ImageView ivImage, LinearLayout layoutPdf, LinearLayout lvDetails, LinearLayout lvSetReminder, RecyclerView rvDetails, LinearLayout savePayment, EditText savePaymentName, SwitchCompat savePaymentSwitch, TextView transactionDate, TextView transactionName, TextView transactionStatus, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivImage = ivImage;
    this.layoutPdf = layoutPdf;
    this.lvDetails = lvDetails;
    this.lvSetReminder = lvSetReminder;
    this.rvDetails = rvDetails;
    this.savePayment = savePayment;
    this.savePaymentName = savePaymentName;
    this.savePaymentSwitch = savePaymentSwitch;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
    this.transactionStatus = transactionStatus;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentResponseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding the default component creates for it.
    return ViewDataBinding.<FragmentResponseNewBinding>inflateInternal(inflater, R.layout.fragment_response_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResponseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view whose layout params the caller
    // must supply when adding it.
    return inflate(inflater, null, false);
  }

  public static FragmentResponseNewBinding bind(@NonNull View view) {
    // The cast holds when view is the root of an inflated fragment_response_new layout.
    return (FragmentResponseNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_response_new);
  }
}
