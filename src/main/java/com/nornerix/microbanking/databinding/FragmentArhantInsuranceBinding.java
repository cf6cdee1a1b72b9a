/*
 * Exposes twenty views of fragment_arhant_insurance as final fields: inputs for a policy number
 * and date of birth with their TextInputLayouts, two LinearLayout sections named inqueryPart and
 * detailsPart, text views for customer, product, premium, late fee and total, an image with two
 * titles, and a bottom bar with two buttons. The fields are set once by the protected constructor,
 * which the generated subclass calls after mapping the tree. The static inflate and bind calls
 * supply the layout id and the default component, so callers choose only the parent and whether to
 * attach.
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
 * Views of fragment_arhant_insurance: the policy inquiry, the policy and the payment.
 */
public abstract class FragmentArhantInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  @NonNull
  public final TextView customerName;

  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast it.
   */
  @NonNull
  public final View datePicker;

  /**
   * Together with inqueryPart, these are separate LinearLayout sections that code using this
   * binding can show or hide independently.
   */
  @NonNull
  public final LinearLayout detailsPart;

  /**
   * The raw EditText; its TextInputLayout is tilDob, which is declared separately.
   */
  @NonNull
  public final EditText etDob;

  /**
   * The raw EditText for the policy number; tilPolicyNo is its own TextInputLayout field.
   */
  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final LinearLayout inqueryPart;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView ivTitle1;

  @NonNull
  public final TextView lateFeeTV;

  /**
   * A LinearLayout separate from btnCancel and btnproceed, so its visibility can be changed apart
   * from the two buttons.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView premiumTV;

  @NonNull
  public final TextView productNameTV;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView tvpolicynum1;

  /**
   * All twenty views are passed in alphabetical order, which for this layout matches slots 1 to 20
   * in the subclass one for one.
   */
  protected FragmentArhantInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressTV, Button btnCancel, Button btnproceed, TextView customerName, View datePicker, LinearLayout detailsPart, EditText etDob, EditText etPolicyNumber, LinearLayout inqueryPart, ImageView ivImage, TextView ivTitle, TextView ivTitle1, TextView lateFeeTV, LinearLayout layoutBottom, TextView premiumTV, TextView productNameTV, TextInputLayout tilDob, TextInputLayout tilPolicyNo, TextView totalBalance, TextView tvpolicynum1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTV = addressTV;
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.customerName = customerName;
    this.datePicker = datePicker;
    this.detailsPart = detailsPart;
    this.etDob = etDob;
    this.etPolicyNumber = etPolicyNumber;
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.lateFeeTV = lateFeeTV;
    this.layoutBottom = layoutBottom;
    this.premiumTV = premiumTV;
    this.productNameTV = productNameTV;
    this.tilDob = tilDob;
    this.tilPolicyNo = tilPolicyNo;
    this.totalBalance = totalBalance;
    this.tvpolicynum1 = tvpolicynum1;
  }

  @NonNull
  public static FragmentArhantInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_arhant_insurance into root, using the default binding component.
    return ViewDataBinding.<FragmentArhantInsuranceBinding>inflateInternal(inflater, R.layout.fragment_arhant_insurance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArhantInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentArhantInsuranceBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_arhant_insurance tree, or the library cannot return
    // this binding type.
    return (FragmentArhantInsuranceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_arhant_insurance);
  }
}
