package com.nornerix.microbanking;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the core: each binding layout's root tag "layout/<name>_0" to its
 * BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/activity_profile_nd_bank_detail_0", R.layout.activity_profile_nd_bank_detail);
        LAYOUT_IDS.put("layout/fragment_share_loan_nd_deposite_container_0", R.layout.fragment_share_loan_nd_deposite_container);
        LAYOUT_IDS.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
        LAYOUT_IDS.put("layout/fragment_loan_info_0", R.layout.fragment_loan_info);
        LAYOUT_IDS.put("layout/activity_loan_due_payment_0", R.layout.activity_loan_due_payment);
        LAYOUT_IDS.put("layout/fragment_account_detail_view_0", R.layout.fragment_account_detail_view);
        LAYOUT_IDS.put("layout/item_row_account_list_new_0", R.layout.item_row_account_list_new);
        LAYOUT_IDS.put("layout/fragment_share_account_detail_0", R.layout.fragment_share_account_detail);
        LAYOUT_IDS.put("layout/row_profile_items_0", R.layout.row_profile_items);
        LAYOUT_IDS.put("layout/fragment_response_new_0", R.layout.fragment_response_new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (tag.toString()) {
            case "layout/activity_profile_nd_bank_detail_0": return new com.nornerix.microbanking.databinding.ActivityProfileNdBankDetailBindingImpl(component, view);
            case "layout/fragment_share_loan_nd_deposite_container_0": return new com.nornerix.microbanking.databinding.FragmentShareLoanNdDepositeContainerBindingImpl(component, view);
            case "layout/fragment_deposit_0": return new com.nornerix.microbanking.databinding.FragmentDepositBindingImpl(component, view);
            case "layout/fragment_loan_info_0": return new com.nornerix.microbanking.databinding.FragmentLoanInfoBindingImpl(component, view);
            case "layout/activity_loan_due_payment_0": return new com.nornerix.microbanking.databinding.ActivityLoanDuePaymentBindingImpl(component, view);
            case "layout/fragment_account_detail_view_0": return new com.nornerix.microbanking.databinding.FragmentAccountDetailViewBindingImpl(component, view);
            case "layout/item_row_account_list_new_0": return new com.nornerix.microbanking.databinding.ItemRowAccountListNewBindingImpl(component, view);
            case "layout/fragment_share_account_detail_0": return new com.nornerix.microbanking.databinding.FragmentShareAccountDetailBindingImpl(component, view);
            case "layout/row_profile_items_0": return new com.nornerix.microbanking.databinding.RowProfileItemsBindingImpl(component, view);
            case "layout/fragment_response_new_0": return new com.nornerix.microbanking.databinding.FragmentResponseNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bankingeservice, "bankingeservice");
            sKeys.put(BR.paymentdetailModel, "paymentdetailModel");
            sKeys.put(BR.topupmodel, "topupmodel");
        }
    }
}
