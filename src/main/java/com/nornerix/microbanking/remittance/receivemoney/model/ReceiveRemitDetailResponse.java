/*
 * Gson target for the lookup reply. details is a plain HashMap, so its iteration order need not
 * match the JSON, and a missing key leaves the field null.
 */
package com.nornerix.microbanking.remittance.receivemoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The answer of the receive-remittance lookup: the remittance's details as label/value pairs.
 */
public class ReceiveRemitDetailResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private HashMap<String, Object> details;

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getDetails() {
        return details;
    }
}
