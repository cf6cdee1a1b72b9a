/*
 * Holds nine views of the life insurance layout as public fields: cancel and proceed buttons, a
 * date picker view, date-of-birth and policy-number edit texts with their Material
 * TextInputLayouts, an image and a title text. Callers read and fill these views directly, since
 * the binding defines no variables. Static inflate and bind methods tie the binding to
 * fragment_life_insurance through the default component.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_life_insurance: the policy lookup form.
 */
public abstract class FragmentLifeInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnproceed;

  /**
   * datePicker is typed only as View, so any specific API needs a cast by the caller.
   */
  @NonNull
  public final View datePicker;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final ImageView ivImage;

  /**
   * ivTitle is a TextView; the view at that id must be one, or the cast in the concrete class
   * fails.
   */
  @NonNull
  public final TextView ivTitle;

  /**
   * tilDob and tilPolicyNo are Material Components TextInputLayouts, held apart from the edit
   * texts so their own methods, such as setError, can be called.
   */
  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  /**
   * The nine view parameters follow the same order as slots 1 to 9 in the concrete class, which
   * casts bindings[1] through bindings[9] in sequence.
   */
  protected FragmentLifeInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnproceed, View datePicker, EditText etDob, EditText etPolicyNumber, ImageView ivImage, TextView ivTitle, TextInputLayout tilDob, TextInputLayout tilPolicyNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnproceed = btnproceed;
    this.datePicker = datePicker;
    this.etDob = etDob;
    this.etPolicyNumber = etPolicyNumber;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.tilDob = tilDob;
    this.tilPolicyNo = tilPolicyNo;
  }

  @NonNull
  public static FragmentLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_life_insurance with the default component; the returned binding's views
    // are non-null fields.
    return ViewDataBinding.<FragmentLifeInsuranceBinding>inflateInternal(inflater, R.layout.fragment_life_insurance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static FragmentLifeInsuranceBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_life_insurance, since bind looks the
    // binding up by that layout id.
    return (FragmentLifeInsuranceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_life_insurance);
  }
}
