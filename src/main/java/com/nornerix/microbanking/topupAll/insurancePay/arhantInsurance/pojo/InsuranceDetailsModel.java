/*
 * Gson maps the JSON field hashResponse onto a HashResponse object; @Expose includes it when Gson
 * serializes only exposed fields.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceDetailsModel {
    @SerializedName("hashResponse")
    @Expose
    private HashResponse hashResponse;

    public HashResponse getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashResponse hashResponse) {
        this.hashResponse = hashResponse;
    }
}
