/*
 * Declares the help and support screen's handles: the toolbar, a movable view, a header row with
 * ticket and live chat labels, the ViewPager and the root. Only inflate is offered, building a
 * detached tree with the default component; no bind method is provided.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornerix.microbanking.R;

public abstract class ActivityHelpAndSupportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerParent;

    @NonNull
    public final TextView liveChatTV;

    @NonNull
    public final View moveableView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ticketTV;

    @NonNull
    public final View toolbarId;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters come in alphabetical field order; the subclass passes its slots to match.
     */
    protected ActivityHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerParent, TextView liveChatTV, View moveableView, LinearLayout rootView, TextView ticketTV, View toolbarId, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerParent = headerParent;
        this.liveChatTV = liveChatTV;
        this.moveableView = moveableView;
        this.rootView = rootView;
        this.ticketTV = ticketTV;
        this.toolbarId = toolbarId;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the caller attaches the returned root.
        return ViewDataBinding.<ActivityHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_help_and_support, null, false, DataBindingUtil.getDefaultComponent());
    }
}
