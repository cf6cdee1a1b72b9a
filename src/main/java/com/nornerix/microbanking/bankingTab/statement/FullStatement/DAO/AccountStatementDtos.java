/*
 * Holds one statement row exactly as Gson reads it. Every value, dates and amounts included, stays
 * a string, so nothing is parsed or rounded here, and a key missing from the JSON leaves its
 * getter returning null. There are no setters, so a row cannot be changed once built.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of an account statement (amounts as the server writes them, e.g. "1500.00").
 */
public class AccountStatementDtos {

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("debit")
    @Expose
    private String debit;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDebit() {
        return debit;
    }

    public String getCredit() {
        return credit;
    }

    public String getBalance() {
        return balance;
    }

    public String getRemarks() {
        return remarks;
    }
}
