/*
 * Concrete binding for the remittance receive detail layout, and it declares no variables or
 * binding expressions. A static table maps each view id to a slot number. The constructor walks
 * the inflated tree once through mapBindings, collects the views into an array, and casts each
 * slot into the matching parameter of the base constructor. After that, the only moving part is
 * the dirty-flag protocol. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings just clears the flags, and hasPendingBindings reports whether any flag is still
 * set. Every flag access is guarded by synchronized(this), because a rebind can be requested from
 * one thread while another checks for pending bindings.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class ActivityImeRemitReceiveDetailBindingImpl extends ActivityImeRemitReceiveDetailBinding {
  /**
   * Null because the layout has no included layouts that need bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is not listed because it is
   * reserved for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry fixes the slot for one view. For example, R.id.tvControlNo maps to 3, mapBindings
    // stores that view in bindings[3], and the constructor casts bindings[3] into the tvControlNo
    // parameter. Changing a number here without changing the matching cast would bind the wrong
    // view.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.lv_controlNumber, 2);
    sViewsWithIds.put(R.id.tvControlNo, 3);
    sViewsWithIds.put(R.id.lv_charge, 4);
    sViewsWithIds.put(R.id.tv_amount, 5);
    sViewsWithIds.put(R.id.tv_amount_value, 6);
    sViewsWithIds.put(R.id.lv_agent, 7);
    sViewsWithIds.put(R.id.tv_agent, 8);
    sViewsWithIds.put(R.id.lv_bank_name, 9);
    sViewsWithIds.put(R.id.tv_bank_name, 10);
    sViewsWithIds.put(R.id.lv_branch, 11);
    sViewsWithIds.put(R.id.tv_branch_name, 12);
    sViewsWithIds.put(R.id.lvSenderName, 13);
    sViewsWithIds.put(R.id.senderName, 14);
    sViewsWithIds.put(R.id.lvSenderContact, 15);
    sViewsWithIds.put(R.id.senderContact, 16);
    sViewsWithIds.put(R.id.lvSenderIdType, 17);
    sViewsWithIds.put(R.id.senderIdType, 18);
    sViewsWithIds.put(R.id.lvSenderIdNumber, 19);
    sViewsWithIds.put(R.id.tvSenderIdNumber, 20);
    sViewsWithIds.put(R.id.lvSenderAddress, 21);
    sViewsWithIds.put(R.id.tvSenderAddress, 22);
    sViewsWithIds.put(R.id.lvSenderCity, 23);
    sViewsWithIds.put(R.id.senderCity, 24);
    sViewsWithIds.put(R.id.lvReceiverName, 25);
    sViewsWithIds.put(R.id.tvReceiverName, 26);
    sViewsWithIds.put(R.id.lvReceiverContact, 27);
    sViewsWithIds.put(R.id.tvReceiverContact, 28);
    sViewsWithIds.put(R.id.lvReceiverAddress, 29);
    sViewsWithIds.put(R.id.tvReceiverAddress, 30);
    sViewsWithIds.put(R.id.lvReceiverCity, 31);
    sViewsWithIds.put(R.id.tvReceiverCity, 32);
    sViewsWithIds.put(R.id.lvReceiverBranch, 33);
    sViewsWithIds.put(R.id.tvReceiverBranch, 34);
    sViewsWithIds.put(R.id.accountDetailLayout, 35);
    sViewsWithIds.put(R.id.beneficiaryIdTypeTIL, 36);
    sViewsWithIds.put(R.id.beneficiaryIdTypeTV, 37);
    sViewsWithIds.put(R.id.til_beneficiary_id, 38);
    sViewsWithIds.put(R.id.beneficiaryIdNoEt, 39);
    sViewsWithIds.put(R.id.til_beneficiary_id_issued_place, 40);
    sViewsWithIds.put(R.id.beneficiaryIdIssuedPlaceEt, 41);
    sViewsWithIds.put(R.id.tilBeneficiaryMobileNumber, 42);
    sViewsWithIds.put(R.id.beneficiaryMobileNumberEt, 43);
    sViewsWithIds.put(R.id.emailTIL, 44);
    sViewsWithIds.put(R.id.emailET, 45);
    sViewsWithIds.put(R.id.radioGroup, 46);
    sViewsWithIds.put(R.id.maleRbtn, 47);
    sViewsWithIds.put(R.id.femaleRbtn, 48);
    sViewsWithIds.put(R.id.othersRbtn, 49);
    sViewsWithIds.put(R.id.dobTIL, 50);
    sViewsWithIds.put(R.id.dobTV, 51);
    sViewsWithIds.put(R.id.birthPlaceTIL, 52);
    sViewsWithIds.put(R.id.birthPlaceTV, 53);
    sViewsWithIds.put(R.id.districtTIL, 54);
    sViewsWithIds.put(R.id.districtTV, 55);
    sViewsWithIds.put(R.id.municipalityTIL, 56);
    sViewsWithIds.put(R.id.municipalityTV, 57);
    sViewsWithIds.put(R.id.wardNumberTIL, 58);
    sViewsWithIds.put(R.id.wardNumberEt, 59);
    sViewsWithIds.put(R.id.occupationTIL, 60);
    sViewsWithIds.put(R.id.occupationTV, 61);
    sViewsWithIds.put(R.id.purposeOfRemittanceTIL, 62);
    sViewsWithIds.put(R.id.purposeOfRemittanceTV, 63);
    sViewsWithIds.put(R.id.relationshipTypeTIL, 64);
    sViewsWithIds.put(R.id.relationshipTypeTV, 65);
    sViewsWithIds.put(R.id.remarksTIL, 66);
    sViewsWithIds.put(R.id.remarksEt, 67);
    // 68 is the highest slot, which is why the constructor asks mapBindings for an array of 69
    // entries: slots 0 through 68.
    sViewsWithIds.put(R.id.receivePaymentBtn, 68);
  }

  /**
   * The public entry point used when the library creates this binding for an inflated layout.
   */
  public ActivityImeRemitReceiveDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the view tree under root and fills an array of 69 slots, using
    // sViewsWithIds to place views that carry an id. The array is then passed to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
  }
  /**
   * Exists only to receive the filled array, so that the views can be cast and handed to the
   * superclass in one super call.
   */
  private ActivityImeRemitReceiveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is bound. The casts follow the base
    // constructor's parameter order, not slot order. For example, the first view argument is
    // bindings[35], which becomes accountDetailLayout.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[35]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[41]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[39]
        , (com.google.android.material.textfield.TextInputLayout) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
        , (com.google.android.material.textfield.TextInputLayout) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (com.google.android.material.textfield.TextInputLayout) bindings[54]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (com.google.android.material.textfield.TextInputLayout) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[45]
        , (com.google.android.material.textfield.TextInputLayout) bindings[44]
        , (android.widget.RadioButton) bindings[48]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RadioButton) bindings[47]
        , (com.google.android.material.textfield.TextInputLayout) bindings[56]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
        , (com.google.android.material.textfield.TextInputLayout) bindings[60]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
        , (android.widget.RadioButton) bindings[49]
        , (com.google.android.material.textfield.TextInputLayout) bindings[62]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
        , (android.widget.RadioGroup) bindings[46]
        , (androidx.appcompat.widget.AppCompatButton) bindings[68]
        , (com.google.android.material.textfield.TextInputLayout) bindings[64]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[67]
        , (com.google.android.material.textfield.TextInputLayout) bindings[66]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[38]
        , (com.google.android.material.textfield.TextInputLayout) bindings[40]
        , (com.google.android.material.textfield.TextInputLayout) bindings[42]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[59]
        , (com.google.android.material.textfield.TextInputLayout) bindings[58]
        );
    // Clears the tag on the root LinearLayout now that mapBindings no longer needs it to find the
    // view.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so the library can later find the binding from that
    // view.
    setRootTag(root);
    // Marks the new binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding uses, since there are no variables to track. It
        // replaces the all-ones starting value of mDirtyFlags.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later rather than calling it right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a scheduled rebind has not run yet. There are no child bindings
        // to check as well.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored for any id, and the method still reports true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // The layout has no expressions to evaluate, so a rebind only resets the flags. After this,
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
