/*
 * A Gson wrapper for a JSON "details" array of banking services; the field stays null when that
 * key is absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.nornerix.microbanking.main.home.model.BankingService;

import java.util.ArrayList;

public class BankingServiceResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<BankingService> details;

    public ArrayList<BankingService> getDetails() {
        return details;
    }
}
