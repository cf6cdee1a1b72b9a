/*
 * Holds the fixed deposits Gson reads from the "details" key of the deposit answer; the list stays
 * null when that key is missing.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerFixedDepositInfoResponse {

    @SerializedName("details")
    @Expose
    private List<CustomerFixedDepositDetails> details;

    public List<CustomerFixedDepositDetails> getDetails() {
        return details;
    }
}
