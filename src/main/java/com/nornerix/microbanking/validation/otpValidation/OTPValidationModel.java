/*
 * Asks the server, over Retrofit, whether a payment of a given type and amount needs an OTP, and
 * reports the answer to an OTPInfoCallback. The constructor builds the NetworkService from the
 * shared Retrofit instance. checkIsOtpRequired reads the first stored token, enqueues the request
 * and turns every outcome into exactly one callback: the parsed body on success, or a message when
 * offline, on an error response or on a failed call. An OAuth error also marks the stored token as
 * expired in shared preferences.
 */
package com.nornerix.microbanking.validation.otpValidation;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks whether a payment of the type and amount needs an OTP; when it does, the server sends one.
 */
public class OTPValidationModel {

    /**
     * Exactly one of these runs per check: onOTPFailed runs synchronously when offline, and
     * otherwise one of the two runs from the asynchronous Retrofit callback.
     */
    public interface OTPInfoCallback {
        void onOtpRequestSuccess(ReqOtpResponse reqOtpResponse);

        void onOTPFailed(String message);
    }

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public OTPValidationModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        // The same Retrofit instance is kept so the failure branch below can use it to convert
        // error bodies.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void checkIsOtpRequired(String type, long micamt, long amount, OTPInfoCallback callback, boolean isCoop) {
        if (!Utility.isNetworkConnected()) {
            callback.onOTPFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection_msg));
            return;
        }
        // Needs at least one stored token row, and only the first row is read.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.checkIsOtpRequired(token, type, amount).enqueue(new Callback<ReqOtpResponse>() {
            @Override
            public void onResponse(Call<ReqOtpResponse> call, Response<ReqOtpResponse> response) {
                if (response.isSuccessful()) {
                    callback.onOtpRequestSuccess(response.body());
                } else {
                    // For a non-2xx response the error body is parsed into whichever known error
                    // type matches, either an ErrorResponse that carries a message or an
                    // OauthError.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onOTPFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        // The flag is stored before the callback runs, so it is already set when
                        // the caller reacts to the session message.
                        tmkSharedPreferences.setTokenExpired(true);
                        callback.onOTPFailed(Utility.getApplicationContext().getString(R.string.sessionExpired_msg));
                    } else {
                        callback.onOTPFailed(response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReqOtpResponse> call, Throwable t) {
                // Any failure of the call itself gets the same generic network message, and the
                // Throwable is not passed on.
                callback.onOTPFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
            }
        });
    }
}
