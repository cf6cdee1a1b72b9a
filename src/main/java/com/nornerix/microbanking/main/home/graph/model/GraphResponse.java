/*
 * Gson wrapper whose "details" object carries the balances and statement rows for the graph.
 */
package com.nornerix.microbanking.main.home.graph.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a statement details request.
 */
public class GraphResponse {

    @SerializedName("details")
    @Expose
    private GraphResponseDetail details;

    public GraphResponseDetail getDetails() {
        return details;
    }
}
