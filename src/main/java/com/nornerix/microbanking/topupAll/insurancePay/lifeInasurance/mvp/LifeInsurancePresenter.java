/*
 * Connects the view to LifeInsuranceModel for the lookup and the payment. Each request first shows
 * progress, then every callback branch hides it before passing a result, an error titled with the
 * localized error string, or the expired-token flag back to the view. The constructor registers
 * the presenter on the view, so constructing one is all a view needs to get its presenter.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

public class LifeInsurancePresenter implements LifeInsuranceContract.Presenter {

    private LifeInsuranceContract.View view;
    private LifeInsuranceModel insuranceModel;

    public LifeInsurancePresenter(LifeInsuranceContract.View view,DaoSession daoSession,TmkSharedPreferences preferences, Context context) {
        this.view=view;
        // This registration is the only way the view gets hold of the presenter; nothing else
        // keeps a reference to it.
        view.setPresenter(this);
        // The model gets the DaoSession for the stored token; the preferences and context are
        // handed on as they are.
        insuranceModel=new LifeInsuranceModel(daoSession,preferences,context);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isValid() {

        // Delegated because the fields being checked belong to the view.
        return view.isValid();
    }

    @Override
    public void getInsurancePayment(String policyNo, ServiceDetail serviceDetail,AccountDetail accountDetail, String amount, String mpin, HashMap<String, String> queryMap) {
        // Shown before the request; each of the three callback branches hides it, including the
        // failure that the model reports at once when there is no network.
        view.showProgress("", "");
        insuranceModel.payingInsurance(policyNo, serviceDetail, accountDetail, amount, mpin, queryMap, new LifeInsuranceModel.LifeInsurancePayingCallback() {
            @Override
            public void onInsurancePayingSucc(InsurancePayResponse lifeInsurance) {
                view.hideProgress();
                view.onPaymentSuccess(lifeInsurance);
            }

            @Override
            public void onInsurancePayingFailed(String errorMsg) {
                view.hideProgress();
                // The title is the localized error string and the message comes from the model.
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.error), errorMsg);
            }

            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.hideProgress();
                // The flag from the model is passed on unchanged; the view acts only when it is
                // true.
                view.accessTokenFailed(isTokenExpired);
            }
        });
    }

    @Override
    public void getInsuranceDetailFetch(String policyNo, String dob, String serviceIdentifier) {
        // Same progress pattern as the payment: show first, and every callback branch hides it
        // before reporting.
        view.showProgress("", "");
        insuranceModel.getInsuranceDetailsFetch(policyNo, dob, serviceIdentifier, new LifeInsuranceModel.InsuranceCallback() {
            @Override
            public void onInsuranceDetailFetchSuccess(LifeInsuranceResponse lifeInsurance) {
                view.hideProgress();
                // The body is passed on even when null; the fragment opens the details screen only
                // for a non-null response.
                view.onInsuranceDataFetch(lifeInsurance);
            }

            @Override
            public void onInsuranceDetailFetchFailed(String errorMsg) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.error), errorMsg);
            }

            @Override
            public void onAccessTokenExpired(boolean isTokenExpired) {
                view.hideProgress();
                view.accessTokenFailed(isTokenExpired);
            }
        });
    }
}
