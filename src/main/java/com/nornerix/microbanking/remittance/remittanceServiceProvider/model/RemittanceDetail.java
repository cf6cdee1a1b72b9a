/*
 * A Gson model whose only content is the list of services; with no setter, only deserialization
 * fills it, and getServices returns null when the key is absent.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the providers answer: the remittance services it offers.
 */
public class RemittanceDetail {

    @SerializedName("services")
    @Expose
    private List<RemittanceServiceDetail> services;

    public List<RemittanceServiceDetail> getServices() {
        return services;
    }
}
