/*
 * Abstract holder for the support type list layout's root LinearLayout, its RecyclerView and its
 * toolbar view, all set once by the subclass constructor. It has no inflate or bind helpers, so
 * instances come only from the concrete subclass.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySupportTypeListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView supportyTypeRV;

    @NonNull
    public final View toolbarLayout;

    protected ActivitySupportTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, RecyclerView supportyTypeRV, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.supportyTypeRV = supportyTypeRV;
        this.toolbarLayout = toolbarLayout;
    }
}
