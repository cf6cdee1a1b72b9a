/*
 * Gson model of the statement details. Balances arrive as strings and GraphFragment parses them to
 * floats, counting a null opening balance as 0.
 */
package com.nornerix.microbanking.main.home.graph.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;

import java.util.List;

/**
 * An account's statement details for the graph: the opening balance and the rows (oldest first)
 * with the balance each leaves.
 */
public class GraphResponseDetail {

    @SerializedName("openingBalance")
    @Expose
    private String openingBalance;
    /**
     * GraphFragment does not read this; it builds the line from the row balances.
     */
    @SerializedName("closingBalance")
    @Expose
    private String closingBalance;
    @SerializedName("accountStatementDtos")
    @Expose
    private List<AccountStatementDtos> accountStatementDtos;

    public GraphResponseDetail() {
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    /**
     * May be null; both fragments replace a null list with an empty one.
     */
    public List<AccountStatementDtos> getAccountStatementDtos() {
        return accountStatementDtos;
    }
}
