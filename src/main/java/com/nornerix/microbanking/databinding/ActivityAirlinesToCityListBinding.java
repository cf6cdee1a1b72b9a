/*
 * Gives typed access to the views of the activity_airlines_to_city_list layout: a back button, a
 * title, a city search field, a RecyclerView and the root LinearLayout. An instance comes from one
 * of the inflate overloads, or from bind on a view already inflated from that layout. Each path
 * hands R.layout.activity_airlines_to_city_list to ViewDataBinding, and the protected constructor
 * stores the five views in final fields. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class ActivityAirlinesToCityListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout parentLayoutColor;

    @NonNull
    public final EditText searchCityNameED;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final RecyclerView toCityRv;

    /**
     * Each field is set once here and never reassigned, so the references stay tied to the view
     * tree under _root.
     */
    protected ActivityAirlinesToCityListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backBtn, LinearLayout parentLayoutColor,
            EditText searchCityNameED, TextView titleName, RecyclerView toCityRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.parentLayoutColor = parentLayoutColor;
        this.searchCityNameED = searchCityNameED;
        this.titleName = titleName;
        this.toCityRv = toCityRv;
    }

    @NonNull
    public static ActivityAirlinesToCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAirlinesToCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the inflater uses root only to build layout
        // parameters for the new views and does not add them to it.
        return ViewDataBinding.<ActivityAirlinesToCityListBinding>inflateInternal(inflater, R.layout.activity_airlines_to_city_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAirlinesToCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAirlinesToCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means no parent layout parameters are applied and nothing is attached, so
        // the caller must add the returned root to a container.
        return ViewDataBinding.<ActivityAirlinesToCityListBinding>inflateInternal(inflater, R.layout.activity_airlines_to_city_list, null, false, component);
    }

    public static ActivityAirlinesToCityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAirlinesToCityListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup by view and layout id yields a general ViewDataBinding, which the cast
        // narrows to this type.
        return (ActivityAirlinesToCityListBinding)bind(component, view, R.layout.activity_airlines_to_city_list);
    }
}
