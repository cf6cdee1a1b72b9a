/*
 * Gson holder for the payment answer. status, message and transactionIdentifier are plain strings,
 * each null when its key is missing, and with only getters callers can read them but never change
 * them.
 */
package com.nornerix.microbanking.topupAll.wlink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the TV top-up payment.
 */
public class WLinkPayResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transactionIdentifier")
    @Expose
    private String transactionIdentifier;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
