/*
 * Gives typed access to the views of the R.layout.activity_become_merchant layout. Each public
 * final field holds one view from that layout and is set once, in the constructor. Callers get an
 * instance in one of two ways: through the static inflate overloads, which build a new view tree
 * from the layout, or through bind, which attaches to a tree already inflated from it. Both routes
 * go through the data-binding library, which creates the concrete subclass; that subclass decides
 * which inflated view goes into which field.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Abstract, so only a subclass can call the protected constructor and supply the views. The public
 * fields are what other code reads, for example to read an EditText's text or to change a
 * TextView.
 */
public abstract class ActivityBecomeMerchantBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountNameEV;

  @NonNull
  public final TextView accountNameErrTV;

  @NonNull
  public final EditText addressEV;

  @NonNull
  public final TextView addressErrTV;

  @NonNull
  public final EditText authPersonContactET;

  @NonNull
  public final TextView availableMerchErrTV;

  @NonNull
  public final TextView availableMerchantTV;

  @NonNull
  public final EditText businessAccNoEV;

  @NonNull
  public final TextView businessAccNumErrTV;

  @NonNull
  public final TextView businessTypeErrTV;

  @NonNull
  public final TextView businessTypeTV;

  @NonNull
  public final TextView comRegisterNumErrTV;

  @NonNull
  public final TextView companyCertificateChooseFileTV;

  @NonNull
  public final EditText companyRgEV;

  @NonNull
  public final TextView contNumAuthErrTV;

  @NonNull
  public final EditText emailAuthEV;

  @NonNull
  public final TextView emailAuthErrTV;

  @NonNull
  public final TextView errTV;

  @NonNull
  public final TextView errTV1;

  @NonNull
  public final TextView errTV3;

  @NonNull
  public final ImageView fileIV;

  @NonNull
  public final ImageView fileIV2;

  @NonNull
  public final ImageView fileIV3;

  @NonNull
  public final TextView filePathTV1;

  @NonNull
  public final TextView filePathTV2;

  @NonNull
  public final TextView filePathTV3;

  @NonNull
  public final EditText lineOfBusinessEV;

  @NonNull
  public final TextView lineOfBusinessErrTV;

  /**
   * Root view of the layout, held as a RelativeLayout; the concrete subclass fills it from slot 0
   * of the mapped view array.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText merchantContactNumET;

  @NonNull
  public final TextView merchanteContactErrTV;

  @NonNull
  public final TextView nameAuthErrTV;

  @NonNull
  public final EditText nameOfAuthEV;

  @NonNull
  public final TextView panVatChooseFileTV;

  @NonNull
  public final EditText panVatNoEV;

  @NonNull
  public final TextView panVatNumErrTV;

  @NonNull
  public final TextView signatureChooseFileTV;

  /**
   * Declared as a LinearLayout, not a Button, so any click listener is set on the layout itself.
   */
  @NonNull
  public final LinearLayout submitBtn;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View toolbarItems;

  /**
   * Takes the binding component, the root view and the count of observed local fields, followed by
   * one argument per field. The view arguments are in alphabetical field order, not layout order.
   * Because many of them share a type, passing two TextViews in swapped positions still compiles
   * but binds each field to the wrong view.
   */
  protected ActivityBecomeMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNameEV, TextView accountNameErrTV, EditText addressEV,
      TextView addressErrTV, EditText authPersonContactET, TextView availableMerchErrTV,
      TextView availableMerchantTV, EditText businessAccNoEV, TextView businessAccNumErrTV,
      TextView businessTypeErrTV, TextView businessTypeTV, TextView comRegisterNumErrTV,
      TextView companyCertificateChooseFileTV, EditText companyRgEV, TextView contNumAuthErrTV,
      EditText emailAuthEV, TextView emailAuthErrTV, TextView errTV, TextView errTV1,
      TextView errTV3, ImageView fileIV, ImageView fileIV2, ImageView fileIV3,
      TextView filePathTV1, TextView filePathTV2, TextView filePathTV3, EditText lineOfBusinessEV,
      TextView lineOfBusinessErrTV, RelativeLayout main, EditText merchantContactNumET,
      TextView merchanteContactErrTV, TextView nameAuthErrTV, EditText nameOfAuthEV,
      TextView panVatChooseFileTV, EditText panVatNoEV, TextView panVatNumErrTV,
      TextView signatureChooseFileTV, LinearLayout submitBtn, View toolbarItems) {
    // The base class records the root view and sets up tracking for _localFieldCount observed
    // fields; a count of 0 means nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameEV = accountNameEV;
    this.accountNameErrTV = accountNameErrTV;
    this.addressEV = addressEV;
    this.addressErrTV = addressErrTV;
    this.authPersonContactET = authPersonContactET;
    this.availableMerchErrTV = availableMerchErrTV;
    this.availableMerchantTV = availableMerchantTV;
    this.businessAccNoEV = businessAccNoEV;
    this.businessAccNumErrTV = businessAccNumErrTV;
    this.businessTypeErrTV = businessTypeErrTV;
    this.businessTypeTV = businessTypeTV;
    this.comRegisterNumErrTV = comRegisterNumErrTV;
    this.companyCertificateChooseFileTV = companyCertificateChooseFileTV;
    this.companyRgEV = companyRgEV;
    this.contNumAuthErrTV = contNumAuthErrTV;
    this.emailAuthEV = emailAuthEV;
    this.emailAuthErrTV = emailAuthErrTV;
    this.errTV = errTV;
    this.errTV1 = errTV1;
    this.errTV3 = errTV3;
    this.fileIV = fileIV;
    this.fileIV2 = fileIV2;
    this.fileIV3 = fileIV3;
    this.filePathTV1 = filePathTV1;
    this.filePathTV2 = filePathTV2;
    this.filePathTV3 = filePathTV3;
    this.lineOfBusinessEV = lineOfBusinessEV;
    this.lineOfBusinessErrTV = lineOfBusinessErrTV;
    this.main = main;
    this.merchantContactNumET = merchantContactNumET;
    this.merchanteContactErrTV = merchanteContactErrTV;
    this.nameAuthErrTV = nameAuthErrTV;
    this.nameOfAuthEV = nameOfAuthEV;
    this.panVatChooseFileTV = panVatChooseFileTV;
    this.panVatNoEV = panVatNoEV;
    this.panVatNumErrTV = panVatNumErrTV;
    this.signatureChooseFileTV = signatureChooseFileTV;
    this.submitBtn = submitBtn;
    this.toolbarItems = toolbarItems;
  }

  /**
   * Uses the library's default component. As with LayoutInflater.inflate, root supplies layout
   * parameters, and when attachToRoot is true the new tree is also added to root as a child.
   */
  @NonNull
  public static ActivityBecomeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBecomeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the resulting tree in one step, so the
    // returned object's fields already point at the new views.
    return ViewDataBinding.<ActivityBecomeMerchantBinding>inflateInternal(inflater, R.layout.activity_become_merchant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree gets no layout parameters from a parent and stays
   * detached until the caller adds it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBecomeMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBecomeMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, which is what makes this overload produce a detached tree.
    return ViewDataBinding.<ActivityBecomeMerchantBinding>inflateInternal(inflater, R.layout.activity_become_merchant, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout: returns a binding whose fields point into
   * that tree, using the default component.
   */
  public static ActivityBecomeMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityBecomeMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind looks the binding up by layout id and returns the general
    // ViewDataBinding type, so the result is cast to this class.
    return (ActivityBecomeMerchantBinding)bind(component, view, R.layout.activity_become_merchant);
  }
}
