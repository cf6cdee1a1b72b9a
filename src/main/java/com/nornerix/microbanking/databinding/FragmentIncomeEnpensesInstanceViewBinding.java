/*
 * Exposes the transaction analytics recycler view of fragment_income_enpenses_instance_view and
 * inflates that layout through the default component. Only the three-argument inflate exists, so
 * callers must give the parent and the attach flag.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentIncomeEnpensesInstanceViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView transactionAnalyticsRV;

    /**
     * Stores the recycler view passed by the subclass, which is also the layout's root.
     */
    protected FragmentIncomeEnpensesInstanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView transactionAnalyticsRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionAnalyticsRV = transactionAnalyticsRV;
    }

    @NonNull
    public static FragmentIncomeEnpensesInstanceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentIncomeEnpensesInstanceViewBinding>inflateInternal(inflater, R.layout.fragment_income_enpenses_instance_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
