/*
 * Defines the two sides of the policy lookup and payment flow: the View that the fragment
 * implements and the Presenter that drives the model. Both declare isValid; the presenter's
 * version delegates to the view's, because only the view can read the input fields.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;

import java.util.HashMap;

public interface LifeInsuranceContract {
    interface View extends BaseView<LifeInsuranceContract.Presenter> {
       /**
        * Called only with a completed lookup; failures go through the error and progress methods
        * that View inherits from BaseView.
        */
       void onInsuranceDataFetch(LifeInsuranceResponse lifeInsuranceResponse);
       void onPaymentSuccess(InsurancePayResponse insurancePayResponse);
       boolean isValid();

    }

    interface Presenter extends BasePresenter {
        boolean isValid();
        /**
         * The mpin and the extra query map are passed to the model unchanged.
         */
        void getInsurancePayment(String policyNo, ServiceDetail serviceDetail, AccountDetail accountDetail, String amount, String mpin, HashMap<String, String> queryMap);

        /**
         * In the fragment, serviceIdentifier is the service's unique identifier.
         */
        void getInsuranceDetailFetch(String policyNo, String dob, String serviceIdentifier);

    }


}
