/*
 * Connects a QrContract view to QrModel. Each request first shows progress, then gives the model a
 * Result. Result's callbacks always hide the progress before they show a success, an error dialog
 * or an expired session. Result holds the shared failure handling, so each request only says which
 * View method receives the success body. The constructor registers this presenter with the view.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletListResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;

/**
 * Runs the QR requests for a view: progress while each runs, then its result, its error or the
 * expired session.
 */
public class QrPresenter implements QrContract.Presenter {

    private final QrContract.View view;
    private final QrModel model;
    private final Context context;

    public QrPresenter(QrContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.view = view;
        this.context = context;
        // The model owns the Retrofit service and the token lookup, so this class never touches
        // the network directly.
        model = new QrModel(daoSession, context);
        view.setPresenter(this);
    }

    /** Hides the progress, then hands the result on. */
    private abstract class Result<T> implements QrModel.QrCallback<T> {
        /**
         * Each request implements this to route the success body to its View method. It runs after
         * the progress is already hidden.
         */
        abstract void show(T response);

        @Override
        public void onSuccess(T response) {
            view.hideProgress();
            show(response);
        }

        @Override
        public void onFailed(String message) {
            view.hideProgress();
            // The title is the generic error string and the text is the model's message, so a
            // server ErrorResponse message is shown as it arrived.
            view.showErrorMsg(context.getString(R.string.error), message);
        }

        @Override
        public void onAccessTokenExpired(boolean expired) {
            view.hideProgress();
            // Passes the model's flag on unchanged.
            view.accessTokenFailed(expired);
        }
    }

    @Override
    public void getPaymentDetails(String contentType, String qrPayload) {
        // Shown before the model runs. An offline failure calls back synchronously inside
        // model.getPaymentDetails, so the hide still comes after this show.
        view.showProgress("", "");
        model.getPaymentDetails(contentType, qrPayload, new Result<QPayResponse>() {
            @Override
            void show(QPayResponse response) {
                view.onDetailsFetched(response);
            }
        });
    }

    @Override
    public void getWalletList() {
        view.showProgress("", "");
        model.getWalletList(new Result<WalletListResponse>() {
            @Override
            void show(WalletListResponse response) {
                // Only the details list inside the response reaches the view.
                view.onWalletListItemSuccess(response.getDetails());
            }
        });
    }

    @Override
    public void getPersonalQr(String fullName, String accountId) {
        view.showProgress("", "");
        model.getPersonalQr(fullName, accountId, new Result<MyQrResponseMain>() {
            @Override
            void show(MyQrResponseMain response) {
                view.showPersonalQr(response);
            }
        });
    }

    @Override
    public void qrPayment(String accountNumber, String receiverName, String receiverAccount, String amount,
                          String mpin, String remarks) {
        view.showProgress("", "");
        model.qrPayment(accountNumber, receiverName, receiverAccount, amount, mpin, remarks, new Result<QPayPaymentResponse>() {
            @Override
            void show(QPayPaymentResponse response) {
                // The raw payment response reaches the view; this class checks none of its fields.
                view.onQpayPaymentSuccess(response);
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
