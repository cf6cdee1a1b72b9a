/*
 * Defines the two halves of the QR screens. The view asks the presenter for a payload's details,
 * the wallet list, the customer's own QR or a payment. Each answer comes back later through a View
 * callback, not as a return value. The progress, error and expired-session calls come from
 * BaseView, because the presenter makes them on a QrContract.View, which declares none of them
 * itself.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;

import java.util.ArrayList;

/**
 * Contract between the QR screens (the scanner, my QR, the screens that pay a scanned code) and
 * their presenter.
 */
public interface QrContract {
    /**
     * The presenter hands itself to the view through setPresenter while it is being constructed,
     * so the view has its presenter before any request can start.
     */
    interface View extends BaseView<Presenter> {
        boolean isValid();

        void showPersonalQr(MyQrResponseMain myQrResponseMain);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void onPaymentSuccess(QRResponse qrResponse);

        void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse);

        void showBalaceLimitDialog(LimitDetails limitDetails);

        void onDetailsFetched(QPayResponse qPayResponse);

        /**
         * Receives the list already taken out of the wallet-list response, not the response
         * wrapper.
         */
        void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails);
    }

    /**
     * Each method only starts a request and returns at once; the outcome arrives later through one
     * of the View callbacks.
     */
    interface Presenter extends BasePresenter {
        /** What the scanned payload pays; contentType is the request body's content type. */
        void getPaymentDetails(String contentType, String qrPayload);

        void getWalletList();

        void getPersonalQr(String fullName, String accountId);

        /** Pays the receiver of a scanned code from the account; the MPIN authorises it. */
        void qrPayment(String accountNumber, String receiverName, String receiverAccount, String amount,
                       String mpin, String remarks);
    }
}
