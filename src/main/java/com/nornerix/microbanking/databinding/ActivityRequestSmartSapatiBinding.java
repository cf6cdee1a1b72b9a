/*
 * Holds the views of activity_request_smart_sapati: an amount EditText, a CheckBox, a WebView, the
 * proceed Button, a back ImageView and TextViews for the title, rate and limit. The static inflate
 * and bind methods obtain the concrete subclass through ViewDataBinding with the default
 * component. That subclass fills all nine final fields in a single constructor call.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of activity_request_smart_sapati: the Smart Sapati application form.
 */
public abstract class ActivityRequestSmartSapatiBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountET;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView interestRateTV;

  /**
   * Typed as LinearLayout; by the same root-slot pattern as the other bindings here it is expected
   * to be the layout root, though that subclass is not in view.
   */
  @NonNull
  public final LinearLayout parentLayoutColor;

  @NonNull
  public final TextView sapatiLimitTV;

  @NonNull
  public final TextView titleName;

  /**
   * A WebView embedded in the form; its settings and loaded content are left entirely to the
   * caller.
   */
  @NonNull
  public final WebView webview;

  /**
   * Four TextView parameters share this list, so their order must stay in step with the subclass
   * call or the wrong label lands in each field.
   */
  protected ActivityRequestSmartSapatiBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountET, ImageView backBtn, Button btnProceed, CheckBox checkbox, TextView interestRateTV, LinearLayout parentLayoutColor, TextView sapatiLimitTV, TextView titleName, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountET = amountET;
    this.backBtn = backBtn;
    this.btnProceed = btnProceed;
    this.checkbox = checkbox;
    this.interestRateTV = interestRateTV;
    this.parentLayoutColor = parentLayoutColor;
    this.sapatiLimitTV = sapatiLimitTV;
    this.titleName = titleName;
    this.webview = webview;
  }

  @NonNull
  public static ActivityRequestSmartSapatiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_request_smart_sapati. With attachToRoot false, root only provides layout
    // params.
    return ViewDataBinding.<ActivityRequestSmartSapatiBinding>inflateInternal(inflater, R.layout.activity_request_smart_sapati, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRequestSmartSapatiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  public static ActivityRequestSmartSapatiBinding bind(@NonNull View view) {
    // The view must be the root of an activity_request_smart_sapati tree. The cast fails with
    // ClassCastException if the lookup returns another type.
    return (ActivityRequestSmartSapatiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_request_smart_sapati);
  }
}
