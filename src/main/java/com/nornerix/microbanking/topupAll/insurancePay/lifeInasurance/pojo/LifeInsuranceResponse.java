/*
 * Gson fills the single "details" field. For the whole object to serialize,
 * LifeInsuranceResponseDetails and everything it holds must also be Serializable, or writing it
 * throws NotSerializableException.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the life-insurance policy lookup; Serializable, as it travels to the details screen.
 */
public class LifeInsuranceResponse implements Serializable {
    @SerializedName("details")
    @Expose
    private LifeInsuranceResponseDetails details;

    public LifeInsuranceResponseDetails getDetails() {
        return details;
    }
}
