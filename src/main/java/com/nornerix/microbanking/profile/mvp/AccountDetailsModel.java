/*
 * Sends the customer-details and bank-details requests through one generic helper. The helper
 * checks connectivity, enqueues the call, unwraps the success body with a mapping function and
 * sorts out failures. Results reach a Callback with three outcomes: success, a failure message or
 * an expired token. The token is taken from the first stored token row each time.
 */
package com.nornerix.microbanking.profile.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.CustomerDetailResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetailsResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches the customer's details and the bank's details with the stored token.
 */
public class AccountDetailsModel {

    /**
     * Exactly one of these methods is called for each request.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailed(String message);

        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public AccountDetailsModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    private String token() {
        // Throws if no token row is stored.
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    public void getCustomerDetails(Callback<Details> callback) {
        // The method reference maps the whole CustomerDetailResponse to its Details, so the
        // callback sees only the inner object.
        enqueue(networkService.getCustomerDetails(token()), CustomerDetailResponse::getDetails, callback);
    }

    public void getBankDetails(String clientId, Callback<BankDetails> callback) {
        enqueue(networkService.getBankDetails(token(), clientId), BankDetailsResponse::getDetails, callback);
    }

    /**
     * B is the response type Retrofit decodes and T is the value the caller wants; result turns
     * one into the other.
     */
    private <B, T> void enqueue(Call<B> call, Function<B, T> result, Callback<T> callback) {
        if (!Utility.isNetworkConnected()) {
            // Without a connection the callback runs at once, before this method returns, and no
            // request is sent.
            callback.onFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
            return;
        }
        call.enqueue(new retrofit2.Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body gives onSuccess(null) instead of applying
                    // result to null.
                    callback.onSuccess(response.body() == null ? null : result.apply(response.body()));
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    // A body that converts to an ErrorResponse is reported as its message; one
                    // that converts to an OauthError is reported as an expired token.
                    if (errorObject instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.onFailed(response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                callback.onFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
            }
        });
    }
}
