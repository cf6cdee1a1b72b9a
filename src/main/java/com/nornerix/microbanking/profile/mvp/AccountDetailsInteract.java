/*
 * Pairs the profile view with its presenter: the presenter starts the customer-details and
 * bank-details requests, and the view receives each result through its matching method.
 */
package com.nornerix.microbanking.profile.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.model.ProfileImageUploadResponse;

/**
 * The customer's details and the bank's details, for the profile screens.
 */
public interface AccountDetailsInteract {

    interface View extends BaseView<Presenter> {
        void onProfileImageUploadSuccess(ProfileImageUploadResponse responseBody);

        void onAccountDetailsFetchSuccess(Details details);

        void setUpBankDetails(BankDetails bankDetails);
    }

    interface Presenter extends BasePresenter {
        void getCustomerDetails();

        /**
         * clientId is passed unchanged to the bank-details request.
         */
        void getBankDetails(String clientId);
    }
}
