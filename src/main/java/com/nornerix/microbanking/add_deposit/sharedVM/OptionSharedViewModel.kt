/*
 * Holds the selected deposit option in LiveData so every observer sharing this ViewModel receives
 * each selection.
 */
package com.nornerix.microbanking.add_deposit.sharedVM

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu

class OptionSharedViewModel : ViewModel() {
    val depositOption = MutableLiveData<FundTransferMenu>()

    fun onDepositOptionSelected(depositOption: FundTransferMenu){
        // Assigning value must happen on the main thread; background callers would need postValue.
        this.depositOption.value = depositOption
    }
}
