/*
 * Runs the receive-remittance lookup for its view. After a connectivity check it shows progress
 * and sends the stored token, the sender's name and the params object with Retrofit. On any reply
 * or failure it hides progress and reports one outcome. A successful reply with details goes to
 * onReceiveMoneyFetched; anything else becomes an expired-session call or a failure message.
 */
package com.nornerix.microbanking.remittance.receivemoney.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailParams;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Looks a remittance up by its provider, reference number and sender, and hands its details to the
 * view.
 */
public class ReceieiveMoneyPresenter implements ReceiveMoneyContract.Presenter {

    private final ReceiveMoneyContract.View view;
    private final DaoSession daoSession;
    private final Context context;
    /**
     * Also used to parse error bodies, so it must be the same instance that built the call.
     */
    private final Retrofit retrofit;

    public ReceieiveMoneyPresenter(ReceiveMoneyContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        this.context = context;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        view.setPresenter(this);
    }

    @Override
    public boolean isValid() {
        // Delegates wholly to the view; the presenter adds no checks of its own.
        return view.isValid();
    }

    @Override
    public void getDetails(String serviceIdentifier, String refNo, String senderName, String mPin, ReceiveRemitDetailParams params) {
        // Returns before progress is shown, so there is nothing to hide on this path.
        if (!Utility.isNetworkConnected()) {
            view.onReceiveMoneyFailed(context.getString(R.string.no_internet_connection_msg));
            return;
        }
        view.showProgress("", "");
        // Reads the first stored token record. When none is stored, get(0) throws
        // IndexOutOfBoundsException after the progress is already showing.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        // A new service proxy is created from the shared Retrofit instance on every call.
        retrofit.create(NetworkService.class).getReceiveRemitDetails(token, senderName, params)
                .enqueue(new Callback<ReceiveRemitDetailResponse>() {
                    @Override
                    public void onResponse(Call<ReceiveRemitDetailResponse> call, Response<ReceiveRemitDetailResponse> response) {
                        // Hidden first on every reply, so each branch below only has to report its
                        // outcome.
                        view.hideProgress();
                        // A 2xx status alone is not enough: a missing body or missing details
                        // falls through to the error mapping below.
                        if (response.isSuccessful() && response.body() != null && response.body().getDetails() != null) {
                            view.onReceiveMoneyFetched(response.body().getDetails());
                            return;
                        }
                        Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                        // An OauthError body means the session has expired, and the view is told
                        // with true.
                        if (error instanceof OauthError) {
                            view.accessTokenFailed(true);
                        } else {
                            // An ErrorResponse supplies its own message; any other parsed result
                            // gets the contact-service-provider text.
                            view.onReceiveMoneyFailed(error instanceof ErrorResponse ? ((ErrorResponse) error).getMessage()
                                    : context.getString(R.string.system_error_please_contact_service_provider));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiveRemitDetailResponse> call, Throwable t) {
                        view.hideProgress();
                        // Transport failures get the same text as an unrecognised error, not the
                        // offline message used above.
                        view.onReceiveMoneyFailed(context.getString(R.string.system_error_please_contact_service_provider));
                    }
                });
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    /**
     * Nothing is cancelled here, so a reply that arrives after the view has gone still calls into
     * it.
     */
    @Override
    public void onDestroy() {
    }
}
