/*
 * A save returns only status, code and message, each a string that Gson sets from the key of the
 * same name. A missing key leaves its getter returning null. The setters allow a response to be
 * built or changed without Gson.
 */
package com.nornerix.microbanking.becomeMerchant.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope returned after saving a merchant registration. message is shown in the success
 * dialog.
 */
public class MerchantSaveDataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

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
}
