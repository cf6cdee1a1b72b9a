/*
 * Sends the two notification requests with the customer's stored token and turns each answer into
 * exactly one call on a NotificationContract.NotificationCallback. Both requests run
 * asynchronously through Retrofit's enqueue, so results reach the callback later, not inside the
 * calling method. A successful response goes to its own success method. An HTTP error goes through
 * onError, which tells an expired token apart from a server message. A transport failure gives a
 * generic message. The token is read anew from the database on every request.
 */
package com.nornerix.microbanking.notification.model;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.notification.pojo.NotificationResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches the customer's notifications and records when they were last seen.
 */
public class NotificationModel {

    private final DaoSession daoSession;
    /**
     * Kept alongside the service because onError needs it to convert an error body into an error
     * object.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public NotificationModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Reads the first stored token row on each call; at least one row must exist, or get(0) throws
     * before any request is made.
     */
    private String token() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    public void getNotifications(NotificationContract.NotificationCallback callback) {
        networkService.getNotifications(token()).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful()) {
                    // A successful answer whose JSON lacks "details" leaves that field null, so
                    // the callback may receive null.
                    callback.onNotificationsFetched(response.body().getDetails());
                } else {
                    onError(response, callback);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                callback.onFailed(Utility.getApplicationContext().getString(R.string.error_encountered));
            }
        });
    }

    public void setNotificationSeen(String lastSeenAt, NotificationContract.NotificationCallback callback) {
        networkService.setNotificationSeen(token(), lastSeenAt).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onNotificationSeen(response.body());
                } else {
                    onError(response, callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailed(Utility.getApplicationContext().getString(R.string.error_encountered));
            }
        });
    }

    /**
     * Shared by both requests. An OauthError is checked first and reported as an expired token. An
     * ErrorResponse passes its own message on. Any other error body, including one that cannot be
     * converted, falls back to the generic message.
     */
    private void onError(Response<?> response, NotificationContract.NotificationCallback callback) {
        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
        if (errorObject instanceof OauthError) {
            callback.onAccessTokenExpired(true);
        } else if (errorObject instanceof ErrorResponse) {
            callback.onFailed(((ErrorResponse) errorObject).getMessage());
        } else {
            callback.onFailed(Utility.getApplicationContext().getString(R.string.error_encountered));
        }
    }
}
