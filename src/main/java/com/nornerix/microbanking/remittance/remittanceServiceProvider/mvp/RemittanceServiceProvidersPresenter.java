/*
 * Connects the provider-list view to RemittanceServiceProvidersModel. It shows a loading dialog,
 * starts the model fetch, and maps each model callback to hiding the progress and then forwarding
 * the result, the failure text or the token-expiry flag to the view. The toolbar, view-init and
 * destroy hooks do nothing here.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceDetail;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class RemittanceServiceProvidersPresenter implements RemittanceServiceProvidersContract.Presenter {

    private final RemittanceServiceProvidersContract.View view;
    private final DaoSession daoSession;
    private final TmkSharedPreferences sharedPreferences;

    /**
     * Built in the constructor from the same DAO session and preferences the presenter receives.
     */
    RemittanceServiceProvidersModel model;

    public RemittanceServiceProvidersPresenter(RemittanceServiceProvidersContract.View view, DaoSession daoSession, TmkSharedPreferences sharedPreferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.sharedPreferences = sharedPreferences;
        this.model = new RemittanceServiceProvidersModel(daoSession,sharedPreferences);
        // The presenter hands itself to the view only after the model exists, so the view can call
        // getRemittanceServiceProvidersList right away.
        this.view.setPresenter(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getRemittanceServiceProvidersList() {
        // The dialog shown here is hidden in every callback branch below, so each outcome clears
        // the progress before the view reacts.
        view.showProgress("", Utility.getApplicationContext().getString(R.string.loading_remittance_service_providers));

        model.getRemittanceServiceProvidersList(new RemittanceServiceProvidersModel.RemittanceServiceProviderCallback() {
            @Override
            public void onSuccess(List<RemittanceDetail> list) {
                view.hideProgress();
                view.onRemittanceServiceProvidersListFetched(list);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.onRemittanceServiceProvidersListFailed(message);
            }

            @Override
            public void onAccessTokenExpired(boolean value) {
                view.hideProgress();
                // The flag is forwarded as received, and the view decides what an expired session
                // means.
                view.accessTokenFailed(value);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
