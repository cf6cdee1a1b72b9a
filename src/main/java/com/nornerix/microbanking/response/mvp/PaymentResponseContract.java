/*
 * Pairs the after-payment view and presenter: the presenter takes a SavePaymentParam to save, or a
 * transaction identifier to look up a receipt, and the view receives the PDF answer through
 * onShowSucessPdf.
 */
package com.nornerix.microbanking.response.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentParam;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

/**
 * After a payment: saving it, and its receipt PDF.
 */
public interface PaymentResponseContract {

    interface View extends BaseView<Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel);
    }

    interface Presenter extends BasePresenter {
        void savePayment(SavePaymentParam savePaymentParam);

        void getPdf(String transactionIdentifier);
    }
}
