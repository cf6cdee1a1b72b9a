/*
 * Wraps two Retrofit requests, the policy detail lookup and the payment, and turns each outcome
 * into one callback. Both read the first stored token through the DaoSession and send it with the
 * request, so at least one token row must exist before either is called. Replies arrive
 * asynchronously through enqueue: a successful HTTP response forwards its body, an error body
 * parsed as ErrorResponse forwards its message, an OauthError reports an expired token, and any
 * other error body or a transport failure reports a generic message. Without network, the failure
 * callback runs at once and nothing is sent.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp;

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
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LifeInsuranceModel {

    private final DaoSession daoSession;
    private NetworkService networkService;
    private TmkSharedPreferences preferences;
    private final Context context;
    private final Retrofit retrofit;


    public LifeInsuranceModel(DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.context = context;
        // The Retrofit instance is kept because Utility.getErrorObjectFromResponse needs it to
        // parse error bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /*GET LIFE INSURANCE DETAILS UPON POLICY NUMBER, DATE OF BIRTH AND SERVICE*/
    public void getInsuranceDetailsFetch(String policyNo, String dob, String serviceIdentifier, final InsuranceCallback insuranceCallback) {
        // When there is no network, no request is sent and the missing connection is reported.
        if (Utility.isNetworkConnected()) {
            // loadAll().get(0) throws on an empty token table; Utility.getToken turns the stored
            // TokenResponse into the string sent with the request.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

            networkService.getLifeInsuranceDetailsFetch(token,policyNo, dob, serviceIdentifier).enqueue(new Callback<LifeInsuranceResponse>() {
                @Override
                public void onResponse(Call<LifeInsuranceResponse> call, Response<LifeInsuranceResponse> response) {
                    // isSuccessful means a 2xx status; the body may still be null, and it is
                    // passed on as it is.
                    if (response.isSuccessful()) {
                        insuranceCallback.onInsuranceDetailFetchSuccess(response.body());
                    } else {
                        // ErrorResponse is tested before OauthError, and anything matching neither
                        // falls back to the localized something_went_wrong text.
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (error instanceof ErrorResponse) {
                            insuranceCallback.onInsuranceDetailFetchFailed(((ErrorResponse) error).getMessage());
                        } else if (error instanceof OauthError) {
                            insuranceCallback.onAccessTokenExpired(true);
                        } else {
                            insuranceCallback.onInsuranceDetailFetchFailed(Utility.getApplicationContext().getString(R.string.something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LifeInsuranceResponse> call, Throwable t) {
                    // Reached when no HTTP response was obtained, such as a network error or an
                    // unreadable body; this path uses a fixed literal message instead of a
                    // localized string.
                    insuranceCallback.onInsuranceDetailFetchFailed("Something wrong");
                }
            });

        } else {
            insuranceCallback.onInsuranceDetailFetchFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /*PAYING LIFE INSURANCE*/
    public void payingInsurance(String policyNo, ServiceDetail serviceDetail, AccountDetail accountDetail, String amount, String mpin, HashMap<String, String> queryMap, LifeInsurancePayingCallback lifeInsurancePaying) {
        if (Utility.isNetworkConnected()) {
            // Like the fetch, this needs at least one stored token and reports a missing
            // connection.
            String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
            // Only the unique identifier and the account number are taken from the detail objects,
            // so both objects must be non-null.
            networkService.payingLifeInsurance(token, policyNo, serviceDetail.getUniqueIdentifier(), accountDetail.getAccountNumber(),amount, mpin, queryMap)
                    .enqueue(new Callback<InsurancePayResponse>() {
                        @Override
                        public void onResponse(Call<InsurancePayResponse> call, Response<InsurancePayResponse> response) {
                            if (response.isSuccessful()) {
                                // As with the lookup, a 2xx response may carry a null body, which
                                // is forwarded unchanged.
                                lifeInsurancePaying.onInsurancePayingSucc(response.body());
                            } else {
                                // Same error order as the lookup: server message first, then the
                                // expired-token signal, then the generic text.
                                Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (error instanceof ErrorResponse) {
                                    lifeInsurancePaying.onInsurancePayingFailed(((ErrorResponse) error).getMessage());
                                } else if (error instanceof OauthError) {
                                    lifeInsurancePaying.onAccessTokenExpired(true);
                                } else {
                                    lifeInsurancePaying.onInsurancePayingFailed(Utility.getApplicationContext().getString(R.string.something_went_wrong));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<InsurancePayResponse> call, Throwable t) {
                            // Transport failure of the payment gets the same fixed literal as the
                            // lookup.
                            lifeInsurancePaying.onInsurancePayingFailed("Something wrong");
                        }
                    });

        } else {
            // The no-network path calls back synchronously, before payingInsurance returns.
            lifeInsurancePaying.onInsurancePayingFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Exactly one of these methods runs per request.
     */
    public interface InsuranceCallback {
        /**
         * The model calls this with the response body as it arrived, which can be null.
         */
        void onInsuranceDetailFetchSuccess(LifeInsuranceResponse lifeInsurance);

        void onInsuranceDetailFetchFailed(String errorMsg);

        /**
         * The model passes only true here, for an OauthError body.
         */
        void onAccessTokenExpired(boolean isTokenExpired);
    }

    /**
     * Same three-way outcome as InsuranceCallback, for the payment request.
     */
    public interface LifeInsurancePayingCallback {
        void onInsurancePayingSucc(InsurancePayResponse lifeInsurance);

        void onInsurancePayingFailed(String errorMsg);

        void onAccessTokenExpired(boolean isTokenExpired);
    }
}
