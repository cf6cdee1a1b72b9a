/*
 * Runs the two network calls of this feature through a Retrofit service: a detail lookup and a
 * payment. Each call reads the first stored token from the DAO session and sends the request
 * asynchronously. It reports back through one of two callback interfaces. A non-success HTTP reply
 * becomes an expired-token signal, the server's message, or a generic string resource.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.mvp;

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
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.DishHomeItemModel;
import com.nornerix.microbanking.topupAll.wlink.WLinkPayResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DishHomeModel {
    private final DaoSession daoSession;
    /**
     * Taken from the shared NetworkUtil instance and kept so both error paths can convert error
     * bodies with this same Retrofit.
     */
    private final Retrofit retrofit;
    private final Context context;
    private NetworkService networkService;
    private TmkSharedPreferences preferences;

    public DishHomeModel(DaoSession daoSession,TmkSharedPreferences preferences, Context context) {
        this.daoSession = daoSession;
        this.preferences=preferences;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);

    }
    /**
     * Sends nothing when Utility reports no network connection, and then returns without invoking
     * any callback method.
     */
    public void getDishHomeDetails(String serviceIdentifier, String cardNumber, final DishHomeCallback callback){
        if (Utility.isNetworkConnected()) {
            // Takes the first stored token row; loadAll().get(0) throws IndexOutOfBoundsException
            // when no token is stored.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);

            Call<DishHomeItemModel> responseCall = networkService.getDishHomeDetails( token, serviceIdentifier,cardNumber);
            responseCall.enqueue(new Callback<DishHomeItemModel>() {
                @Override
                public void onResponse(Call<DishHomeItemModel> call, Response<DishHomeItemModel> response) {
                    if (response.isSuccessful()) {
                        callback.onDhDetailFetchSuccess(response.body());
                    } else {
                        // Utility parses the error body with this Retrofit instance. An OauthError
                        // maps to onAccessTokenExpired(true) and an ErrorResponse to its own
                        // message. Anything else, including a null result, maps to the generic
                        // error string.
                        Object apiError = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (apiError instanceof OauthError) {
                            callback.onAccessTokenExpired(true);

                        } else if (apiError instanceof ErrorResponse) {
                            ErrorResponse error = (ErrorResponse) apiError;
                            callback.onDhDetailFetchFailed(error.getMessage());
                        } else {
                            callback.onDhDetailFetchFailed(Utility.getApplicationContext().getString(R.string.error));
                        }
                    }
                }

                // Transport failures such as a timeout or lost connection arrive here, as do
                // request or response processing exceptions. They all get a fixed message instead
                // of the throwable's text.
                @Override
                public void onFailure(Call<DishHomeItemModel> call, Throwable t) {
                    callback.onDhDetailFetchFailed("Unable to fetch details");
                }
            });
        }
    }
    /**
     * Sends without a connectivity check; the request carries the service's unique identifier,
     * customer id, amount, account number, MPIN and the extra params map.
     */
    public void wlinkPayment(ServiceDetail serviceDetail,
                             AccountDetail accountDetail,
                             final String customerId,
                             final String amount,
                             final String mpin,
                             final HashMap<String,String> params,
                             final WlinkPaymentCallback callback) {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        String token = Utility.getToken(tokenResponse);

        Call<WLinkPayResponse> responseCall = networkService.worldLinPay( token
                , serviceDetail.getUniqueIdentifier()
                , customerId
                , amount
                ,  accountDetail.getAccountNumber()
                , mpin,
                params
                );
        responseCall.enqueue(new Callback<WLinkPayResponse>() {
            @Override
            public void onResponse(Call<WLinkPayResponse> call, Response<WLinkPayResponse> response) {
                if (response.isSuccessful()) {
                    callback.onWlinkPaymentSuccess(response.body());
                } else {
                    // Same three-way split as the lookup, except that an unrecognised error maps
                    // to the something_went_wrong string rather than the error string.
                    Object apiError = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (apiError instanceof ErrorResponse) {
                        ErrorResponse error = (ErrorResponse) apiError;
                        callback.onWlinkPaymentFailed(error.getMessage());

                    } else if (apiError instanceof OauthError) {
                        callback.onAccessTokenExpired(true);

                    }  else {
                        callback.onWlinkPaymentFailed(Utility.getApplicationContext().getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<WLinkPayResponse> call, Throwable t) {
                callback.onWlinkPaymentFailed("Unable to perform top up");
            }
        });
    }

    /**
     * Results of getDishHomeDetails; for each request actually sent, exactly one of these methods
     * runs.
     */
    public interface DishHomeCallback{
        void onDhDetailFetchSuccess(DishHomeItemModel dishHomeItemModel);
        void onDhDetailFetchFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }
    /**
     * Results of wlinkPayment; this model always passes true to onAccessTokenExpired.
     */
    public interface WlinkPaymentCallback{
        void onWlinkPaymentSuccess(WLinkPayResponse wLinkPayResponse);
        void onWlinkPaymentFailed(String message);
        void onAccessTokenExpired(boolean isExpired);
    }

}
