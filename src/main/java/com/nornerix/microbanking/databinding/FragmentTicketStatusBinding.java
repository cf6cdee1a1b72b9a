/*
 * Holds the ticket list RecyclerView and the no-data TextView of fragment_ticket_status, set once
 * in the constructor. Its single factory, inflate, takes an explicit parent and attach flag and
 * goes through inflateInternal with the default component.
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

public abstract class FragmentTicketStatusBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listOfTicketRV;

    @NonNull
    public final TextView noDataLayout;

    protected FragmentTicketStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listOfTicketRV, TextView noDataLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listOfTicketRV = listOfTicketRV;
        this.noDataLayout = noDataLayout;
    }

    @NonNull
    public static FragmentTicketStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root at once.
        return ViewDataBinding.<FragmentTicketStatusBinding>inflateInternal(inflater, R.layout.fragment_ticket_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
