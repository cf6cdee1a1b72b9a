/*
 * Gson maps the five JSON keys onto these fields by their @SerializedName names. A missing string
 * key leaves its field null, and a missing showInterestRate leaves it false.
 */
package com.nornerix.microbanking.navigation.contactus.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank's contact details, and whether interest rates are shown.
 */
public class BankDetails {

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("web")
    @Expose
    private String web;
    @SerializedName("showInterestRate")
    @Expose
    private boolean showInterestRate;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getWeb() {
        return web;
    }

    public boolean getShowInterestRate() {
        return showInterestRate;
    }
}
