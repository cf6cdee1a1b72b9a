/*
 * Holds typed references to each id-bearing view of the activity_ime_remit_receive_detail layout,
 * so screen code can read and fill the remittance detail form without looking views up by id. The
 * static inflate overloads build the view tree from that layout resource, and bind wraps a tree
 * that was already inflated. The overloads without a component parameter pass DataBindingUtil's
 * default component to the deprecated ones. Those hand the layout id to ViewDataBinding, which
 * lets the data binding library create the concrete binding for it. Every field is final and set
 * once in the constructor, so the references stay fixed for the life of the binding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

/**
 * Abstract so that the data binding library can supply the concrete subclass for this layout.
 * Callers hold this type and reach views only through its public fields.
 */
public abstract class ActivityImeRemitReceiveDetailBinding extends ViewDataBinding {
  /**
   * Frame container for the account detail part of the form; the subclass takes it from binding
   * slot 35.
   */
  @NonNull
  public final FrameLayout accountDetailLayout;

  @NonNull
  public final AppCompatEditText beneficiaryIdIssuedPlaceEt;

  @NonNull
  public final AppCompatEditText beneficiaryIdNoEt;

  @NonNull
  public final TextInputLayout beneficiaryIdTypeTIL;

  @NonNull
  public final AppCompatTextView beneficiaryIdTypeTV;

  @NonNull
  public final AppCompatEditText beneficiaryMobileNumberEt;

  @NonNull
  public final TextInputLayout birthPlaceTIL;

  @NonNull
  public final AppCompatTextView birthPlaceTV;

  @NonNull
  public final TextInputLayout districtTIL;

  @NonNull
  public final AppCompatTextView districtTV;

  @NonNull
  public final TextInputLayout dobTIL;

  @NonNull
  public final AppCompatTextView dobTV;

  @NonNull
  public final AppCompatEditText emailET;

  @NonNull
  public final TextInputLayout emailTIL;

  /**
   * One of three choice buttons, with maleRbtn and othersRbtn, all referenced alongside
   * radioGroup.
   */
  @NonNull
  public final RadioButton femaleRbtn;

  @NonNull
  public final LinearLayout lvAgent;

  @NonNull
  public final LinearLayout lvBankName;

  @NonNull
  public final LinearLayout lvBranch;

  @NonNull
  public final LinearLayout lvCharge;

  @NonNull
  public final LinearLayout lvControlNumber;

  @NonNull
  public final LinearLayout lvReceiverAddress;

  @NonNull
  public final LinearLayout lvReceiverBranch;

  @NonNull
  public final LinearLayout lvReceiverCity;

  @NonNull
  public final LinearLayout lvReceiverContact;

  @NonNull
  public final LinearLayout lvReceiverName;

  @NonNull
  public final LinearLayout lvSenderAddress;

  @NonNull
  public final LinearLayout lvSenderCity;

  @NonNull
  public final LinearLayout lvSenderContact;

  @NonNull
  public final LinearLayout lvSenderIdNumber;

  @NonNull
  public final LinearLayout lvSenderIdType;

  @NonNull
  public final LinearLayout lvSenderName;

  @NonNull
  public final RadioButton maleRbtn;

  @NonNull
  public final TextInputLayout municipalityTIL;

  @NonNull
  public final AppCompatTextView municipalityTV;

  @NonNull
  public final TextInputLayout occupationTIL;

  @NonNull
  public final AppCompatTextView occupationTV;

  @NonNull
  public final RadioButton othersRbtn;

  @NonNull
  public final TextInputLayout purposeOfRemittanceTIL;

  @NonNull
  public final AppCompatTextView purposeOfRemittanceTV;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatButton receivePaymentBtn;

  @NonNull
  public final TextInputLayout relationshipTypeTIL;

  @NonNull
  public final AppCompatTextView relationshipTypeTV;

  @NonNull
  public final AppCompatEditText remarksEt;

  @NonNull
  public final TextInputLayout remarksTIL;

  /**
   * Top-level LinearLayout of the inflated layout, taken from binding slot 0, the slot the
   * subclass reserves for the root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView senderCity;

  @NonNull
  public final TextView senderContact;

  @NonNull
  public final TextView senderIdType;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextInputLayout tilBeneficiaryId;

  @NonNull
  public final TextInputLayout tilBeneficiaryIdIssuedPlace;

  @NonNull
  public final TextInputLayout tilBeneficiaryMobileNumber;

  /**
   * Declared as a plain View, so callers must cast it before using any toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvControlNo;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverBranch;

  @NonNull
  public final TextView tvReceiverCity;

  @NonNull
  public final TextView tvReceiverContact;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSenderAddress;

  @NonNull
  public final TextView tvSenderIdNumber;

  @NonNull
  public final AppCompatEditText wardNumberEt;

  @NonNull
  public final TextInputLayout wardNumberTIL;

  /**
   * Receives each view already located and cast by the concrete subclass. The argument order must
   * match the subclass call exactly, because any mismatch would put a view in the wrong field or
   * cause a ClassCastException. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected ActivityImeRemitReceiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout accountDetailLayout, AppCompatEditText beneficiaryIdIssuedPlaceEt,
      AppCompatEditText beneficiaryIdNoEt, TextInputLayout beneficiaryIdTypeTIL,
      AppCompatTextView beneficiaryIdTypeTV, AppCompatEditText beneficiaryMobileNumberEt,
      TextInputLayout birthPlaceTIL, AppCompatTextView birthPlaceTV, TextInputLayout districtTIL,
      AppCompatTextView districtTV, TextInputLayout dobTIL, AppCompatTextView dobTV,
      AppCompatEditText emailET, TextInputLayout emailTIL, RadioButton femaleRbtn,
      LinearLayout lvAgent, LinearLayout lvBankName, LinearLayout lvBranch, LinearLayout lvCharge,
      LinearLayout lvControlNumber, LinearLayout lvReceiverAddress, LinearLayout lvReceiverBranch,
      LinearLayout lvReceiverCity, LinearLayout lvReceiverContact, LinearLayout lvReceiverName,
      LinearLayout lvSenderAddress, LinearLayout lvSenderCity, LinearLayout lvSenderContact,
      LinearLayout lvSenderIdNumber, LinearLayout lvSenderIdType, LinearLayout lvSenderName,
      RadioButton maleRbtn, TextInputLayout municipalityTIL, AppCompatTextView municipalityTV,
      TextInputLayout occupationTIL, AppCompatTextView occupationTV, RadioButton othersRbtn,
      TextInputLayout purposeOfRemittanceTIL, AppCompatTextView purposeOfRemittanceTV,
      RadioGroup radioGroup, AppCompatButton receivePaymentBtn, TextInputLayout relationshipTypeTIL,
      AppCompatTextView relationshipTypeTV, AppCompatEditText remarksEt, TextInputLayout remarksTIL,
      LinearLayout rootLayout, TextView senderCity, TextView senderContact, TextView senderIdType,
      TextView senderName, TextInputLayout tilBeneficiaryId,
      TextInputLayout tilBeneficiaryIdIssuedPlace,
      TextInputLayout tilBeneficiaryMobileNumber, View toolbar, TextView tvAgent, TextView tvAmount,
      TextView tvAmountValue, TextView tvBankName, TextView tvBranchName, TextView tvControlNo,
      TextView tvReceiverAddress, TextView tvReceiverBranch, TextView tvReceiverCity,
      TextView tvReceiverContact, TextView tvReceiverName, TextView tvSenderAddress,
      TextView tvSenderIdNumber, AppCompatEditText wardNumberEt, TextInputLayout wardNumberTIL) {
    // Java requires the base constructor to run first; it records the component, the root view and
    // the observable field count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailLayout = accountDetailLayout;
    this.beneficiaryIdIssuedPlaceEt = beneficiaryIdIssuedPlaceEt;
    this.beneficiaryIdNoEt = beneficiaryIdNoEt;
    this.beneficiaryIdTypeTIL = beneficiaryIdTypeTIL;
    this.beneficiaryIdTypeTV = beneficiaryIdTypeTV;
    this.beneficiaryMobileNumberEt = beneficiaryMobileNumberEt;
    this.birthPlaceTIL = birthPlaceTIL;
    this.birthPlaceTV = birthPlaceTV;
    this.districtTIL = districtTIL;
    this.districtTV = districtTV;
    this.dobTIL = dobTIL;
    this.dobTV = dobTV;
    this.emailET = emailET;
    this.emailTIL = emailTIL;
    this.femaleRbtn = femaleRbtn;
    this.lvAgent = lvAgent;
    this.lvBankName = lvBankName;
    this.lvBranch = lvBranch;
    this.lvCharge = lvCharge;
    this.lvControlNumber = lvControlNumber;
    this.lvReceiverAddress = lvReceiverAddress;
    this.lvReceiverBranch = lvReceiverBranch;
    this.lvReceiverCity = lvReceiverCity;
    this.lvReceiverContact = lvReceiverContact;
    this.lvReceiverName = lvReceiverName;
    this.lvSenderAddress = lvSenderAddress;
    this.lvSenderCity = lvSenderCity;
    this.lvSenderContact = lvSenderContact;
    this.lvSenderIdNumber = lvSenderIdNumber;
    this.lvSenderIdType = lvSenderIdType;
    this.lvSenderName = lvSenderName;
    this.maleRbtn = maleRbtn;
    this.municipalityTIL = municipalityTIL;
    this.municipalityTV = municipalityTV;
    this.occupationTIL = occupationTIL;
    this.occupationTV = occupationTV;
    this.othersRbtn = othersRbtn;
    this.purposeOfRemittanceTIL = purposeOfRemittanceTIL;
    this.purposeOfRemittanceTV = purposeOfRemittanceTV;
    this.radioGroup = radioGroup;
    this.receivePaymentBtn = receivePaymentBtn;
    this.relationshipTypeTIL = relationshipTypeTIL;
    this.relationshipTypeTV = relationshipTypeTV;
    this.remarksEt = remarksEt;
    this.remarksTIL = remarksTIL;
    this.rootLayout = rootLayout;
    this.senderCity = senderCity;
    this.senderContact = senderContact;
    this.senderIdType = senderIdType;
    this.senderName = senderName;
    this.tilBeneficiaryId = tilBeneficiaryId;
    this.tilBeneficiaryIdIssuedPlace = tilBeneficiaryIdIssuedPlace;
    this.tilBeneficiaryMobileNumber = tilBeneficiaryMobileNumber;
    this.toolbar = toolbar;
    this.tvAgent = tvAgent;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvControlNo = tvControlNo;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverBranch = tvReceiverBranch;
    this.tvReceiverCity = tvReceiverCity;
    this.tvReceiverContact = tvReceiverContact;
    this.tvReceiverName = tvReceiverName;
    this.tvSenderAddress = tvSenderAddress;
    this.tvSenderIdNumber = tvSenderIdNumber;
    this.wardNumberEt = wardNumberEt;
    this.wardNumberTIL = wardNumberTIL;
  }

  /**
   * Forwards with DataBindingUtil's default component, which stays null unless one was set with
   * setDefaultComponent. root may be null. With attachToRoot false, root only supplies layout
   * parameters for the new view. With true, the new view is added to root.
   */
  @NonNull
  public static ActivityImeRemitReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImeRemitReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id so the library inflates the right XML. The explicit type
    // argument lets the result return as this binding type without a cast.
    return ViewDataBinding.<ActivityImeRemitReceiveDetailBinding>inflateInternal(inflater, R.layout.activity_ime_remit_receive_detail, root, attachToRoot, component);
  }

  /**
   * Convenience form for a view tree that has no parent yet. It delegates to the overload that
   * takes a component.
   */
  @NonNull
  public static ActivityImeRemitReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImeRemitReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without parent
    // layout parameters; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityImeRemitReceiveDetailBinding>inflateInternal(inflater, R.layout.activity_ime_remit_receive_detail, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from this layout, again using the default component.
   */
  public static ActivityImeRemitReceiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImeRemitReceiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type. The layout id
    // tells the library which binding to create for the view.
    return (ActivityImeRemitReceiveDetailBinding)bind(component, view, R.layout.activity_ime_remit_receive_detail);
  }
}
