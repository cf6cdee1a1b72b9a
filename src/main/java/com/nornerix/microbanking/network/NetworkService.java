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
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetailsResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentParam;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentResponse;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.validation.ValidationResponse;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Url;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceProvidersResponse;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailParams;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailResponse;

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
    @GET("api/customer/loans")
    Call<CustomerLoanInfoResponse> getCustomerLoanInfo(@Header("Authorization") String token,
                                                       @Query("accountNumber") String accountNumber,
                                                       @Query("mpin") String mpin);

    @GET("api/customer/deposits")
    Call<CustomerFixedDepositInfoResponse> getFixedDepositDetails(@Header("Authorization") String token,
                                                                  @Query("accountNumber") String accountNumber,
                                                                  @Query("mpin") String mpin);

    @GET("api/customer/shares")
    Call<ShareInfoResponse> getCustomerShareInfo(@Header("Authorization") String token,
                                                 @Query("accountNumber") String accountNumber,
                                                 @Query("mpin") String mpin);

    @GET("api/bank-details")
    Call<BankDetailsResponse> getBankDetails(@Header("Authorization") String token, @Query("clientId") String clientId);

    @GET
    Call<ValidationResponse> isValid(@Header("Authorization") String token, @Url String url);

    @FormUrlEncoded
    @POST("api/otp/request")
    Call<ReqOtpResponse> checkIsOtpRequired(@Header("Authorization") String token,
                                            @Field("type") String type,
                                            @Field("amount") long amount);

    @FormUrlEncoded
    @POST("api/fund-transfer")
    Call<FundTransferResponse> fundTransfer(@Header("Authorization") String token,
                                            @Field("fromAccount") String fromAccount,
                                            @Field("toAccount") String toAccount,
                                            @Field("destinationBranchId") long destinationBranchId,
                                            @Field("receiverName") String receiverName,
                                            @Field("amount") String amount,
                                            @Field("mpin") String mpin,
                                            @Field("remarks") String remarks,
                                            @Field("otp") String otp);

    @POST("api/payments/save")
    Call<SavePaymentResponse> savePayment(@Header("Authorization") String token, @Body SavePaymentParam savePaymentParam);

    @GET("api/transactions/{transactionIdentifier}/receipt")
    Call<DownloadPdfResponseModel> getPdf(@Header("Authorization") String token,
                                          @Path("transactionIdentifier") String transactionIdentifier);

    @GET("api/remittance/service-providers")
    Call<RemittanceServiceProvidersResponse> getRemittanceServiceProviders(@Header("Authorization") String token);

    @POST("api/remittance/receive/details")
    Call<ReceiveRemitDetailResponse> getReceiveRemitDetails(@Header("Authorization") String token,
                                                            @Query("senderName") String senderName,
                                                            @Body ReceiveRemitDetailParams params);
}
