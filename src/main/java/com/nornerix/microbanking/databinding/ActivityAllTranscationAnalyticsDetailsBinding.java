/*
 * Gives typed access to the 22 views of the activity_all_transcation_analytics_details layout.
 * These include two CircularProgressIndicator rings with their percentage and amount texts, a
 * CardView detail area, a ViewPager and the root RelativeLayout main. Callers get an instance from
 * an inflate overload, or from bind on a view already inflated from this layout. Each path passes
 * R.layout.activity_all_transcation_analytics_details to ViewDataBinding, and the protected
 * constructor copies every view into a final field. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.nornerix.microbanking.R;

public abstract class ActivityAllTranscationAnalyticsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentMonthTV;

    @NonNull
    public final CardView detailView;

    @NonNull
    public final TextView expensesTV;

    @NonNull
    public final RelativeLayout firstView;

    @NonNull
    public final LinearLayout headerParent;

    @NonNull
    public final TextView incomeTV;

    @NonNull
    public final RelativeLayout incomingLayout;

    @NonNull
    public final TextView incomingPercentageTV;

    /**
     * Holds the ring paired with incomingPercentageTV and totalIncomingAmountTV;
     * outgoingProgressBar plays the same part for the outgoing side.
     */
    @NonNull
    public final CircularProgressIndicator incomingProgressBar;

    @NonNull
    public final RelativeLayout main;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View moveableView;

    @NonNull
    public final TextView outgoingPercentageTV;

    @NonNull
    public final CircularProgressIndicator outgoingProgressBar;

    @NonNull
    public final RelativeLayout secondView;

    /**
     * Also a plain View, so a caller needing a more specific toolbar type has to cast it.
     */
    @NonNull
    public final View toolbarID;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView totalAmountTV;

    @NonNull
    public final TextView totalIncomingAmountTV;

    @NonNull
    public final TextView totalOutgoingAmountTV;

    @NonNull
    public final TextView totalOutgoingTV;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Nine are TextView and
     * five RelativeLayout, so swapping two arguments of the same type would still compile while
     * binding the wrong views; the calling constructor must match this order exactly.
     */
    protected ActivityAllTranscationAnalyticsDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView currentMonthTV, CardView detailView,
            TextView expensesTV, RelativeLayout firstView, LinearLayout headerParent,
            TextView incomeTV, RelativeLayout incomingLayout, TextView incomingPercentageTV,
            CircularProgressIndicator incomingProgressBar, RelativeLayout main, View moveableView,
            TextView outgoingPercentageTV, CircularProgressIndicator outgoingProgressBar,
            RelativeLayout secondView, View toolbarID, RelativeLayout topBar, LinearLayout topView,
            TextView totalAmountTV, TextView totalIncomingAmountTV, TextView totalOutgoingAmountTV,
            TextView totalOutgoingTV, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentMonthTV = currentMonthTV;
        this.detailView = detailView;
        this.expensesTV = expensesTV;
        this.firstView = firstView;
        this.headerParent = headerParent;
        this.incomeTV = incomeTV;
        this.incomingLayout = incomingLayout;
        this.incomingPercentageTV = incomingPercentageTV;
        this.incomingProgressBar = incomingProgressBar;
        this.main = main;
        this.moveableView = moveableView;
        this.outgoingPercentageTV = outgoingPercentageTV;
        this.outgoingProgressBar = outgoingProgressBar;
        this.secondView = secondView;
        this.toolbarID = toolbarID;
        this.topBar = topBar;
        this.topView = topView;
        this.totalAmountTV = totalAmountTV;
        this.totalIncomingAmountTV = totalIncomingAmountTV;
        this.totalOutgoingAmountTV = totalOutgoingAmountTV;
        this.totalOutgoingTV = totalOutgoingTV;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAllTranscationAnalyticsDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllTranscationAnalyticsDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // A non-null root with attachToRoot false supplies layout parameters from the parent
        // without adding the new views to it.
        return ViewDataBinding.<ActivityAllTranscationAnalyticsDetailsBinding>inflateInternal(inflater, R.layout.activity_all_transcation_analytics_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAllTranscationAnalyticsDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllTranscationAnalyticsDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root applies no parent layout parameters and attaches nothing, so the caller must
        // add the returned root to a container.
        return ViewDataBinding.<ActivityAllTranscationAnalyticsDetailsBinding>inflateInternal(inflater, R.layout.activity_all_transcation_analytics_details, null, false, component);
    }

    public static ActivityAllTranscationAnalyticsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllTranscationAnalyticsDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general binding found for this view and layout id to this type.
        return (ActivityAllTranscationAnalyticsDetailsBinding)bind(component, view, R.layout.activity_all_transcation_analytics_details);
    }
}
