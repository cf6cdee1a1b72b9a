/*
 * Turns an inflated binding layout's root view into its binding object for the data binding
 * library. LAYOUT_IDS maps each root tag to its layout id. getDataBinder first checks that the
 * requested layout id is one of those values, then picks the BindingImpl by the view's tag, so the
 * map and the switch must list exactly the same tags. getLayoutId reads the map the other way,
 * from tag to id. convertBrIdToString names BR ids through InnerBrLookup, and collectDependencies
 * hands the base-adapters mapper to whatever merges this one. The only state is the static tables,
 * which are filled once and only read afterwards.
 */
package com.nornerix.microbanking;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.nornerix.microbanking.databinding.ActivityAddSupportingTicketingBindingImpl;
import com.nornerix.microbanking.databinding.ActivityAllTranscationAnalyticsDetailsBindingImpl;
import com.nornerix.microbanking.databinding.ActivityHelpAndSupportBindingImpl;
import com.nornerix.microbanking.databinding.ActivitySupportTypeListBindingImpl;
import com.nornerix.microbanking.databinding.ActivityTicketStatusBindingImpl;
import com.nornerix.microbanking.databinding.ActivityTicketStatusDetailsBindingImpl;
import com.nornerix.microbanking.databinding.FragmentAddticketBindingImpl;
import com.nornerix.microbanking.databinding.FragmentHelpAndSupportBindingImpl;
import com.nornerix.microbanking.databinding.FragmentImageViewBindingImpl;
import com.nornerix.microbanking.databinding.FragmentIncomeEnpensesInstanceViewBindingImpl;
import com.nornerix.microbanking.databinding.FragmentTicketStatusBindingImpl;
import com.nornerix.microbanking.databinding.FragmentTransactionAnalyticsBindingImpl;
import com.nornerix.microbanking.databinding.FullImageViewLayoutBindingImpl;
import com.nornerix.microbanking.databinding.ItemRowHelpBindingImpl;
import com.nornerix.microbanking.databinding.ProblemsScreenShortsLayoutBindingImpl;
import com.nornerix.microbanking.databinding.RowSupportItemBindingImpl;
import com.nornerix.microbanking.databinding.RowTicketByUserBindingImpl;
import com.nornerix.microbanking.databinding.RowTicketReplyByOrgBindingImpl;
import com.nornerix.microbanking.databinding.SupportTicketListItemsLayoutBindingImpl;
import com.nornerix.microbanking.databinding.TransactionAnalyticsItemsBindingImpl;
import com.nornerix.microbanking.databinding.AccountDetailsLayoutSample1BindingImpl;
import com.nornerix.microbanking.databinding.ActivityRelationshipSelectionViewBindingImpl;
import com.nornerix.microbanking.databinding.ActivityPackageList2BindingImpl;

/**
 * Data binding mapper of the core: each binding layout's root tag "layout/<name>_0" to its
 * BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Key is the root view's tag, "layout/" plus the layout name plus "_0"; value is that layout's
     * id. Filled once by the static block below and then only read, by getDataBinder's entry check
     * and by getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Every key put here needs a case with the very same string in getDataBinder's switch.
        // Without one, getDataBinder accepts the layout id and then throws for the tag. Names are
        // spelled exactly as the layout files are, e.g. problems_screen_shorts_layout.
        LAYOUT_IDS.put("layout/activity_help_and_support_0", R.layout.activity_help_and_support);
        LAYOUT_IDS.put("layout/activity_support_type_list_0", R.layout.activity_support_type_list);
        LAYOUT_IDS.put("layout/problems_screen_shorts_layout_0", R.layout.problems_screen_shorts_layout);
        LAYOUT_IDS.put("layout/item_row_help_0", R.layout.item_row_help);
        LAYOUT_IDS.put("layout/row_support_item_0", R.layout.row_support_item);
        LAYOUT_IDS.put("layout/activity_ticket_status_0", R.layout.activity_ticket_status);
        LAYOUT_IDS.put("layout/activity_ticket_status_details_0", R.layout.activity_ticket_status_details);
        LAYOUT_IDS.put("layout/fragment_image_view_0", R.layout.fragment_image_view);
        LAYOUT_IDS.put("layout/support_ticket_list_items_layout_0", R.layout.support_ticket_list_items_layout);
        LAYOUT_IDS.put("layout/row_ticket_by_user_0", R.layout.row_ticket_by_user);
        LAYOUT_IDS.put("layout/row_ticket_reply_by_org_0", R.layout.row_ticket_reply_by_org);
        LAYOUT_IDS.put("layout/fragment_ticket_status_0", R.layout.fragment_ticket_status);
        LAYOUT_IDS.put("layout/fragment_help_and_support_0", R.layout.fragment_help_and_support);
        LAYOUT_IDS.put("layout/activity_add_supporting_ticketing_0", R.layout.activity_add_supporting_ticketing);
        LAYOUT_IDS.put("layout/fragment_addticket_0", R.layout.fragment_addticket);
        // Keys such as fragment_income_enpenses_instance_view and
        // activity_all_transcation_analytics_details must stay spelled as they are, since each
        // must equal both the tag in its layout and the case label below; changing one side alone
        // breaks the lookup.
        LAYOUT_IDS.put("layout/fragment_transaction_analytics_0", R.layout.fragment_transaction_analytics);
        LAYOUT_IDS.put("layout/fragment_income_enpenses_instance_view_0", R.layout.fragment_income_enpenses_instance_view);
        LAYOUT_IDS.put("layout/full_image_view_layout_0", R.layout.full_image_view_layout);
        LAYOUT_IDS.put("layout/activity_all_transcation_analytics_details_0", R.layout.activity_all_transcation_analytics_details);
        LAYOUT_IDS.put("layout/transaction_analytics_items_0", R.layout.transaction_analytics_items);
        // From this entry on, the switch builds each binding through its fully qualified
        // BindingImpl name instead of an import. Adding a layout means one put here and one
        // matching case there, and nothing else in this class.
        LAYOUT_IDS.put("layout/fragment_new_notification_0", R.layout.fragment_new_notification);
        LAYOUT_IDS.put("layout/activity_emi_calculator_0", R.layout.activity_emi_calculator);
        LAYOUT_IDS.put("layout/activity_interest_rate_0", R.layout.activity_interest_rate);
        // The bus list and seat grid layouts are mapped here; e.g. a root tagged
        // "layout/activity_bus_select_seat_0" gets ActivityBusSelectSeatBindingImpl from the
        // switch.
        LAYOUT_IDS.put("layout/activity_available_bus_list_0", R.layout.activity_available_bus_list);
        LAYOUT_IDS.put("layout/activity_bus_select_seat_0", R.layout.activity_bus_select_seat);
        LAYOUT_IDS.put("layout/activity_airlines_from_city_list_0", R.layout.activity_airlines_from_city_list);
        LAYOUT_IDS.put("layout/activity_airlines_to_city_list_0", R.layout.activity_airlines_to_city_list);
        LAYOUT_IDS.put("layout/airlines_from_city_list_layout_0", R.layout.airlines_from_city_list_layout);
        LAYOUT_IDS.put("layout/fragment_blank_transfer_fragments_details_0", R.layout.fragment_blank_transfer_fragments_details);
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
        // A repeated key would keep only the later id, since HashMap.put replaces the old value,
        // so each layout needs its own distinct key.
        LAYOUT_IDS.put("layout/activity_insurance_details_0", R.layout.activity_insurance_details);
        LAYOUT_IDS.put("layout/fragment_life_insurance_0", R.layout.fragment_life_insurance);
        LAYOUT_IDS.put("layout/fragment_arhant_insurance_0", R.layout.fragment_arhant_insurance);
        LAYOUT_IDS.put("layout/activity_select_office_0", R.layout.activity_select_office);
        LAYOUT_IDS.put("layout/row_bank_transfer_option_0", R.layout.row_bank_transfer_option);
        LAYOUT_IDS.put("layout/activity_become_merchant_0", R.layout.activity_become_merchant);
        LAYOUT_IDS.put("layout/activity_merchant_list_view_0", R.layout.activity_merchant_list_view);
        LAYOUT_IDS.put("layout/activity_add_deposit_0", R.layout.activity_add_deposit);
        LAYOUT_IDS.put("layout/activity_add_deposit_bank_selection_view_0", R.layout.activity_add_deposit_bank_selection_view);
        LAYOUT_IDS.put("layout/fragment_add_deposit_bank_list_0", R.layout.fragment_add_deposit_bank_list);
        LAYOUT_IDS.put("layout/fragment_add_deposit_options_view_0", R.layout.fragment_add_deposit_options_view);
        LAYOUT_IDS.put("layout/add_deposit_option_item_0", R.layout.add_deposit_option_item);
        LAYOUT_IDS.put("layout/bank_item_grid_0", R.layout.bank_item_grid);
        LAYOUT_IDS.put("layout/fragment_user_account_0", R.layout.fragment_user_account);
        // These three are the later entries whose BindingImpl classes are imported rather than
        // fully qualified in the switch; either form works as long as the class name is right.
        LAYOUT_IDS.put("layout/account_details_layout_sample1_0", R.layout.account_details_layout_sample1);
        LAYOUT_IDS.put("layout/activity_relationship_selection_view_0", R.layout.activity_relationship_selection_view);
        LAYOUT_IDS.put("layout/activity_package_list2_0", R.layout.activity_package_list2);
        LAYOUT_IDS.put("layout/activity_remittance_service_provider_view_0", R.layout.activity_remittance_service_provider_view);
        LAYOUT_IDS.put("layout/row_remittance_service_provider_0", R.layout.row_remittance_service_provider);
        LAYOUT_IDS.put("layout/activity_receive_money_0", R.layout.activity_receive_money);
        LAYOUT_IDS.put("layout/activity_ime_remit_receive_0", R.layout.activity_ime_remit_receive);
        LAYOUT_IDS.put("layout/activity_ime_remit_receive_detail_0", R.layout.activity_ime_remit_receive_detail);
        // Mapped like any other entry; e.g. getLayoutId("layout/picker_view_0") returns
        // picker_view's id.
        LAYOUT_IDS.put("layout/picker_view_0", R.layout.picker_view);
        LAYOUT_IDS.put("layout/row_generic_selection_0", R.layout.row_generic_selection);
        LAYOUT_IDS.put("layout/activity_pay_smart_sapati_0", R.layout.activity_pay_smart_sapati);
        LAYOUT_IDS.put("layout/activity_request_smart_sapati_0", R.layout.activity_request_smart_sapati);
        LAYOUT_IDS.put("layout/fragment_smart_loan_0", R.layout.fragment_smart_loan);
        LAYOUT_IDS.put("layout/fragment_graph_and_transaction_0", R.layout.fragment_graph_and_transaction);
        LAYOUT_IDS.put("layout/activity_ibank_view_0", R.layout.activity_ibank_view);
        LAYOUT_IDS.put("layout/fragment_dynamic_banner_0", R.layout.fragment_dynamic_banner);
        LAYOUT_IDS.put("layout/activity_smsmode_0", R.layout.activity_smsmode);
        // Last entry; getDataBinder returns null for any layout id not put in this block.
        LAYOUT_IDS.put("layout/sms_mode_accounttype_sample_layout_0", R.layout.sms_mode_accounttype_sample_layout);
    }

    /**
     * Entry point for one root view. It returns null for a layout id that is not in the map, so a
     * merged mapper can try its other mappers. For a known id it requires the view's tag and
     * builds the binding that tag names.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // containsValue scans the entries because the map is keyed by tag, not by id; e.g. an id
        // from another module's layout is not found here and gets null.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        // Binding layouts carry this tag on their root view. Without it the mapper cannot tell
        // which binding to build, so a null tag throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag alone chooses the binding; layoutId serves only the entry check above and the
        // error message. Matching is exact, so "layout/item_row_help_0" matches while
        // "layout/item_row_help_1", or the same tag in other letter case, reaches the throw.
        switch (tag.toString()) {
            // Trace: activity_help_and_support's layout id with a root tagged
            // "layout/activity_help_and_support_0" passes the entry check, matches here and yields
            // ActivityHelpAndSupportBindingImpl built from the component and the view.
            case "layout/activity_help_and_support_0":
                return new ActivityHelpAndSupportBindingImpl(component, view);
            case "layout/activity_support_type_list_0":
                return new ActivitySupportTypeListBindingImpl(component, view);
            case "layout/problems_screen_shorts_layout_0":
                return new ProblemsScreenShortsLayoutBindingImpl(component, view);
            case "layout/item_row_help_0":
                return new ItemRowHelpBindingImpl(component, view);
            case "layout/row_support_item_0":
                return new RowSupportItemBindingImpl(component, view);
            case "layout/activity_ticket_status_0":
                return new ActivityTicketStatusBindingImpl(component, view);
            case "layout/activity_ticket_status_details_0":
                return new ActivityTicketStatusDetailsBindingImpl(component, view);
            case "layout/fragment_image_view_0":
                return new FragmentImageViewBindingImpl(component, view);
            case "layout/support_ticket_list_items_layout_0":
                return new SupportTicketListItemsLayoutBindingImpl(component, view);
            case "layout/row_ticket_by_user_0":
                return new RowTicketByUserBindingImpl(component, view);
            case "layout/row_ticket_reply_by_org_0":
                return new RowTicketReplyByOrgBindingImpl(component, view);
            case "layout/fragment_ticket_status_0":
                return new FragmentTicketStatusBindingImpl(component, view);
            case "layout/fragment_help_and_support_0":
                return new FragmentHelpAndSupportBindingImpl(component, view);
            case "layout/activity_add_supporting_ticketing_0":
                return new ActivityAddSupportingTicketingBindingImpl(component, view);
            case "layout/fragment_addticket_0":
                return new FragmentAddticketBindingImpl(component, view);
            case "layout/fragment_transaction_analytics_0":
                return new FragmentTransactionAnalyticsBindingImpl(component, view);
            case "layout/fragment_income_enpenses_instance_view_0":
                return new FragmentIncomeEnpensesInstanceViewBindingImpl(component, view);
            case "layout/full_image_view_layout_0":
                return new FullImageViewLayoutBindingImpl(component, view);
            case "layout/activity_all_transcation_analytics_details_0":
                return new ActivityAllTranscationAnalyticsDetailsBindingImpl(component, view);
            case "layout/transaction_analytics_items_0":
                return new TransactionAnalyticsItemsBindingImpl(component, view);
            // From here on, cases name their BindingImpl in full, so they need no import. Each
            // label must still equal its map key character for character.
            case "layout/fragment_new_notification_0": return new com.nornerix.microbanking.databinding.FragmentNewNotificationBindingImpl(component, view);
            case "layout/activity_emi_calculator_0": return new com.nornerix.microbanking.databinding.ActivityEmiCalculatorBindingImpl(component, view);
            case "layout/activity_interest_rate_0": return new com.nornerix.microbanking.databinding.ActivityInterestRateBindingImpl(component, view);
            // E.g. a root tagged "layout/activity_available_bus_list_0" yields
            // ActivityAvailableBusListBindingImpl; the bus layouts need nothing else in this
            // class.
            case "layout/activity_available_bus_list_0": return new com.nornerix.microbanking.databinding.ActivityAvailableBusListBindingImpl(component, view);
            case "layout/activity_bus_select_seat_0": return new com.nornerix.microbanking.databinding.ActivityBusSelectSeatBindingImpl(component, view);
            case "layout/activity_airlines_from_city_list_0": return new com.nornerix.microbanking.databinding.ActivityAirlinesFromCityListBindingImpl(component, view);
            case "layout/activity_airlines_to_city_list_0": return new com.nornerix.microbanking.databinding.ActivityAirlinesToCityListBindingImpl(component, view);
            case "layout/airlines_from_city_list_layout_0": return new com.nornerix.microbanking.databinding.AirlinesFromCityListLayoutBindingImpl(component, view);
            case "layout/fragment_blank_transfer_fragments_details_0": return new com.nornerix.microbanking.databinding.FragmentBlankTransferFragmentsDetailsBindingImpl(component, view);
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
            case "layout/activity_insurance_details_0": return new com.nornerix.microbanking.databinding.ActivityInsuranceDetailsBindingImpl(component, view);
            case "layout/fragment_life_insurance_0": return new com.nornerix.microbanking.databinding.FragmentLifeInsuranceBindingImpl(component, view);
            case "layout/fragment_arhant_insurance_0": return new com.nornerix.microbanking.databinding.FragmentArhantInsuranceBindingImpl(component, view);
            case "layout/activity_select_office_0": return new com.nornerix.microbanking.databinding.ActivitySelectOfficeBindingImpl(component, view);
            case "layout/row_bank_transfer_option_0": return new com.nornerix.microbanking.databinding.RowBankTransferOptionBindingImpl(component, view);
            case "layout/activity_become_merchant_0": return new com.nornerix.microbanking.databinding.ActivityBecomeMerchantBindingImpl(component, view);
            case "layout/activity_merchant_list_view_0": return new com.nornerix.microbanking.databinding.ActivityMerchantListViewBindingImpl(component, view);
            case "layout/activity_add_deposit_0": return new com.nornerix.microbanking.databinding.ActivityAddDepositBindingImpl(component, view);
            case "layout/activity_add_deposit_bank_selection_view_0": return new com.nornerix.microbanking.databinding.ActivityAddDepositBankSelectionViewBindingImpl(component, view);
            case "layout/fragment_add_deposit_bank_list_0": return new com.nornerix.microbanking.databinding.FragmentAddDepositBankListBindingImpl(component, view);
            case "layout/fragment_add_deposit_options_view_0": return new com.nornerix.microbanking.databinding.FragmentAddDepositOptionsViewBindingImpl(component, view);
            case "layout/add_deposit_option_item_0": return new com.nornerix.microbanking.databinding.AddDepositOptionItemBindingImpl(component, view);
            case "layout/bank_item_grid_0": return new com.nornerix.microbanking.databinding.BankItemGridBindingImpl(component, view);
            case "layout/fragment_user_account_0": return new com.nornerix.microbanking.databinding.FragmentUserAccountBindingImpl(component, view);
            // These three use the imported class names; the switch treats them the same as the
            // fully qualified ones.
            case "layout/account_details_layout_sample1_0":
                return new AccountDetailsLayoutSample1BindingImpl(component, view);
            case "layout/activity_relationship_selection_view_0":
                return new ActivityRelationshipSelectionViewBindingImpl(component, view);
            case "layout/activity_package_list2_0":
                return new ActivityPackageList2BindingImpl(component, view);
            // Every case returns, so no case falls through into the next one; only an unmatched
            // tag gets past the switch.
            case "layout/activity_remittance_service_provider_view_0": return new com.nornerix.microbanking.databinding.ActivityRemittanceServiceProviderViewBindingImpl(component, view);
            case "layout/row_remittance_service_provider_0": return new com.nornerix.microbanking.databinding.RowRemittanceServiceProviderBindingImpl(component, view);
            case "layout/activity_receive_money_0": return new com.nornerix.microbanking.databinding.ActivityReceiveMoneyBindingImpl(component, view);
            case "layout/activity_ime_remit_receive_0": return new com.nornerix.microbanking.databinding.ActivityImeRemitReceiveBindingImpl(component, view);
            case "layout/activity_ime_remit_receive_detail_0": return new com.nornerix.microbanking.databinding.ActivityImeRemitReceiveDetailBindingImpl(component, view);
            case "layout/picker_view_0": return new com.nornerix.microbanking.databinding.PickerViewBindingImpl(component, view);
            case "layout/row_generic_selection_0": return new com.nornerix.microbanking.databinding.RowGenericSelectionBindingImpl(component, view);
            case "layout/activity_pay_smart_sapati_0": return new com.nornerix.microbanking.databinding.ActivityPaySmartSapatiBindingImpl(component, view);
            case "layout/activity_request_smart_sapati_0": return new com.nornerix.microbanking.databinding.ActivityRequestSmartSapatiBindingImpl(component, view);
            case "layout/fragment_smart_loan_0": return new com.nornerix.microbanking.databinding.FragmentSmartLoanBindingImpl(component, view);
            case "layout/fragment_graph_and_transaction_0": return new com.nornerix.microbanking.databinding.FragmentGraphAndTransactionBindingImpl(component, view);
            case "layout/activity_ibank_view_0": return new com.nornerix.microbanking.databinding.ActivityIbankViewBindingImpl(component, view);
            case "layout/fragment_dynamic_banner_0": return new com.nornerix.microbanking.databinding.FragmentDynamicBannerBindingImpl(component, view);
            case "layout/activity_smsmode_0": return new com.nornerix.microbanking.databinding.ActivitySmsmodeBindingImpl(component, view);
            // Last case. A tag not listed in the switch ends in the IllegalArgumentException
            // below, even when its layout id passed the entry check.
            case "layout/sms_mode_accounttype_sample_layout_0": return new com.nornerix.microbanking.databinding.SmsModeAccounttypeSampleLayoutBindingImpl(component, view);
        }
        // Reached only for a non-null tag that matches no case. The message carries both the
        // requested id and the tag received, e.g. "The tag for layout 5 is invalid. Received:
        // layout/x_0".
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    /**
     * Binding over several root views is not done by this mapper: this overload always returns
     * null, which a merged mapper reads as not found.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from tag to layout id. A null tag or a tag with no entry gives 0; e.g.
     * "layout/fragment_deposit_0" gives fragment_deposit's id, while "layout/fragment_deposit"
     * without the suffix gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check skips the lookup for a null tag; no null key is ever stored in the map.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Ids 0 to 3 give "_all", "bankingeservice", "paymentdetailModel" and "topupmodel"; any other
     * id gives null from the SparseArray.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns the base-adapters mapper so that the mapper merging this one also registers it. Each
     * call builds a new list and a new mapper instance; the list is sized 1 for its one
     * dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder: its static block runs when convertBrIdToString first reads sKeys, not when
     * the enclosing mapper class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 4 fits the four BR ids put below; SparseArray grows if more are added.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            // Each key must be the BR constant and each string that constant's field name, so
            // renaming or adding a BR field means updating this table too.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bankingeservice, "bankingeservice");
            sKeys.put(BR.paymentdetailModel, "paymentdetailModel");
            sKeys.put(BR.topupmodel, "topupmodel");
        }
    }
}
