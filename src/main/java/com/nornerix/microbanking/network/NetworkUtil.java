/*
 * Lazily builds one Retrofit against BASE_URL. Its OkHttp client logs whole requests and
 * responses, and its callback executor posts results to the main looper. setBaseUrl must run
 * before the first getInstance. Changing the URL drops the instance, so the next getInstance
 * rebuilds it, while services already created keep the old URL.
 */
package com.nornerix.microbanking.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the configured base URL and the Retrofit that NetworkService is created from. Its
 * callbacks run on the main thread.
 */
public class NetworkUtil {

    public static String BASE_URL;
    private static NetworkUtil instance;
    private final Retrofit retrofit;

    private NetworkUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(new ApiLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        // Relative paths such as "api/customer/details" resolve against BASE_URL. Retrofit rejects
        // a null base URL and one whose path does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        instance = null;
    }

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
