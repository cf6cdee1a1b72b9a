/*
 * Declares the app's HTTP calls as Retrofit methods, implemented by Retrofit from the instance
 * NetworkUtil builds. Each method only creates a Call, and nothing is sent until the caller
 * executes or enqueues it. A Call runs once and must be cloned to retry. @Field values form an
 * urlencoded body, @Query values go into the URL, and @Body objects are written as JSON by Gson.
 * Replies are parsed by Gson into the declared types, except the raw ResponseBody ones.
 */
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
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.DishHomeItemModel;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo.InsuranceModelResponse;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;
import com.nornerix.microbanking.topupAll.wlink.WLinkPayResponse;
import java.util.HashMap;
import retrofit2.http.FieldMap;
import com.nornerix.microbanking.model.WalletListResponse;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceProvidersResponse;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailParams;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.FullStatementResponse;
import com.nornerix.microbanking.main.home.graph.model.GraphResponse;
import com.nornerix.microbanking.main.home.event.response.EventResponse;

/**
 * The bank's API for the MVP screens; the token goes first, as the Authorization header.
 */
public interface NetworkService {

    /**
     * The only call whose Authorization header carries client credentials from the caller instead
     * of a user token. The mobile number and MPIN go as the username and password form fields,
     * together with the given grant type.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<TokenResponse> getToken(@Header("Authorization") String clientCredentials,
                                 @Field("grant_type") String grantType,
                                 @Field("username") String mobileNumber,
                                 @Field("password") String mpin);

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be part
     * of the string.
     */
    @GET("api/customer/details")
    Call<CustomerDetailResponse> getCustomerDetails(@Header("Authorization") String token);

    @GET("api/customer/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String token, @Query("clientId") String clientId);

    /**
     * Branches, categories and banking services are token-only GETs, each parsed into its own
     * response type.
     */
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

    /**
     * Parsed into NotificationResponse; marking items as seen is the separate POST below.
     */
    @GET("api/notifications")
    Call<NotificationResponse> getNotifications(@Header("Authorization") String token);

    /**
     * Returns the same raw reply as registerDeviceToken. lastSeenAt goes into the form body
     * exactly as the caller formatted it.
     */
    @FormUrlEncoded
    @POST("api/notifications/seen")
    Call<ResponseBody> setNotificationSeen(@Header("Authorization") String token, @Field("lastSeenAt") String lastSeenAt);

    /**
     * The date is sent as the caller's string; nothing here formats it.
     */
    @GET("api/bus/list")
    Call<BusListResponse> getBusList(@Header("Authorization") String token, @Query("date") String date);

    @GET("api/airlines/sectors")
    Call<AirlinesSectorResponse> getAirlinesSectors(@Header("Authorization") String token);
    /**
     * The three account lookups share one shape: the account number and MPIN travel as query
     * parameters of a GET, and each reply has its own response type.
     */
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

    /**
     * The contact details arrive under "details" and are read through
     * BankDetailsResponse.getDetails.
     */
    @GET("api/bank-details")
    Call<BankDetailsResponse> getBankDetails(@Header("Authorization") String token, @Query("clientId") String clientId);

    @GET
    Call<ValidationResponse> isValid(@Header("Authorization") String token, @Url String url);

    /**
     * amount is a long and is sent as its decimal text, so 1500 goes out as amount=1500.
     */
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

    /**
     * Not form-encoded: Gson serializes the SavePaymentParam object and sends it as the JSON
     * request body.
     */
    @POST("api/payments/save")
    Call<SavePaymentResponse> savePayment(@Header("Authorization") String token, @Body SavePaymentParam savePaymentParam);

    /**
     * The identifier replaces {transactionIdentifier} and is URL-encoded, so a slash inside it
     * becomes %2F instead of adding a path segment.
     */
    @GET("api/transactions/{transactionIdentifier}/receipt")
    Call<DownloadPdfResponseModel> getPdf(@Header("Authorization") String token,
                                          @Path("transactionIdentifier") String transactionIdentifier);

    /**
     * Looks up a customer by service identifier and customer id; worldLinPay posts the same two
     * keys as form fields.
     */
    @GET("api/tv/customer")
    Call<DishHomeItemModel> getDishHomeDetails(@Header("Authorization") String token,
                                               @Query("serviceIdentifier") String serviceIdentifier,
                                               @Query("customerId") String customerId);

    @FormUrlEncoded
    @POST("api/tv/topup")
    Call<WLinkPayResponse> worldLinPay(@Header("Authorization") String token,
                                       @Field("serviceIdentifier") String serviceIdentifier,
                                       @Field("customerId") String customerId,
                                       @Field("amount") String amount,
                                       @Field("accountNumber") String accountNumber,
                                       @Field("mpin") String mpin,
                                       @FieldMap HashMap<String, String> params);

    /**
     * Policy number, date of birth and service identifier all go into the query string, formatted
     * as the caller supplies them.
     */
    @GET("api/insurance/life")
    Call<LifeInsuranceResponse> getLifeInsuranceDetailsFetch(@Header("Authorization") String token,
                                                             @Query("policyNo") String policyNo,
                                                             @Query("dob") String dob,
                                                             @Query("serviceIdentifier") String serviceIdentifier);

    /**
     * Like worldLinPay, extra fields travel in the map, under the same rule that neither the map
     * nor its entries may be null.
     */
    @FormUrlEncoded
    @POST("api/insurance/pay")
    Call<InsurancePayResponse> payingLifeInsurance(@Header("Authorization") String token,
                                                   @Field("policyNo") String policyNo,
                                                   @Field("serviceIdentifier") String serviceIdentifier,
                                                   @Field("accountNumber") String accountNumber,
                                                   @Field("amount") String amount,
                                                   @Field("mpin") String mpin,
                                                   @FieldMap HashMap<String, String> params);

    /**
     * Uses the same three query keys as the life-insurance lookup; only the path and the parsed
     * response type differ.
     */
    @GET("api/insurance/non-life")
    Call<InsuranceModelResponse> getArhantInsurance(@Header("Authorization") String token,
                                                    @Query("policyNo") String policyNo,
                                                    @Query("dob") String dob,
                                                    @Query("serviceIdentifier") String serviceIdentifier);

    /**
     * Gson writes the map as one JSON object, and each call supplies the content type as a header
     * alongside it.
     */
    @POST("api/qr/payment-details")
    Call<QPayResponse> getQrPaymentDetails(@Header("Authorization") String token,
                                           @Header("Content-Type") String contentType,
                                           @Body HashMap<String, String> body);

    @GET("api/wallets")
    Call<WalletListResponse> getWalletList(@Header("Authorization") String token);

    /**
     * A plain form post: every argument, remarks included, is a string field, and null ones are
     * omitted.
     */
    @FormUrlEncoded
    @POST("api/qr/pay")
    Call<QPayPaymentResponse> qrPayment(@Header("Authorization") String token,
                                        @Field("accountNumber") String accountNumber,
                                        @Field("receiverName") String receiverName,
                                        @Field("receiverAccount") String receiverAccount,
                                        @Field("amount") String amount,
                                        @Field("mpin") String mpin,
                                        @Field("remarks") String remarks);

    /**
     * Full name and account id go into the query string; Retrofit encodes spaces and reserved
     * characters in the name.
     */
    @GET("api/qr/personal")
    Call<MyQrResponseMain> getPersonalQr(@Header("Authorization") String token,
                                         @Query("fullName") String fullName,
                                         @Query("accountId") String accountId);
    /**
     * A token-only list of remittance providers, parsed into its own response type.
     */
    @GET("api/remittance/service-providers")
    Call<RemittanceServiceProvidersResponse> getRemittanceServiceProviders(@Header("Authorization") String token);

    /**
     * Uses both channels at once: senderName goes into the URL query, while
     * ReceiveRemitDetailParams is the JSON body.
     */
    @POST("api/remittance/receive/details")
    Call<ReceiveRemitDetailResponse> getReceiveRemitDetails(@Header("Authorization") String token,
                                                            @Query("senderName") String senderName,
                                                            @Body ReceiveRemitDetailParams params);
    /**
     * A null type is omitted, so the request then carries only clientId.
     */
    @GET("api/smart-sapati/info")
    Call<SapatiInfoResponse> getSapatiInfo(@Header("Authorization") String token, @Query("clientId") String clientId,
                                           @Query("type") String type);

    /**
     * The previous-loan and eligibility checks send nothing but the token.
     */
    @GET("api/smart-sapati/previous")
    Call<PreviousSapatiResponse> checkPreviousLoan(@Header("Authorization") String token);

    @GET("api/smart-sapati/eligibility")
    Call<SapatiEligibilityResponse> checkSapatiEligibility(@Header("Authorization") String token);

    /**
     * Sends MPIN, amount and OTP as form fields; a null otp is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/smart-sapati/apply")
    Call<SmartSapatiApplyResponse> applyForSmartSapati(@Header("Authorization") String token,
                                                       @Field("mpin") String mpin,
                                                       @Field("amount") String amount,
                                                       @Field("otp") String otp);

    /**
     * A null accountNumber drops the key from the URL.
     */
    @GET("api/smart-sapati/due")
    Call<SmartSapatiDueResponse> getSmartSapatiDue(@Header("Authorization") String token, @Query("accountNumber") String accountNumber);

    /**
     * isGoodwill is a boolean and goes out as the text true or false. destinationBranchId is a
     * string here, unlike the long in fundTransfer.
     */
    @FormUrlEncoded
    @POST("api/fund-transfer/goodwill")
    Call<FundTransferResponse> transferFundGoodWill(@Header("Authorization") String token,
                                                    @Field("destinationAccountNumber") String destinationAccountNumber,
                                                    @Field("destinationAccountName") String destinationAccountName,
                                                    @Field("amount") String amount,
                                                    @Field("accountId") String accountId,
                                                    @Field("destinationBankPurpose") String destinationBankPurpose,
                                                    @Field("destinationBankRemarks") String destinationBankRemarks,
                                                    @Field("transferMode") String transferMode,
                                                    @Field("destinationBranchId") String destinationBranchId,
                                                    @Field("isGoodwill") boolean isGoodwill);

    /**
     * The statement and statement-details calls take identical query keys; only the path and the
     * parsed type differ, so one set of arguments can feed both.
     */
    @GET("api/statement")
    Call<FullStatementResponse> getFullStatement(@Header("Authorization") String token,
                                                 @Query("accountNumber") String accountNumber,
                                                 @Query("fromDate") String fromDate,
                                                 @Query("toDate") String toDate,
                                                 @Query("mpin") String mpin);

    @GET("api/statement/details")
    Call<GraphResponse> getStatementDetails(@Header("Authorization") String token,
                                            @Query("accountNumber") String accountNumber,
                                            @Query("fromDate") String fromDate,
                                            @Query("toDate") String toDate,
                                            @Query("mpin") String mpin);

    /**
     * A token-only fetch with no query and no body.
     */
    @GET("api/events")
    Call<EventResponse> getEvents(@Header("Authorization") String token);
}
