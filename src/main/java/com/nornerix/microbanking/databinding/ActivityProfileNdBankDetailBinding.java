/*
 * Holds typed references to the six views of the activity_profile_nd_bank_detail layout: a back
 * ImageView, a title TextView, a TabLayout, a ViewPager and two RelativeLayouts. The concrete
 * binding calls the protected constructor once with views it has located, and the final fields
 * keep them for the binding's life. The inflate and bind factories hand this layout id to
 * ViewDataBinding, which returns that binding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.microbanking.R;

@SuppressWarnings("unused")
public abstract class ActivityProfileNdBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layoutColor;

  /**
   * The tabs are not linked to viewPager here; any pairing of the two is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout topView;

  /**
   * No adapter is set by this binding, so the pager shows no pages until the caller supplies one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * backBtn, titleName and the two RelativeLayouts are easy to swap by mistake, because the
   * compiler checks only their types.
   */
  protected ActivityProfileNdBankDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, RelativeLayout layoutColor, TabLayout tabLayout,
      TextView titleName, RelativeLayout topView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.layoutColor = layoutColor;
    this.tabLayout = tabLayout;
    this.titleName = titleName;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityProfileNdBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileNdBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is added
    // to root.
    return ViewDataBinding.<ActivityProfileNdBankDetailBinding>inflateInternal(inflater, R.layout.activity_profile_nd_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileNdBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileNdBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ActivityProfileNdBankDetailBinding>inflateInternal(inflater, R.layout.activity_profile_nd_bank_detail, null, false, component);
  }

  public static ActivityProfileNdBankDetailBinding bind(@NonNull View view) {
    // The view should be the root of an activity_profile_nd_bank_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileNdBankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProfileNdBankDetailBinding)bind(component, view, R.layout.activity_profile_nd_bank_detail);
  }
}
