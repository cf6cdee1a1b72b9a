/*
 * Gson maps the reply to a service-charge lookup onto status strings and a numeric charge. Missing
 * string keys stay null.
 */
package com.nornerix.microbanking.loadWallets.loadtoesewa.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for a service-charge lookup. details is the charge amount; it is a primitive so
 * Kotlin callers see a non-null Double (0.0 when the key is missing).
 */
public class WalletChargeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Because this is a primitive, a charge that is missing from the reply and a charge of zero
     * both read as 0.0.
     */
    @SerializedName("details")
    @Expose
    private double details;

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

    public double getDetails() {
        return details;
    }

    public void setDetails(double details) {
        this.details = details;
    }
}
