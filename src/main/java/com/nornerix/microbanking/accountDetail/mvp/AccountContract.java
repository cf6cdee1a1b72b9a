/*
 * MVP contract for loading accounts: the presenter's getAccount fetches them and answers through
 * setUpAccount, while errors and token expiry go through the view's BaseView methods.
 */
package com.nornerix.microbanking.accountDetail.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.ArrayList;

/**
 * The customer's accounts for the account selector.
 */
public interface AccountContract {

    interface View extends BaseView<Presenter> {
        void setUpAccount(ArrayList<AccountDetail> accountList);
    }

    interface Presenter extends BasePresenter {
        void getAccount();
    }
}
