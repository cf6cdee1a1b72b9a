/*
 * Wraps the wallet list found under the JSON key "details"; getDetails returns null, not an empty
 * list, if the key is absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletListResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<WalletDetail> details;

    public ArrayList<WalletDetail> getDetails() {
        return details;
    }
}
