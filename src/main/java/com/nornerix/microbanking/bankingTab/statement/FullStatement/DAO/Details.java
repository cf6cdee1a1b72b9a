/*
 * Gson fills every field but accountDetail from the statement response, and all balances and dates
 * stay as the strings received. The screen then attaches the account with setAccountDetail.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.List;

/**
 * A statement between two dates: its balances, rows and the path of its PDF; the screen adds the
 * account it is for.
 */
public class Details {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("openingBalance")
    @Expose
    private String openingBalance;
    @SerializedName("closingBalance")
    @Expose
    private String closingBalance;
    @SerializedName("pdfUrl")
    @Expose
    private String pdfUrl;
    @SerializedName("accountStatementDtos")
    @Expose
    private List<AccountStatementDtos> accountStatementDtos;

    /**
     * Because the field is transient, Gson skips it in both directions: it is null after parsing
     * until setAccountDetail is called, and it never goes out in JSON.
     */
    private transient AccountDetail accountDetail;

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    /**
     * The presenter passes this list to the view alongside the Details object itself. It is null
     * when the response has no rows key.
     */
    public List<AccountStatementDtos> getAccountStatementDtos() {
        return accountStatementDtos;
    }

    public AccountDetail getAccountDetail() {
        return accountDetail;
    }

    public void setAccountDetail(AccountDetail accountDetail) {
        this.accountDetail = accountDetail;
    }
}
