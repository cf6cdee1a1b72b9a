/*
 * Bridges AccountModel and the view. getAccount asks the model for the account list and routes
 * each of the model's three callback outcomes to exactly one view call. The presenter keeps no
 * state beyond the view and the model, and its lifecycle hooks do nothing.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

/**
 * Hands the accounts from AccountModel to the view.
 */
public class AccountPresenter implements AccountContract.Presenter {

    private final AccountContract.View view;
    private final AccountModel accountModel;

    public AccountPresenter(AccountContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        accountModel = new AccountModel(daoSession, tmkSharedPreferences);
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getAccount() {
        accountModel.getAccount(new AccountModel.AccountCallback() {
            @Override
            public void onAccountListFetched(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccount(accountDetails);
            }

            @Override
            public void onAccountListFerchedfail(String error) {
                // The dialog title comes from the application context's resources, so no activity
                // is needed here, and the model's error text becomes the message.
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.error), error);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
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
