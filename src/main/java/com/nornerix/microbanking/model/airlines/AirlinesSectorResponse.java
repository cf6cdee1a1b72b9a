/*
 * Wraps the sector list under "details"; both the list and its elements are Serializable, so it
 * can go into a Bundle as is.
 */
package com.nornerix.microbanking.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The server's list of airline sectors.
 */
public class AirlinesSectorResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<AirlinesSector> details;

    public ArrayList<AirlinesSector> getDetails() {
        return details;
    }
}
