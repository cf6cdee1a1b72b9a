/*
 * Runs the two after-payment requests through one shared path. Each public method builds a
 * Retrofit call with the first stored token and hands it to enqueue, which checks connectivity,
 * sends asynchronously and maps the outcome onto the three-way Callback. A success passes the
 * decoded body on. An error body decoded as ErrorResponse gives its message, one decoded as
 * OauthError reports an expired token, and anything else, or a transport failure, reports a
 * failure text.
 */
package com.nornerix.microbanking.response.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentParam;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Saves a payment and finds the receipt PDF of a transaction, with the stored token.
 */
public class PaymentResponseModel {

    /**
     * Exactly one of the three methods is called per request.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailed(String message);

        /**
         * enqueue only ever passes true.
         */
        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public PaymentResponseModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The same Retrofit instance builds the service and later decodes error bodies in enqueue,
        // so both use one converter setup.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Read for each request from the first stored token row, so a token stored after construction
     * is used; at least one row must exist.
     */
    private String token() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    public void savePayment(SavePaymentParam savePaymentParam, Callback<SavePaymentResponse> callback) {
        enqueue(networkService.savePayment(token(), savePaymentParam), callback);
    }

    public void getPdf(String transactionIdentifier, Callback<DownloadPdfResponseModel> callback) {
        enqueue(networkService.getPdf(token(), transactionIdentifier), callback);
    }

    private <T> void enqueue(Call<T> call, Callback<T> callback) {
        // With no connection the call is never sent, and the failure arrives synchronously, before
        // savePayment or getPdf returns.
        if (!Utility.isNetworkConnected()) {
            callback.onFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
            return;
        }
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers HTTP 200 to 299; the body, which Retrofit leaves null on
                // 204, is passed on as it is.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        // The view decides what to do with an expired token; no retry happens
                        // here.
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.onFailed(response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Every transport failure maps to the same generic text; the Throwable's detail is
                // not passed on.
                callback.onFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
            }
        });
    }
}
