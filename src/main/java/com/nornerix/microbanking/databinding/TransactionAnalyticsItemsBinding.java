/*
 * Holds the four views of the transaction analytics item layout: two text views for amount and
 * title, an icon and a linear progress indicator. Callers get an instance only through inflate,
 * and the constructor sets each final field once, so the references never change afterwards.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.nornerix.microbanking.R;

public abstract class TransactionAnalyticsItemsBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTV;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView titleTV;

    /**
     * The view arguments are the ones found in the inflated root and must not be null, as the
     * NonNull fields promise; the first three arguments go unchanged to ViewDataBinding.
     */
    protected TransactionAnalyticsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTV, ImageView iconIV, LinearProgressIndicator progressBar, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTV = amountTV;
        this.iconIV = iconIV;
        this.progressBar = progressBar;
        this.titleTV = titleTV;
    }

    @NonNull
    public static TransactionAnalyticsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item view comes
        // back unattached, which is what a list adapter needs.
        return ViewDataBinding.<TransactionAnalyticsItemsBinding>inflateInternal(inflater, R.layout.transaction_analytics_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
