/*
 * Holds one sector name read from JSON; being Serializable, it can be put whole into a Bundle or
 * Intent extra.
 */
package com.nornerix.microbanking.model.airlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city the airlines fly from or to.
 */
public class AirlinesSector implements Serializable {

    @SerializedName("sectorName")
    @Expose
    private String sectorName;

    public String getSectorName() {
        return sectorName;
    }
}
