/*
 * Gives typed access to the views of the activity_available_bus_list layout: previous and next
 * date arrows, the selected-date text, a bus RecyclerView, a no-data view, an info row, a toolbar
 * view and the root LinearLayout. An instance comes from an inflate overload, or from bind on a
 * view already inflated from this layout. Each path passes R.layout.activity_available_bus_list to
 * ViewDataBinding, and the protected constructor keeps the eight views in final fields. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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

import com.nornerix.microbanking.R;

public abstract class ActivityAvailableBusListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dateAfter;

    @NonNull
    public final ImageView dateBefore;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * A plain View, so switching what it shows is limited to View methods such as setVisibility
     * unless it is cast.
     */
    @NonNull
    public final View noDataFoundLayout;

    @NonNull
    public final RecyclerView recyclerSelectBus;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView tvSelectedDate;

    /**
     * dateAfter and dateBefore are both ImageView, and infoLayout and rootLayout are both
     * LinearLayout, so a swapped pair would compile yet bind the wrong views.
     */
    protected ActivityAvailableBusListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView dateAfter, ImageView dateBefore,
            LinearLayout infoLayout, View noDataFoundLayout, RecyclerView recyclerSelectBus,
            LinearLayout rootLayout, View toolbar, TextView tvSelectedDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateAfter = dateAfter;
        this.dateBefore = dateBefore;
        this.infoLayout = infoLayout;
        this.noDataFoundLayout = noDataFoundLayout;
        this.recyclerSelectBus = recyclerSelectBus;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvSelectedDate = tvSelectedDate;
    }

    @NonNull
    public static ActivityAvailableBusListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAvailableBusListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the views are not added
        // to it.
        return ViewDataBinding.<ActivityAvailableBusListBinding>inflateInternal(inflater, R.layout.activity_available_bus_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAvailableBusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAvailableBusListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root attaches nothing, so the caller must place the returned root itself.
        return ViewDataBinding.<ActivityAvailableBusListBinding>inflateInternal(inflater, R.layout.activity_available_bus_list, null, false, component);
    }

    public static ActivityAvailableBusListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAvailableBusListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the general binding found for this view and layout id to this type.
        return (ActivityAvailableBusListBinding)bind(component, view, R.layout.activity_available_bus_list);
    }
}
