/*
 * Turns the outcomes of AccountDetailsModel into view calls. Customer details are fetched behind
 * the progress dialog and, when present, saved as JSON under the user details in the preferences
 * before the view gets them. Bank details are fetched without progress. On an expired token, both
 * requests mark the token expired in the preferences and then tell the view.
 */
package com.nornerix.microbanking.profile.mvp;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.Utility;

/**
 * Loads the customer's details (keeping the stored copy current) and the bank's details for the
 * view, with progress around each request.
 */
public class AccountDetailsPresenterImpl implements AccountDetailsInteract.Presenter {

    private final AccountDetailsInteract.View view;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final AccountDetailsModel model;

    public AccountDetailsPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, AccountDetailsInteract.View view) {
        this.view = view;
        this.tmkSharedPreferences = tmkSharedPreferences;
        model = new AccountDetailsModel(daoSession);
        // The view receives this presenter inside the constructor, before the model has sent
        // anything.
        view.setPresenter(this);
    }

    @Override
    public void getCustomerDetails() {
        view.showProgress("", "");
        model.getCustomerDetails(new AccountDetailsModel.Callback<Details>() {
            @Override
            public void onSuccess(Details details) {
                view.hideProgress();
                if (details != null) {
                    // Only a non-null result replaces the stored copy, so a body without details
                    // keeps the previous JSON while the view is still given null.
                    tmkSharedPreferences.setUserDetails(new Gson().toJson(details));
                }
                view.onAccountDetailsFetchSuccess(details);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.failed), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                // Stored before the view is told, so anything the view starts next already sees
                // the flag set.
                tmkSharedPreferences.setTokenExpired(true);
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public void getBankDetails(String clientId) {
        // No showProgress is called here, so none of these callbacks hides it.
        model.getBankDetails(clientId, new AccountDetailsModel.Callback<BankDetails>() {
            @Override
            public void onSuccess(BankDetails bankDetails) {
                view.setUpBankDetails(bankDetails);
            }

            @Override
            public void onFailed(String message) {
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.failed), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                tmkSharedPreferences.setTokenExpired(true);
                view.accessTokenFailed(expired);
            }
        });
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
}
