/*
 * Maps the own-QR answer with Gson: a message plus a nested object with the QR's image path and
 * PDF path. MyQrActivity uses pdfPath when it is non-empty and falls back to imagePath otherwise.
 */
package com.nornerix.microbanking.qr.myqr.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the customer's own QR: the paths of its image and of its PDF, relative to the server.
 */
public class MyQrResponseMain {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    /**
     * Static so Gson can create it without an enclosing MyQrResponseMain instance.
     */
    public static class Details {
        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        @SerializedName("pdfPath")
        @Expose
        private String pdfPath;

        public String getImagePath() {
            return imagePath;
        }

        public String getPdfPath() {
            return pdfPath;
        }
    }
}
