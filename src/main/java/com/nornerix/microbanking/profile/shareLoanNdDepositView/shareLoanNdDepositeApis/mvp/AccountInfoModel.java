/*
 * Fetches a customer's loan, fixed-deposit and share information from the banking API and reports
 * each result through a callback interface. Each fetch reads the first stored token row from the
 * DAO session and turns it into a token string. Only when the device is connected does it send an
 * asynchronous Retrofit call with the token, account number and mpin. A success hands the parsed
 * body to the callback. An error body is decoded either into an ErrorResponse, whose message is
 * passed on, or into an OauthError, which sets the token-expired flag in shared preferences before
 * the callback is notified. Transport failures report a localized network-error string.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountInfoModel {

    /**
     * daoSession is read on every fetch to get the stored token. tmkSharedPreferences is written
     * only when the server returns an OauthError.
     */
    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;
    private final TmkSharedPreferences tmkSharedPreferences;

    /**
     * Builds the NetworkService proxy from the shared Retrofit instance. That same Retrofit
     * instance is kept in a field so the response handlers can convert error bodies with its
     * converters.
     */
    public AccountInfoModel(DaoSession daoSession,TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }


    /**
     * Receives the outcome of getCustomerLoanInfo. For each request that is sent, exactly one of
     * these methods is called, and onAccessTokenExpired is only ever passed true.
     */
    public interface CustomerLoanInfoCallBack {
        void customerLoanInfoFetchSuccess(CustomerLoanInfoResponse customerLoanInfoResponse);

        void customerLoanInfoFetchFailed(String message);

        void onAccessTokenExpired(boolean isExpired);
    }

    /**
     * Requires at least one row in the token table, because get(0) on an empty list throws before
     * any request is made. When Utility.isNetworkConnected() returns false, the method returns
     * without sending a call and without invoking any callback.
     */
    public void getCustomerLoanInfo(String accountNumber,String mpin, final AccountInfoModel.CustomerLoanInfoCallBack customerLoanInfoCallBack) {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);
        if (Utility.isNetworkConnected()) {
            Call<CustomerLoanInfoResponse> CustomerLoanInfoResponseCall = networkService.getCustomerLoanInfo(token,accountNumber,mpin);
            CustomerLoanInfoResponseCall.enqueue(new Callback<CustomerLoanInfoResponse>() {
                @Override
                public void onResponse(Call<CustomerLoanInfoResponse> call, Response<CustomerLoanInfoResponse> response) {
                    // isSuccessful is true for 2xx status codes, and the parsed body then goes
                    // straight to the callback.
                    if (response.isSuccessful()) {

                        CustomerLoanInfoResponse customerLoanInfoResponse = response.body();
                        customerLoanInfoCallBack.customerLoanInfoFetchSuccess(customerLoanInfoResponse);

                    } else {
                        // The error body is converted with the same Retrofit instance, and the
                        // type of the result picks the path. An ErrorResponse gives a server
                        // message, and an OauthError marks the token as expired. Anything else
                        // falls back to the generic text from Utility.getErrorMessage().
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);

                        if (errorObject instanceof ErrorResponse) {
                            String message = ((ErrorResponse) errorObject).getMessage();
                            customerLoanInfoCallBack.customerLoanInfoFetchFailed(message);

                        } else if (errorObject instanceof OauthError) {
                            // The expiry flag is stored before the callback runs, so code that
                            // reacts to onAccessTokenExpired already sees it set in
                            // TmkSharedPreferences.
                            tmkSharedPreferences.setTokenExpired(true);
                            customerLoanInfoCallBack.onAccessTokenExpired(true);


                        } else {
                            customerLoanInfoCallBack.customerLoanInfoFetchFailed(Utility.getErrorMessage());
                        }
                    }
                }

                // Retrofit calls this for failures where no HTTP response was received, such as no
                // connection or a timeout. The Throwable is not inspected, and a fixed localized
                // message is reported.
                @Override
                public void onFailure(Call<CustomerLoanInfoResponse> call, Throwable t) {
                    customerLoanInfoCallBack.customerLoanInfoFetchFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        }
    }




    /**
     * Has the same contract as CustomerLoanInfoCallBack, but carries fixed-deposit results.
     */
    public interface FixedDepositDetailsCallback {
        void fixedDepositDetailsSuccess(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse);

        void fixedDepositDetailsFailed(String message);
        void onAccessTokenExpired(boolean isExpired);

    }

    /**
     * Follows the same token, connectivity and error-routing steps as getCustomerLoanInfo, but
     * calls the fixed-deposit endpoint.
     */
    public void getFixedDepositDetails(String accountNumber,String mpin, final AccountInfoModel.FixedDepositDetailsCallback fixedDepositDetailsCallback) {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);
        if (Utility.isNetworkConnected()) {
            Call<CustomerFixedDepositInfoResponse> fixedDepositInfoResponseCall = networkService.getFixedDepositDetails(token,accountNumber,mpin);
            fixedDepositInfoResponseCall.enqueue(new Callback<CustomerFixedDepositInfoResponse>() {
                @Override
                public void onResponse(Call<CustomerFixedDepositInfoResponse> call, Response<CustomerFixedDepositInfoResponse> response) {
                    if (response.isSuccessful()) {

                        CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse = response.body();
                        fixedDepositDetailsCallback.fixedDepositDetailsSuccess(customerFixedDepositInfoResponse);

                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);

                        if (errorObject instanceof ErrorResponse) {
                            String message = ((ErrorResponse) errorObject).getMessage();
                            fixedDepositDetailsCallback.fixedDepositDetailsFailed(message);

                        } else if (errorObject instanceof OauthError) {
                            tmkSharedPreferences.setTokenExpired(true);
                            fixedDepositDetailsCallback.onAccessTokenExpired(true);

                        } else {
                            fixedDepositDetailsCallback.fixedDepositDetailsFailed(Utility.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomerFixedDepositInfoResponse> call, Throwable t) {
                    fixedDepositDetailsCallback.fixedDepositDetailsFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        }
    }


    public interface ShareInfoCallback {
        void shareInfoDetailsSuccess(ShareInfoResponse shareInfoResponse);
        void shareInfoDetailsFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }

    /**
     * Follows the same flow as the other fetches, with one difference. An error body that is
     * neither ErrorResponse nor OauthError is reported as the result of
     * response.errorBody().toString(), not as the message from Utility.
     */
    public void getCustomerShareInfo(String accountNumber,String mpin, final AccountInfoModel.ShareInfoCallback shareInfoCallback) {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);
        if (Utility.isNetworkConnected()) {
            Call<ShareInfoResponse> shareInfoResponseCall = networkService.getCustomerShareInfo(token,accountNumber,mpin);
            shareInfoResponseCall.enqueue(new Callback<ShareInfoResponse>() {
                @Override
                public void onResponse(Call<ShareInfoResponse> call, Response<ShareInfoResponse> response) {
                    if (response.isSuccessful()) {

                        ShareInfoResponse shareInfoResponse = response.body();
                        shareInfoCallback.shareInfoDetailsSuccess(shareInfoResponse);

                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);

                        if (errorObject instanceof ErrorResponse) {
                            String message = ((ErrorResponse) errorObject).getMessage();
                            shareInfoCallback.shareInfoDetailsFailed(message);

                        } else if (errorObject instanceof OauthError) {
                            tmkSharedPreferences.setTokenExpired(true);
                            shareInfoCallback.onAccessTokenExpired(true);

                        } else {
                            shareInfoCallback.shareInfoDetailsFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShareInfoResponse> call, Throwable t) {
                    shareInfoCallback.shareInfoDetailsFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        }
    }

}
