/*
 * Gson maps the reply that lists the banks for loading funds onto status strings and an ArrayList
 * of Bank entries. Any key missing from the reply leaves its field null, the list included.
 */
package com.nornerix.microbanking.loadFunda.banklist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson envelope for the load-from-bank list. data is an ArrayList because the caller hands it on
 * to a parameter typed ArrayList<Bank>.
 */
public class BankListResponseModel {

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
     * The getter hands out this list itself, so whoever receives it shares it with this response.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Bank> data;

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

    public ArrayList<Bank> getData() {
        return data;
    }

    public void setData(ArrayList<Bank> data) {
        this.data = data;
    }
}
