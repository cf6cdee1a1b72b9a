/*
 * Declares handles for the internet banking page: a back button and a WebView, with no field for
 * the root. The inflate overloads and bind use the default component, and the concrete subclass
 * fills both fields once.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of activity_ibank_view: the internet banking web page.
 */
public abstract class ActivityIbankViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final WebView iBankWebView;

  protected ActivityIbankViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, WebView iBankWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.iBankWebView = iBankWebView;
  }

  @NonNull
  public static ActivityIbankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root stays detached; root only lends layout parameters.
    return ViewDataBinding.<ActivityIbankViewBinding>inflateInternal(inflater, R.layout.activity_ibank_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIbankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached tree without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityIbankViewBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityIbankViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ibank_view);
  }
}
