/*
 * Gson model of one bank service entry: its type, status and image URL. It is read-only after
 * parsing, since only getters exist, and a key absent from the JSON leaves its field null.
 */
package com.nornerix.microbanking.main.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service of the bank shown on the screens (type "qrIcon" for the QR partner logos).
 */
public class BankingService {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
