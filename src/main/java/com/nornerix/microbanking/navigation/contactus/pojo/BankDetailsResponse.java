/*
 * The bank-details reply wraps the contact data under the JSON key "details", and getDetails
 * returns null when that key is absent.
 */
package com.nornerix.microbanking.navigation.contactus.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsResponse {

    @SerializedName("details")
    @Expose
    private BankDetails details;

    public BankDetails getDetails() {
        return details;
    }
}
