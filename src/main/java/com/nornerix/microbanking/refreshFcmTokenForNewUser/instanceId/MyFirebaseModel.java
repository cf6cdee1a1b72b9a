/*
 * Sends a new FCM device token to the backend when a stored session token exists, and otherwise
 * only keeps it in preferences. registerToken loads every TokenResponse row and derives an auth
 * value from the first row with Utility.getToken. It then enqueues an asynchronous Retrofit call
 * that carries Constant.FCM_PROJECT. A successful HTTP response stores the device token; an error
 * status or a transport failure is only logged.
 */
package com.nornerix.microbanking.refreshFcmTokenForNewUser.instanceId;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseModel {
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;

    private static final String TAG = "FIREBASE SERVICE";

    /**
     * One Retrofit service is created for each model instance, from the NetworkUtil singleton's
     * Retrofit.
     */
    private NetworkService networkServices = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);


    public MyFirebaseModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
    }

    public void registerToken(String deviceToken) {

        List<TokenResponse> list = daoSession.getTokenResponseDao().loadAll();
        // Only the first row is used. With a null or empty list no request is made and the token
        // is just kept locally.
        if (list != null && !list.isEmpty()) {

            String token = Utility.getToken(list.get(0));

            networkServices.registerDeviceToken(token, deviceToken, Constant.FCM_PROJECT).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // isSuccessful is true only for 2xx codes, so any other status leaves the
                    // preference as it was before this call.
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Device token registered: " + response.code());

                        tmkSharedPreferences.setDeviceToken(deviceToken);

                    } else {
                        Log.e(TAG, "Device token registration failed");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called for network or conversion errors; the call is not retried.
                    Log.e(TAG, "Device token registration failed");
                }
            });
        }
        else{
            tmkSharedPreferences.setDeviceToken(deviceToken);
        }
    }
}
