/*
 * Gson model of the save answer; only its message is read, and the presenter shows it to the user.
 */
package com.nornerix.microbanking.response.pojo.savePayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavePaymentResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
