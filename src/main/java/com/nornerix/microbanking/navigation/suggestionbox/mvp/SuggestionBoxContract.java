/*
 * Pairs the contact screen with its presenter: the presenter asks for the bank's details by client
 * id and passes the result to setUpBankDetails.
 */
package com.nornerix.microbanking.navigation.suggestionbox.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;

/**
 * The bank's contact details for the contact screens.
 */
public interface SuggestionBoxContract {

    interface View extends BaseView<Presenter> {
        boolean isValid();

        /**
         * Called only on success with the parsed details; failures go through the base view's
         * error and token callbacks instead.
         */
        void setUpBankDetails(BankDetails bankDetails);

        void getCoopDetialsSuccess(CoopDetailsResponse coopDetailsResponse);
    }

    interface Presenter extends BasePresenter {
        void getBankDetails(String clientId);
    }
}
