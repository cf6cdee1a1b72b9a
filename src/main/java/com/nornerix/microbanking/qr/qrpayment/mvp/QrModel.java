/*
 * Wraps the QR network calls behind one shared path. Each public method only describes its
 * Retrofit call and hands it to enqueue. enqueue checks connectivity, builds the call, sends it
 * asynchronously and reports exactly one outcome to the QrCallback. That outcome is onSuccess with
 * the body, onFailed with a display message, or onAccessTokenExpired when the error body parses as
 * an OAuth error.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletListResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The QR requests: the payment details of a scanned payload, the wallet list, the customer's QR,
 * the payment of a scanned code.
 */
public class QrModel {

    /**
     * On every path through enqueue, exactly one of these methods is called per request.
     */
    public interface QrCallback<T> {
        void onSuccess(T response);

        void onFailed(String message);

        /**
         * enqueue only ever passes true.
         */
        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Context context;
    /**
     * Kept so that enqueue can parse error bodies with the same Retrofit instance that made the
     * call.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public QrModel(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Reads the first stored token record each time a request is built. With no stored token,
     * get(0) throws IndexOutOfBoundsException.
     */
    private String token() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    public void getPaymentDetails(String contentType, String qrPayload, QrCallback<QPayResponse> callback) {
        // The body is a one-entry map holding the payload under qrPayload; contentType is sent
        // exactly as the caller gave it.
        HashMap<String, String> body = new HashMap<>();
        body.put("qrPayload", qrPayload);
        // The call is built inside the lambda, so the token is read only after enqueue's
        // connectivity check has passed.
        enqueue(() -> networkService.getQrPaymentDetails(token(), contentType, body), callback);
    }

    public void getWalletList(QrCallback<WalletListResponse> callback) {
        enqueue(() -> networkService.getWalletList(token()), callback);
    }

    public void getPersonalQr(String fullName, String accountId, QrCallback<MyQrResponseMain> callback) {
        enqueue(() -> networkService.getPersonalQr(token(), fullName, accountId), callback);
    }

    public void qrPayment(String accountNumber, String receiverName, String receiverAccount, String amount,
                          String mpin, String remarks, QrCallback<QPayPaymentResponse> callback) {
        enqueue(() -> networkService.qrPayment(token(), accountNumber, receiverName, receiverAccount, amount, mpin, remarks), callback);
    }

    /**
     * Defers building the Call, and with it the token lookup, until enqueue decides to send.
     */
    private interface Request<T> {
        Call<T> call();
    }

    /**
     * When offline, the callback gets the connection-error text at once and no call is built. A
     * 2xx reply passes its body, which may be null, to onSuccess. Any other reply has its error
     * body parsed: an OauthError means an expired session, an ErrorResponse supplies its own
     * message, and anything else becomes the generic something-went-wrong text.
     */
    private <T> void enqueue(Request<T> request, QrCallback<T> callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailed(context.getString(R.string.network_connection_error));
            return;
        }
        request.call().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                    return;
                }
                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errorObject instanceof OauthError) {
                    callback.onAccessTokenExpired(true);
                } else {
                    callback.onFailed(errorObject instanceof ErrorResponse ? ((ErrorResponse) errorObject).getMessage()
                            : context.getString(R.string.something_went_wrong));
                }
            }

            // Retrofit reports transport failures here, including timeouts and bodies that cannot
            // be converted, and they get the same text as being offline.
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailed(context.getString(R.string.network_connection_error));
            }
        });
    }
}
