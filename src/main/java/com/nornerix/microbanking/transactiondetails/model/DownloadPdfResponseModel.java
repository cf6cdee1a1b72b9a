/*
 * Gson reads {"details":{"url":...}} into Detail, and callers read it through
 * getDetail().getURL(). Either step yields null when its key is missing, so both need a check.
 */
package com.nornerix.microbanking.transactiondetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a transaction's receipt PDF can be downloaded, relative to the base URL.
 */
public class DownloadPdfResponseModel {

    @SerializedName("details")
    @Expose
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        @SerializedName("url")
        @Expose
        private String url;

        public String getURL() {
            return url;
        }
    }
}
