/*
 * A Gson wrapper for the JSON "details" array of accounts; the field stays null when the key is
 * absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The server's list of the customer's accounts.
 */
public class AccountResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<AccountDetail> details;

    public ArrayList<AccountDetail> getDetails() {
        return details;
    }
}
