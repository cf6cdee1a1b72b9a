/*
 * Gives the accounts through AccountsCallback, trying sources in order: the accounts stored
 * locally, then a server request when none are stored. A stored list answers at once on the
 * caller's thread, and a missing connection reports a failure. Otherwise the request runs
 * asynchronously with the first stored token and a client id chosen by Constant.IS_GOODWILL.
 * Errors map as in the payment model: ErrorResponse gives its message, OauthError an expired
 * token, anything else a failure.
 */
package com.nornerix.microbanking.settingsAll.accountList;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The customer's accounts: the stored ones, else (online) the server's.
 */
public class AccountListModel {

    public interface AccountsCallback {
        void onAccountSuccess(ArrayList<AccountDetail> accounts);

        void onAccountFailed(String message);

        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public AccountListModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(AccountsCallback callback) {
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        // Any stored account short-circuits the network, so the server list is fetched only while
        // none are stored; a copy is handed over, so the caller can change it freely.
        if (!accountDetails.isEmpty()) {
            callback.onAccountSuccess(new ArrayList<>(accountDetails));
            return;
        }
        // Checked only after the stored list, so stored accounts still show offline.
        if (!Utility.isNetworkConnected()) {
            callback.onAccountFailed(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
            return;
        }
        // With IS_GOODWILL the client comes from the first stored SMS token row, which must then
        // exist; otherwise the fixed CLIENT_ID is used.
        String clientId = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;
        // Same token source as the payment requests: the first stored token row.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getAccounts(token, clientId).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful()) {
                    // The server's list is passed on as it is and not stored here, so every call
                    // goes to the server again while the store stays empty.
                    callback.onAccountSuccess(response.body().getDetails());
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onAccountFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.onAccountFailed(response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                // A transport failure gives the same text as being offline, so the user sees one
                // message for both.
                callback.onAccountFailed(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
            }
        });
    }
}
