/*
 * Fetches the bank's details through AccountDetailsModel and turns the model's callback into the
 * view's progress, result and error calls. The constructor wires the presenter into the view.
 * getBankDetails shows progress, and each of the three outcomes hides it before reporting. The
 * token-expired outcome also records the expiry in shared preferences before telling the view.
 */
package com.nornerix.microbanking.navigation.suggestionbox.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.mvp.AccountDetailsModel;

/**
 * Loads the bank's contact details for the view.
 */
public class SuggestionBoxPresenter implements SuggestionBoxContract.Presenter {

    private final SuggestionBoxContract.View view;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Context context;
    private final AccountDetailsModel model;

    public SuggestionBoxPresenter(SuggestionBoxContract.View view, TmkSharedPreferences tmkSharedPreferences, DaoSession daoSession, Context context) {
        this.view = view;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.context = context;
        model = new AccountDetailsModel(daoSession);
        // Registered last, after every field is assigned, so the view can call back into the
        // presenter straight away.
        view.setPresenter(this);
    }

    @Override
    public void getBankDetails(String clientId) {
        // Every callback below starts with hideProgress, so the spinner never outlives the
        // request, whatever the outcome.
        view.showProgress("", "");
        model.getBankDetails(clientId, new AccountDetailsModel.Callback<BankDetails>() {
            @Override
            public void onSuccess(BankDetails bankDetails) {
                view.hideProgress();
                view.setUpBankDetails(bankDetails);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.failed), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                // The stored flag is always true, whatever value the callback received; the
                // received value is passed on to the view unchanged.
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
