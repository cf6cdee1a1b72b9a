/*
 * Abstract holder for a ticket list row with title, description, support type, status and date
 * texts plus a plain status View, all exposed as final public fields. The single inflate factory
 * uses the default component with the support_ticket_list_items_layout id, so the concrete binding
 * for that layout fills every field.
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

import com.nornerix.microbanking.R;

public abstract class SupportTicketListItemsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTV;

    @NonNull
    public final TextView descriptionTV;

    @NonNull
    public final TextView supportStatusTypeTV;

    @NonNull
    public final TextView supportTypeTV;

    /**
     * This is a plain View rather than a TextView, so only View methods such as background changes
     * apply to it.
     */
    @NonNull
    public final View ticketStatusView;

    @NonNull
    public final TextView titleTV;

    /**
     * The six views are stored in alphabetical field order, once, from whatever the subclass found
     * in the tree.
     */
    protected SupportTicketListItemsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTV, TextView descriptionTV, TextView supportStatusTypeTV, TextView supportTypeTV, View ticketStatusView, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTV = dateTV;
        this.descriptionTV = descriptionTV;
        this.supportStatusTypeTV = supportStatusTypeTV;
        this.supportTypeTV = supportTypeTV;
        this.ticketStatusView = ticketStatusView;
        this.titleTV = titleTV;
    }

    @NonNull
    public static SupportTicketListItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row joins root immediately; otherwise root only shapes its
        // layout params.
        return ViewDataBinding.<SupportTicketListItemsLayoutBinding>inflateInternal(inflater, R.layout.support_ticket_list_items_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
