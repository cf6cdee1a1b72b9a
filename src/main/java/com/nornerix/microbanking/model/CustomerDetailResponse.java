/*
 * A Gson wrapper whose "details" is a single Details object rather than a list; null when that key
 * is absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.nornerix.microbanking.profile.model.Details;

public class CustomerDetailResponse {

    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }
}
