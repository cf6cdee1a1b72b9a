/*
 * Gson fills status and message as strings and matchPercentage as a primitive double, so a missing
 * percentage reads as 0.0 and cannot be told apart from a real zero.
 */
package com.nornerix.microbanking.validation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The destination account's check: status "valid" when it exists, and how well the name matches.
 */
public class ValidationDetail {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("matchPercentage")
    @Expose
    private double matchPercentage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getMatchPercentage() {
        return matchPercentage;
    }
}
