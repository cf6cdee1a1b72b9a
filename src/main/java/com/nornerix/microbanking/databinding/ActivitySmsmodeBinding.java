/*
 * Abstract typed binding for the SMS mode layout, giving direct references to its user header,
 * balance views, two RecyclerViews and the SwipeRefreshLayout. Callers get an instance through
 * inflate or bind, both using the default binding component. The concrete subclass fills every
 * field once in its constructor, and the fields are final, so they never change afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.nornerix.microbanking.R;

/**
 * Views of activity_smsmode: SMS mode's user and account card, the my-account shortcuts and the
 * quick services, under pull to refresh.
 */
public abstract class ActivitySmsmodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView accruedInterestTV;

  @NonNull
  public final ImageView bankBannerIV;

  @NonNull
  public final TextView changeAccount;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout lvUserDetails;

  @NonNull
  public final RecyclerView myAccountRV;

  @NonNull
  public final TextView profileAccount;

  @NonNull
  public final TextView profileActualBalance;

  @NonNull
  public final TextView profileBalance;

  /**
   * profileVisibilityOff and profileVisibilityOn are two separate ImageViews; this binding sets
   * nothing on either, so which one shows is left to the caller.
   */
  @NonNull
  public final ImageView profileVisibilityOff;

  @NonNull
  public final ImageView profileVisibilityOn;

  @NonNull
  public final RecyclerView quickServicesRV;

  /**
   * The SwipeRefreshLayout is the layout root, so it is also the view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvusername;

  /**
   * Parameters come in alphabetical order of field name. The subclass must pass views in exactly
   * this order, because several share a type and a swap would still compile.
   */
  protected ActivitySmsmodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accruedInterestTV, ImageView bankBannerIV, TextView changeAccount, ImageView ivUser, LinearLayout lvUserDetails, RecyclerView myAccountRV, TextView profileAccount, TextView profileActualBalance, TextView profileBalance, ImageView profileVisibilityOff, ImageView profileVisibilityOn, RecyclerView quickServicesRV, SwipeRefreshLayout swipeRefresh, TextView tvusername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accruedInterestTV = accruedInterestTV;
    this.bankBannerIV = bankBannerIV;
    this.changeAccount = changeAccount;
    this.ivUser = ivUser;
    this.lvUserDetails = lvUserDetails;
    this.myAccountRV = myAccountRV;
    this.profileAccount = profileAccount;
    this.profileActualBalance = profileActualBalance;
    this.profileBalance = profileBalance;
    this.profileVisibilityOff = profileVisibilityOff;
    this.profileVisibilityOn = profileVisibilityOn;
    this.quickServicesRV = quickServicesRV;
    this.swipeRefresh = swipeRefresh;
    this.tvusername = tvusername;
  }

  @NonNull
  public static ActivitySmsmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySmsmodeBinding>inflateInternal(inflater, R.layout.activity_smsmode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmsmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached view whose root ignores parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivitySmsmodeBinding bind(@NonNull View view) {
    // Builds or returns the binding for a view already inflated from activity_smsmode, then casts
    // it to this type.
    return (ActivitySmsmodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_smsmode);
  }
}
