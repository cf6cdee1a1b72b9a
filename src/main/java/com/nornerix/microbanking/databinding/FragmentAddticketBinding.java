/*
 * Declares twelve views of the ticket form layout as final fields: a spinner, two text-input
 * fields with their TextInputLayouts, a radio group with one of its buttons, two buttons, a text
 * view, a LinearLayout and a RecyclerView. Unlike the other bindings here, this class has no
 * static inflate or bind methods. An instance is obtained from FragmentAddticketBindingImpl's
 * public constructor or through the library's own lookup, and the views are fixed in the
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddticketBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout descriptionTIL;

    /**
     * Despite the TV suffix, this is an editable TextInputEditText and not a TextView.
     */
    @NonNull
    public final TextInputEditText descriptionTV;

    /**
     * Despite its name, this field is a LinearLayout, not an image view.
     */
    @NonNull
    public final LinearLayout imageViewId;

    @NonNull
    public final Spinner problemsSpinner;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Only one button of radioGroup is exposed; the checked state of the others must be read
     * through the group.
     */
    @NonNull
    public final RadioButton radioYesBtn;

    @NonNull
    public final RecyclerView screensImgRV;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextInputEditText titleET;

    @NonNull
    public final TextInputLayout titleTIL;

    @NonNull
    public final Button uploadImgBtn;

    @NonNull
    public final TextView uploadView;

    /**
     * Parameters are in alphabetical field order; the subclass takes each one from its mapped
     * slot, not from its position in the layout.
     */
    protected FragmentAddticketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout descriptionTIL, TextInputEditText descriptionTV, LinearLayout imageViewId, Spinner problemsSpinner, RadioGroup radioGroup, RadioButton radioYesBtn, RecyclerView screensImgRV, Button submitBtn, TextInputEditText titleET, TextInputLayout titleTIL, Button uploadImgBtn, TextView uploadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTIL = descriptionTIL;
        this.descriptionTV = descriptionTV;
        this.imageViewId = imageViewId;
        this.problemsSpinner = problemsSpinner;
        this.radioGroup = radioGroup;
        this.radioYesBtn = radioYesBtn;
        this.screensImgRV = screensImgRV;
        this.submitBtn = submitBtn;
        this.titleET = titleET;
        this.titleTIL = titleTIL;
        this.uploadImgBtn = uploadImgBtn;
        this.uploadView = uploadView;
    }
}
