/*
 * Defines the two sides of the insurance screen: the presenter starts a detail lookup and a
 * payment, and the view receives each result.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo.InsuranceModelResponse;

import java.util.HashMap;

public interface InsuranceContract {
    interface View extends BaseView<Presenter>{
        boolean isValid();
        void onInsuranceDataFetch(InsuranceModelResponse insuranceModelResponse);
        /**
         * Called with the parsed result once the payment request succeeds; failures reach the view
         * through its error and token methods instead.
         */
        void onPaymentSuccess(InsurancePayResponse insurancePayResponse);
    }
    interface Presenter extends BasePresenter{
        boolean isValid();
        /**
         * Fetches the details for a policy number, date of birth and service before any payment is
         * started.
         */
        void getInsuranceDetailFetch(String PolicyNo, String dob, String serviceId);
        /**
         * The hash map is passed on to the payment request unchanged, along with the policy
         * number, amount and mpin.
         */
        void getInsurancePayment(String PolicyNo, ServiceDetail serviceDetail,
                                 AccountDetail accountDetail, String Amount, String mpin,
                                 HashMap<String, String> hashResponse);
    }
}
