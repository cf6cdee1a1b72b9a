/*
 * A Gson wrapper for the JSON "details" array of branches; null when that key is absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BranchResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<BranchDetail> details;

    public ArrayList<BranchDetail> getDetails() {
        return details;
    }
}
