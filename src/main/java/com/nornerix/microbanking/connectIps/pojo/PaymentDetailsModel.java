/*
 * Gson reads every detail as a string except coop, and with no setters an instance only comes from
 * parsing.
 */
package com.nornerix.microbanking.connectIps.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank transfer's details as the transfer detail page shows them; "coop" marks a transfer to a
 * cooperative rather than a bank.
 */
public class PaymentDetailsModel {

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("accountName")
    @Expose
    private String accountName;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    /**
     * coop is a primitive boolean, so a missing or null "coop" leaves it false, which means a bank
     * transfer; only an explicit true marks a cooperative.
     */
    @SerializedName("coop")
    @Expose
    private boolean coop;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public boolean isCoop() {
        return coop;
    }
}
