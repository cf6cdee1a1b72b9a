/*
 * Holds a list of entries under "details", each carrying one string that Gson reads from the key
 * "info"; a missing list comes back null.
 */
package com.nornerix.microbanking.model.smartSapati;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The terms of a loan product as HTML.
 */
public class SapatiInfoResponse {

    @SerializedName("details")
    @Expose
    private List<Detail> details;

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail {
        @SerializedName("info")
        @Expose
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
