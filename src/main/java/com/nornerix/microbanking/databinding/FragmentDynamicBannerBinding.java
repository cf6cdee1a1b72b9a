/*
 * Holds the four views of the dynamic banner layout as public final fields: the root linear
 * layout, an image, and title and description texts. Callers fill these views directly, since the
 * binding defines no variables. Static inflate and bind methods tie the binding to
 * fragment_dynamic_banner through the default component. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Views of fragment_dynamic_banner: an event banner.
 */
public abstract class FragmentDynamicBannerBinding extends ViewDataBinding {
  /**
   * eventRoot is the same view as the binding's root, since the subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout eventRoot;

  @NonNull
  public final ImageView IVImage;

  @NonNull
  public final TextView TvDescription;

  @NonNull
  public final TextView TvTitle;

  /**
   * The parameters take description before title, which is not the order of the subclass's id
   * slots, so a subclass must pass each view to the matching parameter.
   */
  protected FragmentDynamicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout eventRoot, ImageView IVImage, TextView TvDescription, TextView TvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRoot = eventRoot;
    this.IVImage = IVImage;
    this.TvDescription = TvDescription;
    this.TvTitle = TvTitle;
  }

  @NonNull
  public static FragmentDynamicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDynamicBannerBinding>inflateInternal(inflater, R.layout.fragment_dynamic_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDynamicBannerBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_dynamic_banner, because bind looks the
    // binding up by that layout id.
    return (FragmentDynamicBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dynamic_banner);
  }
}
