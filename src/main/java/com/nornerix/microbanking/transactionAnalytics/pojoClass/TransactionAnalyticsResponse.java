/*
 * Gson maps the analytics answer onto four fields: status, code and message as strings, plus the
 * nested details that hold the totals and lists. Every field also has a setter, so the object can
 * be built or changed in code as well as parsed. Any field whose key is absent stays null, so
 * getTransactionAnalyticsDetails can return null and callers must check it.
 */
package com.nornerix.microbanking.transactionAnalytics.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the transaction analytics call. The totals and per-category lists sit under
 * "transactionAnalyticsDetails".
 */
public class TransactionAnalyticsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transactionAnalyticsDetails")
    @Expose
    private TransactionAnalyticsDetails transactionAnalyticsDetails;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TransactionAnalyticsDetails getTransactionAnalyticsDetails() {
        return transactionAnalyticsDetails;
    }

    public void setTransactionAnalyticsDetails(TransactionAnalyticsDetails transactionAnalyticsDetails) {
        this.transactionAnalyticsDetails = transactionAnalyticsDetails;
    }
}
