/*
 * Pairs the statement view and presenter. The presenter loads accounts into setUpAccounts and a
 * dated statement into showFullStatement, while errors, progress and expired tokens go through the
 * inherited BaseView methods.
 */
package com.nornerix.microbanking.bankingTab.statement.mvp;

import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.MiniStatementDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement screens: the customer's accounts and the statement of one between two dates.
 */
public interface AccountStatementContract {

    interface View extends BaseView<Presenter> {
        void showStatement(MiniStatementDetail result);

        /**
         * Receives the rows together with the Details they came from, so the view can read
         * balances, dates and the PDF path next to them.
         */
        void showFullStatement(List<AccountStatementDtos> accountStatementDtos, Details details);

        boolean isFormValid();

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);
    }

    interface Presenter extends BasePresenter {
        void getAccounts();

        void getFullStatement(String accountNumber, String fromDate, String toDate, String mpin);
    }
}
