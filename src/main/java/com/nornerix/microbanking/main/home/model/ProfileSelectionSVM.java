/*
 * Holds the last tapped account in LiveData so fragments sharing it can react.
 */
package com.nornerix.microbanking.main.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nornerix.microbanking.profile.model.AccountDetail;

public class ProfileSelectionSVM extends ViewModel {
    public MutableLiveData<AccountDetail> selectedAccount = new MutableLiveData<>();

    public void onProfileClick(AccountDetail accountDetail) {
        // setValue must run on the main thread; click handlers do.
        selectedAccount.setValue(accountDetail);
    }
}
