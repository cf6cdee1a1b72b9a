/*
 * Holds one account as LiveData, so an observer gets the latest value when it starts observing and
 * every later change.
 */
package com.nornerix.microbanking.accountDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nornerix.microbanking.model.AccountDetail;

/**
 * The account chosen in AccountDetailView, shared with the screen that hosts it.
 */
public class AccountDetailSVM extends ViewModel {
    public MutableLiveData<AccountDetail> selectedAccount = new MutableLiveData<>();

    /**
     * setValue has to be called on the main thread, and active observers are told of the new
     * account at once.
     */
    public void setSelectedAccount(AccountDetail accountDetail) {
        selectedAccount.setValue(accountDetail);
    }
}
