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
        LAYOUT_IDS.put("layout/fragment_new_notification_0", R.layout.fragment_new_notification);
        LAYOUT_IDS.put("layout/activity_emi_calculator_0", R.layout.activity_emi_calculator);
        LAYOUT_IDS.put("layout/activity_interest_rate_0", R.layout.activity_interest_rate);
        LAYOUT_IDS.put("layout/activity_available_bus_list_0", R.layout.activity_available_bus_list);
        LAYOUT_IDS.put("layout/activity_bus_select_seat_0", R.layout.activity_bus_select_seat);
        LAYOUT_IDS.put("layout/activity_airlines_from_city_list_0", R.layout.activity_airlines_from_city_list);
        LAYOUT_IDS.put("layout/activity_airlines_to_city_list_0", R.layout.activity_airlines_to_city_list);
        LAYOUT_IDS.put("layout/airlines_from_city_list_layout_0", R.layout.airlines_from_city_list_layout);
        LAYOUT_IDS.put("layout/fragment_blank_transfer_fragments_details_0", R.layout.fragment_blank_transfer_fragments_details);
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
            case "layout/fragment_new_notification_0": return new com.nornerix.microbanking.databinding.FragmentNewNotificationBindingImpl(component, view);
            case "layout/activity_emi_calculator_0": return new com.nornerix.microbanking.databinding.ActivityEmiCalculatorBindingImpl(component, view);
            case "layout/activity_interest_rate_0": return new com.nornerix.microbanking.databinding.ActivityInterestRateBindingImpl(component, view);
            case "layout/activity_available_bus_list_0": return new com.nornerix.microbanking.databinding.ActivityAvailableBusListBindingImpl(component, view);
            case "layout/activity_bus_select_seat_0": return new com.nornerix.microbanking.databinding.ActivityBusSelectSeatBindingImpl(component, view);
            case "layout/activity_airlines_from_city_list_0": return new com.nornerix.microbanking.databinding.ActivityAirlinesFromCityListBindingImpl(component, view);
            case "layout/activity_airlines_to_city_list_0": return new com.nornerix.microbanking.databinding.ActivityAirlinesToCityListBindingImpl(component, view);
            case "layout/airlines_from_city_list_layout_0": return new com.nornerix.microbanking.databinding.AirlinesFromCityListLayoutBindingImpl(component, view);
            case "layout/fragment_blank_transfer_fragments_details_0": return new com.nornerix.microbanking.databinding.FragmentBlankTransferFragmentsDetailsBindingImpl(component, view);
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
