/*
 * Gson maps the JSON reply to a posted support ticket onto four string fields, one per key.
 * Callers read them through the getters, and every key missing from the reply leaves its field
 * null.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope returned after a ticket is posted. details is the text shown in the success
 * dialog.
 */
public class AddSupportTicketingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private String details;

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

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
