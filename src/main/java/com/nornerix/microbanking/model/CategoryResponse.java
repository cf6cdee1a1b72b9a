/*
 * A Gson wrapper for the JSON "details" array of categories; null when that key is absent.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("details")
    @Expose
    private ArrayList<Category> details;

    public ArrayList<Category> getDetails() {
        return details;
    }
}
