/*
 * Loads the bank list through AddDepositRepository and publishes progress as LiveData: first
 * Loading, then the repository's wrapped result, or an Error if the call throws.
 */
package com.nornerix.microbanking.add_deposit.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nornerix.microbanking.loadFunda.banklist.model.BankListResponseModel
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Utility

import kotlinx.coroutines.launch

class AddDepositViewModel(private val repository: AddDepositRepository) : ViewModel() {
    val bankListResponse = MutableLiveData<ResponseWrapper<BankListResponseModel>>()
    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun getBanks(type: String) {
        viewModelScope.launch {
            try {
                // Indicate loading state
                bankListResponse.value = ResponseWrapper.Loading()

                // Fetch banks from repository
                val banks = repository.getBanks(type)
                bankListResponse.value = banks
            } catch (e: Exception) {
                e.printStackTrace()
                // Observers get the generic text from Utility, not the thrown exception's own
                // message.
                val errMsg = Utility.getErrorMessage()
                bankListResponse.value = ResponseWrapper.Error(errMsg)
            }
        }
    }
}
