/*
 * Exposes seven views of the help and support layout as public fields: a NestedScrollView root, a
 * recycler view of support types, a view-all text, a create-ticket text, a FAQ row with its image,
 * and myTicketLayout. Only the three-argument inflate is offered, so callers always choose the
 * parent and the attach flag. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentHelpAndSupportBinding extends ViewDataBinding {
    @NonNull
    public final TextView createTicketView;

    @NonNull
    public final ImageView faqIV;

    @NonNull
    public final LinearLayout faqLayout;

    /**
     * myTicketLayout is a TextView. The view at that id must be one, or the cast in the concrete
     * class fails.
     */
    @NonNull
    public final TextView myTicketLayout;

    /**
     * rootView is slot 0 of the concrete class, the same view that is the binding's root.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView supportTypeRecyclerView;

    @NonNull
    public final TextView viewAllSupportItemTV;

    /**
     * Parameter order does not follow the slot numbers in the subclass, so each cast there must
     * line up with its parameter, not its slot.
     */
    protected FragmentHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createTicketView, ImageView faqIV, LinearLayout faqLayout, TextView myTicketLayout, NestedScrollView rootView, RecyclerView supportTypeRecyclerView, TextView viewAllSupportItemTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTicketView = createTicketView;
        this.faqIV = faqIV;
        this.faqLayout = faqLayout;
        this.myTicketLayout = myTicketLayout;
        this.rootView = rootView;
        this.supportTypeRecyclerView = supportTypeRecyclerView;
        this.viewAllSupportItemTV = viewAllSupportItemTV;
    }

    @NonNull
    public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Binds fragment_help_and_support through the default component; there is no bind(View)
        // here, so an already inflated view cannot be wrapped through this class.
        return ViewDataBinding.<FragmentHelpAndSupportBinding>inflateInternal(inflater, R.layout.fragment_help_and_support, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
