/*
 * Carries the status, code and message strings next to the dropdown lists, all exactly as Gson
 * reads them. status and code are kept as strings, so any check against them compares text.
 * Reaching a list takes two steps, getMerchantRegistrationList and then its getter, and the outer
 * object is null when the server omits it.
 */
package com.nornerix.microbanking.becomeMerchant.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the merchant registration dropdowns. The lists themselves sit under
 * "merchantRegistrationList"; any key that is missing leaves its field null.
 */
public class MerchantRegistrationListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("merchantRegistrationList")
    @Expose
    private MerchantRegistrationDetailList merchantRegistrationList;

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

    public MerchantRegistrationDetailList getMerchantRegistrationList() {
        return merchantRegistrationList;
    }

    public void setMerchantRegistrationList(MerchantRegistrationDetailList merchantRegistrationList) {
        this.merchantRegistrationList = merchantRegistrationList;
    }
}
