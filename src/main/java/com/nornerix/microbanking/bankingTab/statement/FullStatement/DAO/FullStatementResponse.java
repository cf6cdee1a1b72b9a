/*
 * Gson reads a statement response into this wrapper; getDetails returns null when "details" is
 * absent.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a statement request.
 */
public class FullStatementResponse {

    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }
}
