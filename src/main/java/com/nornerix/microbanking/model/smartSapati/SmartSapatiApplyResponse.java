/*
 * Gson fills the single message field from the JSON key "message" in the reply to the apply call,
 * and leaves it null when that key is absent.
 */
package com.nornerix.microbanking.model.smartSapati;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a Smart Sapati application.
 */
public class SmartSapatiApplyResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
