/*
 * Gson fills details from the response's "details" key; when that key is missing the list stays
 * null rather than empty.
 */
package com.nornerix.microbanking.BusPayment.busView.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The server's list of the buses running on a date.
 */
public class BusListResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<BusDetails> details;

    public ArrayList<BusDetails> getDetails() {
        return details;
    }
}
