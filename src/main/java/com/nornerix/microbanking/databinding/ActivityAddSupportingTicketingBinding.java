/*
 * Exposes the support ticket screen's main layout and toolbar. The sole entry point is inflate,
 * which builds a detached tree with the default component; no bind method exists, so an existing
 * view cannot be wrapped through this class.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ActivityAddSupportingTicketingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout supportMainLayout;

    @NonNull
    public final View toolbarId;

    protected ActivityAddSupportingTicketingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout supportMainLayout, View toolbarId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.supportMainLayout = supportMainLayout;
        this.toolbarId = toolbarId;
    }

    @NonNull
    public static ActivityAddSupportingTicketingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the root detached for the caller to attach.
        return ViewDataBinding.<ActivityAddSupportingTicketingBinding>inflateInternal(inflater, R.layout.activity_add_supporting_ticketing, null, false, DataBindingUtil.getDefaultComponent());
    }
}
