/*
 * Abstract holder for the ticket status details layout: its root LinearLayout named main, a
 * toolbar view and the RecyclerView of details, each assigned once by the subclass constructor. It
 * declares no inflate or bind methods.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTicketStatusDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView detailRecyclerView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final View toolbarId;

    protected ActivityTicketStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView detailRecyclerView, LinearLayout main, View toolbarId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailRecyclerView = detailRecyclerView;
        this.main = main;
        this.toolbarId = toolbarId;
    }
}
