/*
 * Wraps the loans Gson reads from the "details" key of the loan answer; the list stays null when
 * the key is absent, and the getter returns the field itself.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerLoanInfoResponse {

    @SerializedName("details")
    @Expose
    private List<CustomerLoanInfoDetails> details;

    public List<CustomerLoanInfoDetails> getDetails() {
        return details;
    }
}
