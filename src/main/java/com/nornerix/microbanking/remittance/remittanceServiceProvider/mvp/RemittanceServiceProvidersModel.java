/*
 * Fetches the remittance service provider list from the network and reports the outcome through a
 * three-way callback. A call checks connectivity, reads the first stored token from the local DAO
 * and sends an asynchronous Retrofit request. The reply is sorted into success with details,
 * failure with a message, or an expired access token. The shared Retrofit instance is kept so that
 * error bodies can be converted with the same converters that built the service.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceDetail;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceProvidersResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemittanceServiceProvidersModel {

    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public RemittanceServiceProvidersModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        // Both the service proxy and the later error-body parsing come from this single shared
        // Retrofit instance.
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService=retrofit.create(NetworkService.class);
    }

    public void getRemittanceServiceProvidersList(final RemittanceServiceProviderCallback callback)
    {
        // When there is no connection, no request is sent and onFailed fires at once, on the
        // caller's thread, with the no-internet message.
        if(Utility.isNetworkConnected())
        {
            // At least one TokenResponse must be stored: an empty table makes get(0) throw before
            // any request is sent.
            List<TokenResponse> tokenList = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenList.get(0));

            Call<RemittanceServiceProvidersResponse> call = networkService.getRemittanceServiceProviders(token);

            // enqueue returns immediately, and the outcome reaches the callback later, once the
            // HTTP exchange ends.
            call.enqueue(new Callback<RemittanceServiceProvidersResponse>() {
                @Override
                public void onResponse(Call<RemittanceServiceProvidersResponse> call, Response<RemittanceServiceProvidersResponse> response) {

                    if(response.isSuccessful())
                    {
                        RemittanceServiceProvidersResponse serviceProvidersResponse = response.body();

                        if(serviceProvidersResponse != null)
                        {
                            // A 2xx reply still counts as a failure unless its status equals
                            // "success", ignoring case.
                            if(serviceProvidersResponse.getStatus().equalsIgnoreCase("success"))
                            {
                                // Success with null details is treated as a failure, so onSuccess
                                // never receives a null list.
                                if(serviceProvidersResponse.getDetails() != null)
                                {
                                    callback.onSuccess(serviceProvidersResponse.getDetails());
                                }else{
                                    // The server message is preferred, and the generic
                                    // system-error string is used only when that message is null.
                                    callback.onFailed(
                                            (serviceProvidersResponse.getMessage() != null) ?
                                                    serviceProvidersResponse.getMessage() :
                                                    Utility.getApplicationContext()
                                                            .getString(R.string.system_error_please_contact_service_provider));
                                }
                            }else{
                                callback.onFailed(
                                        (serviceProvidersResponse.getMessage() != null) ?
                                                serviceProvidersResponse.getMessage() :
                                                Utility.getApplicationContext()
                                                        .getString(R.string.system_error_please_contact_service_provider));
                            }
                        }else{
                            // A 2xx response with an empty body yields the generic system-error
                            // message.
                            callback.onFailed(Utility.getApplicationContext()
                                    .getString(R.string.system_error_please_contact_service_provider));
                        }

                    }else {
                        // For non-2xx replies the error body is parsed, and its runtime type
                        // decides the path: OauthError means an expired token, ErrorResponse
                        // passes on its message, and anything else gets the generic text.
                        Object object = Utility.getErrorObjectFromResponse(response,retrofit);
                        if (object instanceof OauthError) {
                            // Token expiry goes to its own callback instead of onFailed, so the
                            // caller can react to the session rather than just show text.
                            callback.onAccessTokenExpired(true);
                        } else if (object instanceof ErrorResponse) {
                            callback.onFailed((((ErrorResponse) object).getMessage()));
                        }else{
                            callback.onFailed(Utility.getApplicationContext()
                                    .getString(R.string.system_error_please_contact_service_provider));
                        }
                    }

                }

                @Override
                public void onFailure(Call<RemittanceServiceProvidersResponse> call, Throwable t) {
                    // Transport or conversion failures lose the Throwable's details, and the user
                    // sees only the generic system-error string.
                    callback.onFailed(Utility.getApplicationContext()
                            .getString(R.string.system_error_please_contact_service_provider));
                }
            });

        }else {
            callback.onFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * On each path exactly one of these methods is invoked once per request.
     */
    public interface RemittanceServiceProviderCallback
    {
        void onSuccess(List<RemittanceDetail> list);
        void onFailed(String message);
        void onAccessTokenExpired(boolean value);
    }
}
