/*
 * Abstract typed binding for the ticket status layout. Under a root LinearLayout it holds a header
 * with three status TextViews and a movable view, a toolbar and a ViewPager. The single inflate
 * builds it with the default component and no parent.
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

public abstract class ActivityTicketStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView allTV;

    @NonNull
    public final LinearLayout headerParent;

    /**
     * Typed only as View, so callers get only the generic View methods on it.
     */
    @NonNull
    public final View moveableView;

    @NonNull
    public final TextView openTV;

    @NonNull
    public final TextView resolvedTV;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View toolbarId;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes views in alphabetical field order, and the subclass must pass them in exactly that
     * order.
     */
    protected ActivityTicketStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allTV, LinearLayout headerParent, View moveableView, TextView openTV, TextView resolvedTV, LinearLayout rootView, View toolbarId, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTV = allTV;
        this.headerParent = headerParent;
        this.moveableView = moveableView;
        this.openTV = openTV;
        this.resolvedTV = resolvedTV;
        this.rootView = rootView;
        this.toolbarId = toolbarId;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTicketStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is not attached, and the
        // caller must place it, for example through setContentView.
        return ViewDataBinding.<ActivityTicketStatusBinding>inflateInternal(inflater, R.layout.activity_ticket_status, null, false, DataBindingUtil.getDefaultComponent());
    }
}
