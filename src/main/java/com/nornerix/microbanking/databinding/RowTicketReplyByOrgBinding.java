/*
 * Abstract holder for a reply row's date and description texts, exposed as final public fields.
 * The single inflate factory uses the default component with the row_ticket_reply_by_org layout
 * id, so the binding created for that layout fills both fields.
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

public abstract class RowTicketReplyByOrgBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once by the constructor.
     */
    @NonNull
    public final TextView dateTV;

    @NonNull
    public final TextView descriptionTV;

    /**
     * The subclass passes dateTV first and descriptionTV second, matching the field order.
     */
    protected RowTicketReplyByOrgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTV, TextView descriptionTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTV = dateTV;
        this.descriptionTV = descriptionTV;
    }

    @NonNull
    public static RowTicketReplyByOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller must add the returned root to its parent itself.
        return ViewDataBinding.<RowTicketReplyByOrgBinding>inflateInternal(inflater, R.layout.row_ticket_reply_by_org, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
