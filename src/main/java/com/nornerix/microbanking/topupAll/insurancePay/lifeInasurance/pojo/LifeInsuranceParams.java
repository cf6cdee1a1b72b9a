/*
 * Gson fills both strings from the "label" and "value" keys and leaves either null when its key is
 * absent. Being Serializable lets a row be written with Java serialization, for example inside an
 * Intent extra.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One label/value row of the looked-up policy.
 */
public class LifeInsuranceParams implements Serializable {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
