/*
 * Top-level Gson answer for the remittance providers: a status and a message, plus a list of
 * RemittanceDetail entries that each hold services. The fields are read-only from outside, and a
 * key missing from the JSON makes its getter return null.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemittanceServiceProvidersResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private List<RemittanceDetail> details;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RemittanceDetail> getDetails() {
        return details;
    }
}
