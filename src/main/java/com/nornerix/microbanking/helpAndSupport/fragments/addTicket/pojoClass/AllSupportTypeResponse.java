/*
 * Gson maps the reply that lists support types onto status strings and a list of SupportType
 * entries. Any key missing from the reply leaves its field null, the list included.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope for the support types. Gson fills the list as an ArrayList, which the callers
 * rely on when they cast it to ArrayList<SupportType>.
 */
public class AllSupportTypeResponse {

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
     * The serialized name keeps the plural key exactly as the server sends it.
     */
    @SerializedName("supportTypeLists")
    @Expose
    private List<SupportType> supportTypeLists;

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

    /**
     * This returns the list itself and not a copy, so changes made through it change this response
     * too.
     */
    public List<SupportType> getSupportTypeLists() {
        return supportTypeLists;
    }

    public void setSupportTypeLists(List<SupportType> supportTypeLists) {
        this.supportTypeLists = supportTypeLists;
    }
}
