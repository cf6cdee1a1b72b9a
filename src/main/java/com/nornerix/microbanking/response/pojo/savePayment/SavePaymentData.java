/*
 * The payload that SavePaymentParam nests under "data" when a payment is saved. Gson writes each
 * field under the key shown. All values are set once through the constructor, since there are no
 * setters or getters. Every field is text, amount and icon included.
 */
package com.nornerix.microbanking.response.pojo.savePayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The saved payment itself: what was paid, to whom, under which name.
 */
public class SavePaymentData {

    @SerializedName("serviceTo")
    @Expose
    private String serviceTo;
    @SerializedName("saveName")
    @Expose
    private String saveName;
    @SerializedName("serviceIcon")
    @Expose
    private String serviceIcon;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("customerId")
    @Expose
    private String customerId;

    /**
     * Argument order matters: all eight are Strings, so swapping two still compiles but sends
     * values under the wrong keys.
     */
    public SavePaymentData(String serviceTo, String saveName, String serviceIcon, String serviceName, String amount, String status, String message, String customerId) {
        this.serviceTo = serviceTo;
        this.saveName = saveName;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
        this.amount = amount;
        this.status = status;
        this.message = message;
        this.customerId = customerId;
    }
}
