package com.nornerix.microbanking.network;

import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.BankingServiceResponse;
import com.nornerix.microbanking.model.BranchResponse;
import com.nornerix.microbanking.model.CategoryResponse;
import com.nornerix.microbanking.model.CustomerDetailResponse;
import com.nornerix.microbanking.model.TokenResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.nornerix.microbanking.notification.pojo.NotificationResponse;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusListResponse;
import com.nornerix.microbanking.model.airlines.AirlinesSectorResponse;

/**
 * The bank's API for the MVP screens; the token goes first, as the Authorization header.
 */
public interface NetworkService {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<TokenResponse> getToken(@Header("Authorization") String clientCredentials,
                                 @Field("grant_type") String grantType,
                                 @Field("username") String mobileNumber,
                                 @Field("password") String mpin);

    @GET("api/customer/details")
    Call<CustomerDetailResponse> getCustomerDetails(@Header("Authorization") String token);

    @GET("api/customer/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String token, @Query("clientId") String clientId);

    @GET("api/branches")
    Call<BranchResponse> getBranches(@Header("Authorization") String token);

    @GET("api/categories")
    Call<CategoryResponse> getCategories(@Header("Authorization") String token);

    @GET("api/banking-services")
    Call<BankingServiceResponse> getBankingServices(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("api/device-token")
    Call<ResponseBody> registerDeviceToken(@Header("Authorization") String token,
                                           @Field("deviceToken") String deviceToken,
                                           @Field("fcmProject") String fcmProject);

    @GET("api/notifications")
    Call<NotificationResponse> getNotifications(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("api/notifications/seen")
    Call<ResponseBody> setNotificationSeen(@Header("Authorization") String token, @Field("lastSeenAt") String lastSeenAt);

    @GET("api/bus/list")
    Call<BusListResponse> getBusList(@Header("Authorization") String token, @Query("date") String date);

    @GET("api/airlines/sectors")
    Call<AirlinesSectorResponse> getAirlinesSectors(@Header("Authorization") String token);
}
