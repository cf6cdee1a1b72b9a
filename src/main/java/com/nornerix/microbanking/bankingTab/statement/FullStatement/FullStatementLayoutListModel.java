/*
 * Holds the data for one list row: a list of statement entries, a Details header and an int view
 * type that selects the layout. LayoutOne and LayoutTwo supply the values 0 and 1 for that view
 * type. Every field can be replaced through its setter.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement;

import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;

import java.util.List;

public class FullStatementLayoutListModel {
    List<AccountStatementDtos> accountStatementDtos;
    Details detail;
    private int viewType;
    /**
     * Possible values for viewType.
     */
    public static final int LayoutOne = 0;
    public static final int LayoutTwo = 1;

    public FullStatementLayoutListModel(List<AccountStatementDtos> accountStatementDtos, Details detail, int viewType) {
        this.accountStatementDtos = accountStatementDtos;
        this.detail = detail;
        this.viewType = viewType;
    }

    public Details getDetail() {
        return detail;
    }

    public void setDetail(Details detail) {
        this.detail = detail;
    }

    public List<AccountStatementDtos> getAccountStatementDtos() {
        return accountStatementDtos;
    }

    public void setAccountStatementDtos(List<AccountStatementDtos> accountStatementDtos) {
        this.accountStatementDtos = accountStatementDtos;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
