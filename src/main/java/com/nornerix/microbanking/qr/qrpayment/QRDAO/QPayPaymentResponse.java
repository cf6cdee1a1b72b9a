/*
 * Holds the answer to a QR payment as Gson reads it. QrPayActivity.onQpayPaymentSuccess passes its
 * message and transactionIdentifier unchanged to the receipt.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a QR payment: its message and transaction identifier.
 */
public class QPayPaymentResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transactionIdentifier")
    @Expose
    private String transactionIdentifier;

    public String getMessage() {
        return message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
