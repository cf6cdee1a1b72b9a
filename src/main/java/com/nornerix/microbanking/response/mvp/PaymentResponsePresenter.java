/*
 * Connects the after-payment view to PaymentResponseModel. Each request shows progress first, and
 * each of the three model outcomes hides it before passing on a result, an error under the generic
 * error title, or the expired-token flag. The constructor registers the presenter with the view
 * through setPresenter, so building one is how the view gets it. The lifecycle hooks from
 * BasePresenter do nothing.
 */
package com.nornerix.microbanking.response.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentParam;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentResponse;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

/**
 * Saves the payment (the view then shows the server's message) and fetches the receipt PDF's
 * address, with progress around each request.
 */
public class PaymentResponsePresenter implements PaymentResponseContract.Presenter {

    private final PaymentResponseContract.View view;
    private final Context context;
    private final PaymentResponseModel model;

    public PaymentResponsePresenter(PaymentResponseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        this.context = context;
        // The model owns network and token access; the presenter only turns outcomes into view
        // calls.
        model = new PaymentResponseModel(daoSession);
        // Called last, after the fields are set, so the view can use the presenter as soon as it
        // receives it.
        view.setPresenter(this);
    }

    @Override
    public void savePayment(SavePaymentParam savePaymentParam) {
        // Passes an empty title and message for the progress display.
        view.showProgress("", "");
        model.savePayment(savePaymentParam, new PaymentResponseModel.Callback<SavePaymentResponse>() {
            @Override
            public void onSuccess(SavePaymentResponse result) {
                view.hideProgress();
                view.showSuccessSms(result.getMessage());
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                // The server's own message and the local connectivity texts both reach the user
                // under the same error title.
                view.showErrorMsg(context.getString(R.string.error), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                // The flag comes from the model, which only passes true.
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public void getPdf(String transactionIdentifier) {
        view.showProgress("", "");
        model.getPdf(transactionIdentifier, new PaymentResponseModel.Callback<DownloadPdfResponseModel>() {
            @Override
            public void onSuccess(DownloadPdfResponseModel result) {
                view.hideProgress();
                // The decoded answer is handed over whole; the view reads what it needs from it.
                view.onShowSucessPdf(result);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.error), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                view.accessTokenFailed(expired);
            }
        });
    }

    /**
     * Empty: no toolbar or views to set up here, and nothing to release in onDestroy.
     */
    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
    }
}
