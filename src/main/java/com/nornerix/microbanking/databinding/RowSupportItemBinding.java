/*
 * Abstract holder for a support row's icon and title, exposed as final public fields. The only
 * factory here inflates row_support_item with the default component, so the concrete binding for
 * that layout id fills the fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class RowSupportItemBinding extends ViewDataBinding {
    /**
     * Set once by the constructor, like titleTV below.
     */
    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final TextView titleTV;

    /**
     * The subclass passes views it has already pulled from the inflated tree.
     */
    protected RowSupportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @NonNull
    public static RowSupportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the row
        // later.
        return ViewDataBinding.<RowSupportItemBinding>inflateInternal(inflater, R.layout.row_support_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
