/*
 * Connects the insurance view to InsuranceModel. Each request shows a progress dialog and
 * delegates to the model. On every callback outcome it hides the progress, then hands the result,
 * an error dialog or the expired-token signal back to the view. Validation is left to the view.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo.InsuranceModelResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

public class InsurancePresenter implements InsuranceContract.Presenter{
    private InsuranceModel insuranceModel;
    private InsuranceContract.View view;

    public InsurancePresenter(InsuranceContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.view = view;
        // The view gets its presenter reference from this call, so constructing the presenter is
        // all a view must do to wire itself up.
        this.view.setPresenter(this);
        insuranceModel = new InsuranceModel(daoSession, preferences, context);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getInsuranceDetailFetch(String PolicyNo, String dob, String serviceId) {
        // Progress is shown before the model call because the no-connection failure can arrive
        // synchronously, and that path must find a dialog to hide.
        view.showProgress("", "");
        insuranceModel.getInsuranceDetailsFetch(PolicyNo, dob, serviceId,
                new InsuranceModel.InsuranceCallback() {

            @Override
            public void onInsuranceDetailFetchSuccess(InsuranceModelResponse insuranceModelResponse) {
                view.hideProgress();
                view.onInsuranceDataFetch(insuranceModelResponse);
            }

            @Override
            public void onInsuranceDetailFetchFailed(String message) {
                view.hideProgress();
                // Every failure uses the same generic error title; the message comes from the
                // model, either the server's text or a fallback string.
                String title = Utility.getApplicationContext().getString(R.string.error);
                view.showErrorMsg(title, message);
            }
            @Override
            public void onAccessTokenExpired(boolean isAccessTokenExpired) {
                view.hideProgress();
                // No error dialog here: the view decides how to handle an expired session.
                view.accessTokenFailed(isAccessTokenExpired);
            }
        });
    }

    @Override
    public void getInsurancePayment(String PolicyNo, ServiceDetail serviceDetail,
                                    AccountDetail accountDetail, String Amount, String mpin,
                                    HashMap<String, String> hashResponse) {
        // Same show-then-delegate order as the detail fetch, so each of the three payment outcomes
        // can hide the dialog it opened.
        view.showProgress("", "");
        insuranceModel.payingInsurance(PolicyNo, serviceDetail, accountDetail,
                Amount, mpin, hashResponse, new InsuranceModel.InsurancePayingCallback() {
            @Override
            public void onInsurancePayingSucc(InsurancePayResponse insurancePayResponse) {
                view.hideProgress();
                view.onPaymentSuccess(insurancePayResponse);
            }
            @Override
            public void onInsurancePayingFailed(String message) {
                view.hideProgress();
                String title = Utility.getApplicationContext().getString(R.string.error);
                view.showErrorMsg(title, message);
            }
            @Override
            public void onAccessTokenExpired(boolean isAccessTokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(isAccessTokenExpired);
            }

        });
    }

    @Override
    public void onDestroy() {

    }
}
