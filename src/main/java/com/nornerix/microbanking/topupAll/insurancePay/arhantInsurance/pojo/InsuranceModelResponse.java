/*
 * A one-field Gson envelope: getDetails returns the parsed "details" object, or null when the
 * answer has no such key.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the non-life insurance inquiry: {"details":{"hashResponse":{...}}}.
 */
public class InsuranceModelResponse {
    @SerializedName("details")
    @Expose
    private InsuranceDetailsModel details;

    public InsuranceDetailsModel getDetails() {
        return details;
    }
}
