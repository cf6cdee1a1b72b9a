/*
 * Gson model of the outer layer only: the nested DishHomeDetails holds the rest, and getDetails is
 * null when "details" is absent.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the TV customer lookup: {"details":{"hashMapResponse":{...}}}.
 */
public class DishHomeItemModel {
    @SerializedName("details")
    @Expose
    private DishHomeDetails details;

    public DishHomeDetails getDetails() {
        return details;
    }
}
