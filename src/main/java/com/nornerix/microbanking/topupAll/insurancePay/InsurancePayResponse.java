/*
 * Read-only Gson model with three text fields, filled only by deserialization; each getter returns
 * null when its key is missing from the answer, and status is plain text that callers compare as a
 * string.
 */
package com.nornerix.microbanking.topupAll.insurancePay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of an insurance premium payment (life and non-life).
 */
public class InsurancePayResponse {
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
