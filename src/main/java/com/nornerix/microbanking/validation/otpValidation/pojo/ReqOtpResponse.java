/*
 * Gson model of the reply to the OTP check, holding a top-level message and a details object with
 * the otpRequired flag.
 */
package com.nornerix.microbanking.validation.otpValidation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the payment needs an OTP; when it does, the server has sent one.
 */
public class ReqOtpResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private Detail detail;

    public String getMessage() {
        return message;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        /**
         * The flag is boxed, so it is null when the reply has no otpRequired field, and unboxing
         * that null throws NullPointerException.
         */
        @SerializedName("otpRequired")
        @Expose
        private Boolean otpRequired;

        public Boolean getOtpRequired() {
            return otpRequired;
        }
    }
}
