/*
 * Sends the two insurance requests, detail lookup and payment, through a Retrofit service built
 * once in the constructor, and turns every outcome into a call on the caller's callback. Both
 * methods follow one flow: check connectivity, read the first stored token, enqueue the call, then
 * sort the answer into success, a server message, an expired token or a generic failure. The same
 * Retrofit instance both creates the service and decodes error bodies, so the two stay in step.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo.InsuranceModelResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InsuranceModel {
    private final DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private final Context context;
    /**
     * Kept as a field because the callbacks use it to convert error bodies, not only to create
     * networkService.
     */
    private final Retrofit retrofit;
    private NetworkService networkService;
    public InsuranceModel(DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Sends the request only while a network connection is reported. Otherwise it reports the
     * missing connection as a failure at once.
     */
    public void getInsuranceDetailsFetch(String policyNo, String dob, String serviceId,
                                              final InsuranceModel.InsuranceCallback callback) {
        if (Utility.isNetworkConnected()) {
            // Uses the first stored token row, so the table must hold at least one: get(0) on an
            // empty list throws IndexOutOfBoundsException before any request is made.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            networkService.getArhantInsurance(token, policyNo, dob, serviceId)
                    .enqueue(new Callback<InsuranceModelResponse>() {
                        @Override
                        public void onResponse(Call<InsuranceModelResponse> call,
                                               Response<InsuranceModelResponse> response) {
                            if (response.isSuccessful()) {
                                callback.onInsuranceDetailFetchSuccess(response.body());
                            } else {
                                // A non-2xx reply is decoded into whichever error type its body
                                // matches; an OAuth-style error means the token is no longer
                                // accepted, so the caller is told to treat the session as expired
                                // instead of showing a message.
                                Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (error instanceof ErrorResponse) {
                                    callback.onInsuranceDetailFetchFailed(((ErrorResponse) error).getMessage());
                                } else if (error instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onInsuranceDetailFetchFailed(Utility.getApplicationContext()
                                            .getString(R.string.something_went_wrong));
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<InsuranceModelResponse> call, Throwable t) {
                            // Reached when no HTTP response arrives at all, such as a timeout or
                            // broken connection, as opposed to the error replies handled above,
                            // and reports a fixed text rather than a localized string.
                            callback.onInsuranceDetailFetchFailed("Something wrong");
                        }
                    });
        } else {
            // Without a connection the callback runs synchronously, before this method returns,
            // rather than later from Retrofit.
            callback.onInsuranceDetailFetchFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    public void payingInsurance(String policyNo, ServiceDetail serviceDetail, AccountDetail accountDetail,
                                         String amount, String mpin, HashMap<String, String> hashResponse,
                                         final InsuranceModel.InsurancePayingCallback callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            // serviceDetail and accountDetail must be non-null: their identifier and account
            // number are read here, before the request is queued.
            networkService.payingLifeInsurance(token, policyNo, serviceDetail.getUniqueIdentifier(),
                    accountDetail.getAccountNumber(), amount, mpin, hashResponse).enqueue(new Callback<InsurancePayResponse>() {
                        @Override
                        public void onResponse(Call<InsurancePayResponse> call,
                                               Response<InsurancePayResponse> response) {
                            if (response.isSuccessful()) {
                                callback.onInsurancePayingSucc(response.body());
                            } else {
                                Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (error instanceof ErrorResponse) {
                                    callback.onInsurancePayingFailed(((ErrorResponse) error).getMessage());
                                } else if (error instanceof OauthError) {
                                    callback.onAccessTokenExpired(true);
                                } else {
                                    callback.onInsurancePayingFailed(Utility.getApplicationContext()
                                            .getString(R.string.something_went_wrong));
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<InsurancePayResponse> call, Throwable t) {
                            callback.onInsurancePayingFailed("Something wrong");
                        }
            });
        } else {
            callback.onInsurancePayingFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Each fetch ends in exactly one of these three calls: success with the body, failure with a
     * displayable message, or an expired-token signal.
     */
    public interface InsuranceCallback {
        void onInsuranceDetailFetchSuccess(InsuranceModelResponse insuranceModelResponse);
        void onInsuranceDetailFetchFailed(String message);
        void onAccessTokenExpired(boolean isAccessTokenExpired);
    }
    /**
     * Mirrors InsuranceCallback for the payment request, with the same rule of one call per
     * request.
     */
    public interface InsurancePayingCallback {
        void onInsurancePayingSucc(InsurancePayResponse insurancePayResponse);
        void onInsurancePayingFailed(String message);
        void onAccessTokenExpired(boolean isAccessTokenExpired);
    }
}
