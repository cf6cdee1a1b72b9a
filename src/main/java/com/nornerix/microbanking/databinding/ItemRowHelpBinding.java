/*
 * Holds the icon, title and description views of the item_row_help layout and inflates that layout
 * through the data binding library, which returns the implementation subclass that fills these
 * fields through the protected constructor.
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

public abstract class ItemRowHelpBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTV;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final TextView titleTV;

    /**
     * Parameters follow alphabetical field order, so the two TextView arguments, descriptionTV and
     * titleTV, can be swapped without the compiler noticing.
     */
    protected ItemRowHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTV, ImageView iconIV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTV = descriptionTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @NonNull
    public static ItemRowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemRowHelpBinding>inflateInternal(inflater, R.layout.item_row_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
