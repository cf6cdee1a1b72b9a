/*
 * Holds one wallet's id and name as Gson reads them from JSON; a missing key leaves that field
 * null.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet money can be loaded into.
 */
public class WalletDetail {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
