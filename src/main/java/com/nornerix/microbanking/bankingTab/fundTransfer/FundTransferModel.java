/*
 * Performs a transfer by one of two routes. Without a network connection, it composes a transfer
 * SMS with SmsHelper and reports whether it was sent. Otherwise it posts the transfer through
 * Retrofit with the stored access token. Each attempt ends in exactly one FundTransferCallback
 * call: success, SMS sent, failure with a message, or token expiry.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.sms.SmsHelper;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends a transfer to the server, or, with no network, as an SMS request.
 */
public class FundTransferModel {

    public interface FundTransferCallback {
        void onFundTransferSuccess(FundTransferResponse fundTransferResponse);

        void onFundTransferSmsSend(String message);

        void onFundTransferFailed(String message);

        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Context context;
    /**
     * Kept alongside the service because failed responses are converted into error objects with
     * this same Retrofit instance.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public FundTransferModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Here callback comes before otp in the parameter list, unlike the presenter's fundTransfer,
     * which takes otp last.
     */
    public void fundTransfer(String fromAccount, String toAccount, long branchId, String receiverName, String amount,
                             String mpin, String remarks, FundTransferCallback callback, String otp) {
        // Connectivity is checked first. Offline, the source account, branch, MPIN and OTP go
        // unused, and the SMS is built from the destination, receiver name, parsed amount and
        // remarks.
        if (!Utility.isNetworkConnected()) {
            SmsHelper smsHelper = new SmsHelper(daoSession, context);
            String smsBody = smsHelper.composeFundTransferSms(daoSession, toAccount, receiverName, Utility.parseStringToLong(amount), "", remarks);
            smsHelper.sendSMS(smsBody, new SmsHelper.SmsCallback() {
                @Override
                public void onSmsSent(String message) {
                    callback.onFundTransferSmsSend(message);
                }

                @Override
                public void onSmsFailed(String message) {
                    callback.onFundTransferFailed(message);
                }
            });
            // Returning here keeps an offline transfer from also being sent to the server.
            return;
        }
        // The token is built from the first stored TokenResponse row, so a token must have been
        // saved before this call; with no row, get(0) throws.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.fundTransfer(token, fromAccount, toAccount, branchId, receiverName, amount, mpin, remarks, otp)
                .enqueue(new Callback<FundTransferResponse>() {
                    @Override
                    public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                        if (response.isSuccessful()) {
                            callback.onFundTransferSuccess(response.body());
                        } else {
                            // A non-2xx body is turned into an ErrorResponse or an OauthError. The
                            // first gives its own message. The second reports an expired token
                            // instead of a failure. Anything else falls back to the error body.
                            Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                            if (errorObject instanceof ErrorResponse) {
                                callback.onFundTransferFailed(((ErrorResponse) errorObject).getMessage());
                            } else if (errorObject instanceof OauthError) {
                                callback.onAccessTokenExpired(true);
                            } else {
                                callback.onFundTransferFailed(response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                        // Any transport failure, such as a lost connection or a timeout, gives the
                        // same generic network error instead of the throwable's text.
                        callback.onFundTransferFailed(context.getString(R.string.network_connection_error));
                    }
                });
    }
}
