/*
 * Holds a fund transfer reply as Gson parses it: a message, plus a nested object carrying the
 * transaction identifier.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a fund transfer.
 */
public class FundTransferResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    /**
     * Read from the JSON key "details"; if the reply lacks that key, getDetails returns null.
     */
    public static class Details {
        @SerializedName("transactionIdentifier")
        @Expose
        private String transactionIdentifier;

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
