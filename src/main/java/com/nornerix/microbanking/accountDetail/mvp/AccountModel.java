/*
 * Loads the user's account list, preferring accounts already stored in the DAO session and calling
 * the accounts endpoint only when none are stored and the device is online. The constructor builds
 * the network service from the shared Retrofit instance, and the same instance later decodes error
 * bodies. Results reach the caller only through AccountCallback. The callback fires asynchronously
 * on the network path, but synchronously inside getAccount on the cached and offline paths.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import android.content.Context;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountModel {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private NetworkService networkService;

    private final Retrofit retrofit;
    private Context context;

    public AccountModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        context = MoboScanApplication.get().getApplicationContext();
        // Kept in a field because the error branch of getAccount needs this same Retrofit instance
        // to convert error bodies into typed objects.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }
    public void getAccount(AccountCallback callback){

        // Both inputs are read once, up front, and together pick one of three paths.
        boolean isNetworkConnected = Utility.isNetworkConnected();
        List<AccountDetail> localAccountDetails = daoSession.getAccountDetailDao().loadAll();

        // The stored list wins whenever it has any row, even when online. For example, online with
        // 0 rows goes to the network, online with 3 rows returns those 3, and offline with 0 rows
        // reports failure.
        if (isNetworkConnected&&localAccountDetails.isEmpty()){
            // Expects at least one stored token row, because the first row is read without a size
            // check. Its value becomes the token argument of the request.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            String clientId=Constant.CLIENT_ID;
            // With the IS_GOODWILL flag set, the client id comes from the first stored SMS token
            // row instead of the constant, so such a row must exist as well.
            if (Constant.IS_GOODWILL){
                SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                clientId= smsTokenDetails.getClient();
            }
            // enqueue returns at once. Retrofit on Android later runs exactly one of onResponse or
            // onFailure on the main thread.
            networkService.getAccounts(token, clientId).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()){
                        AccountResponse accountResponse = response.body();
                        // The fetched details are handed on as they are and are not written to the
                        // DAO session here.
                        callback.onAccountListFetched(accountResponse.getDetails());
                    }
                    else {
                        // The parsed error body picks the callback: ErrorResponse gives its
                        // message, OauthError signals an expired token, and anything else falls
                        // back to the generic error message.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) errorObject;
                            callback.onAccountListFerchedfail(errorResponse.getMessage());
                        } else if (errorObject instanceof OauthError) {
                            callback.onAccessTokenExpired(false);
                        } else {
                            callback.onAccountListFerchedfail(Utility.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // Transport failures, where no HTTP response arrived, use the fixed
                    // failed_to_get_accounts text instead of the generic message used for unparsed
                    // error bodies.
                    callback.onAccountListFerchedfail(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
                }
            });
        }
        else if (!localAccountDetails.isEmpty()){
            // Runs synchronously, so the callback fires before getAccount returns.
            callback.onAccountListFetched((ArrayList<AccountDetail>) localAccountDetails);
        }
        else {
            // Offline with nothing stored: the same failure text as a transport error.
            callback.onAccountListFerchedfail(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
        }

    }

    /**
     * Each getAccount call ends in exactly one of these methods.
     */
    interface AccountCallback{
        void onAccountListFetched(ArrayList<AccountDetail> accountDetails);
        void onAccountListFerchedfail(String error);
        void onAccessTokenExpired(boolean expired);
    }
}
