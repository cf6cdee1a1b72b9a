/*
 * Holds typed references to the three views of the fragment_transaction_analytics layout (two text
 * views and a linear layout) and inflates that layout into a binding. The inflate factory hands
 * the layout id to the data binding library, which builds the matching implementation subclass;
 * that subclass passes the views to the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class FragmentTransactionAnalyticsBinding extends ViewDataBinding {
    @NonNull
    public final TextView expenseNrsTV;

    @NonNull
    public final TextView incomingNrsTV;

    @NonNull
    public final LinearLayout transactionAnalyticsLayout;

    protected FragmentTransactionAnalyticsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expenseNrsTV, TextView incomingNrsTV, LinearLayout transactionAnalyticsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expenseNrsTV = expenseNrsTV;
        this.incomingNrsTV = incomingNrsTV;
        this.transactionAnalyticsLayout = transactionAnalyticsLayout;
    }

    /**
     * Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentTransactionAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTransactionAnalyticsBinding>inflateInternal(inflater, R.layout.fragment_transaction_analytics, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
