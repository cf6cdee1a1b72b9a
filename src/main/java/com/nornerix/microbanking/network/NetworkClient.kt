/*
 * Declares the app's endpoints as suspend functions returning raw Retrofit Response objects, and
 * builds the client that serves them. Calling NetworkClient() runs the companion invoke. It wires
 * a body-level logger, the token interceptor and a disk cache into OkHttp, then lets Retrofit
 * generate the implementation against NetworkUtil.BASE_URL with Gson conversion. No endpoint takes
 * a token parameter, because the interceptor adds authorization to every request.
 */
package com.nornerix.microbanking.network

import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantRegistrationListResponse
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantSaveDataResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AddSupportTicketingResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AllSupportTypeResponse
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.AllTicketListResponse
import com.nornerix.microbanking.loadFunda.banklist.model.BankListResponseModel
import com.nornerix.microbanking.loadWallets.loadtoesewa.pojo.WalletChargeResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.pojo.ImeRemitReceiveConfirmPojo
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.BirthPlaceApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.IdentityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitConfirmTransactionApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitDetailResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitPurposeApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.MunicipalityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsResponse
import com.nornerix.microbanking.utility.Utility
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.File
import java.util.concurrent.TimeUnit

interface NetworkClient {

    /**
     * This path and the service-charge path have no leading slash, so Retrofit appends them to any
     * path in the base URL, while slash-prefixed paths resolve from the host root. With a base of
     * host/app/, this call hits host/app/api/load_from_bank/x, but the ticket list hits
     * host/api/ticket/fetchAllTickets.
     */
    @GET("api/load_from_bank/{type}")
    suspend fun getBankListLoadFund(
        @Path("type") type: String
    ): Response<BankListResponseModel>

    @GET("/api/ticket/fetchAllTickets")
    suspend fun getAllTicketList(): Response<AllTicketListResponse>

    @GET("/api/transactionDetailsByType")
    suspend fun getTransactionAnalyticDetails(): Response<TransactionAnalyticsResponse>

    @GET("/api/supportType/getAllSupportType")
    suspend fun getAllSupportTypeList(): Response<AllSupportTypeResponse>

    /**
     * The caller builds the RequestBody, so Retrofit sends it as-is without the Gson converter.
     */
    @POST("/api/ticket/addTickets")
    suspend fun postSupportingTicket(
        @Body body : RequestBody
    ): Response<AddSupportTicketingResponse>

    /**
     * Retrofit omits a query parameter whose value is null, so a null service or associatedId
     * drops that key from the URL, while amount is always sent.
     */
    @GET("api/services/charge/get")
    suspend fun getServiceCharge(
        @Query("amount") amount: Double,
        @Query("serviceChargeOf") service: String?,
        @Query("associatedId") associatedId: String?
    ): Response<WalletChargeResponse>

    @GET("/api/merchantRegistration/dropdownList")
    suspend fun getMerchantRegistrationDropdownList(): Response<MerchantRegistrationListResponse>

    @POST("/api/merchantRegistration/save")
    suspend fun saveMerchantRegistrationData(
        @Body body : RequestBody
    ): Response<MerchantSaveDataResponse>

    /**Below are ime remittance API*/
    @GET("/api/imeremittance/remittance-list")
    suspend fun getImeRemitPurpose(
    ) : Response<ImeRemitPurposeApiResponse>

    @GET("/api/imeremittance/relationship-type-list")
    suspend fun getRelationshipType(
    ) : Response<RelationshipApiResponse>

    @GET("/api/imeremittance/identity-type-list")
    suspend fun getRemittanceIdentityType(
    ) : Response<IdentityApiResponse>

    @GET("/api/imeremittance/occupation-list")
    suspend fun getImeRemitOccupations(
    ) : Response<ImeRemitOccupationApiResponse>

    @GET("/api/imeremittance/payout-location")
    suspend fun getImeRemitDistrict(
    ) : Response<DistrictApiResponse>

    @GET("/api/imeremittance/municipality-List")
    suspend fun getImeRemitMunicipality(
    ) : Response<MunicipalityApiResponse>

    @GET("/api/imeremittance/place-birth-list")
    suspend fun getImeRemitBirthPlace(
    ) : Response<BirthPlaceApiResponse>

    @GET("/api/imeremittance/search-pay-transaction")
    suspend fun getImeRemitReceiveDetails(
        @Query("controlINo") controlINo : String
    ) : Response<ImeRemitDetailResponse>

    /**
     * Unlike the two RequestBody posts, this body is a plain object that the Gson converter
     * serializes to JSON.
     */
    @POST("/api/imeremittance/confirm-pay-transaction")
    suspend fun imeRemitReceiveConfirm(
        @Body paymentConfirmPojo : ImeRemitReceiveConfirmPojo
    ) : Response<ImeRemitConfirmTransactionApiResponse>

    companion object {
        private val TAG: String = NetworkClient::class.java.simpleName

        // Each call builds a fresh OkHttpClient, cache handle and Retrofit proxy, so reusing one
        // instance avoids repeating this setup.
        operator fun invoke(): NetworkClient {
            val logger = ApiLogger()
            // Interceptors run in the order they are added, so this logger records the request
            // before the Authorization header is attached, though BODY level still logs full
            // bodies.
            val requestLoggingInterceptor = HttpLoggingInterceptor(logger)
                .setLevel(HttpLoggingInterceptor.Level.BODY)
            // 10 * 1024 * 1024 = 10,485,760 bytes of disk space for cached responses.
            val cacheSize = 10 * 1024 * 1024L // 10 MB

            val cacheDir: File = Utility.getApplicationContext().cacheDir
            val cache = Cache(cacheDir, cacheSize)
            // Each of the three limits applies to one phase rather than to the whole call, so a
            // slow exchange can run well past 60 seconds in total.
            val okHttpClient = OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(requestLoggingInterceptor)
                .addInterceptor(AuthorizationTokenInterceptor(Utility.getApplicationContext()))
                .connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .readTimeout(60, TimeUnit.SECONDS) // socket timeout
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            // Retrofit rejects a base URL without a trailing slash, so NetworkUtil.BASE_URL must
            // keep one or build() throws.
            return Retrofit.Builder()
                .baseUrl(NetworkUtil.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(NetworkClient::class.java)
        }
    }
}
