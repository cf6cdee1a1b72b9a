/*
 * Abstract holder for a ticket row's date, description, support type and title texts plus a nested
 * RecyclerView, all exposed as final public fields. The single inflate factory uses the default
 * component and the row_ticket_by_user layout id, so the concrete binding for that layout fills
 * the fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class RowTicketByUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTV;

    @NonNull
    public final TextView descriptionTV;

    /**
     * This is a nested list inside the row; it needs its own adapter and layout manager, which
     * this class never sets.
     */
    @NonNull
    public final RecyclerView screensRV;

    @NonNull
    public final TextView supportTypeTV;

    @NonNull
    public final TextView titleTV;

    /**
     * Views arrive already found in the tree and are stored once here in field order.
     */
    protected RowTicketByUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTV, TextView descriptionTV, RecyclerView screensRV, TextView supportTypeTV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTV = dateTV;
        this.descriptionTV = descriptionTV;
        this.screensRV = screensRV;
        this.supportTypeTV = supportTypeTV;
        this.titleTV = titleTV;
    }

    @NonNull
    public static RowTicketByUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Setting attachToRoot to true adds the row to root at once; if it is false, root only
        // shapes its layout params.
        return ViewDataBinding.<RowTicketByUserBinding>inflateInternal(inflater, R.layout.row_ticket_by_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
