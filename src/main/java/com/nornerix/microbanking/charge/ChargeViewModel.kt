/*
 * Gives the UI the charge lookup as LiveData. Each call launches a coroutine in the ViewModel's
 * scope and posts Loading. It then posts the repository's Success or Error.
 */
package com.nornerix.microbanking.charge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornerix.microbanking.loadWallets.loadtoesewa.pojo.WalletChargeResponse
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Utility
import kotlinx.coroutines.launch

class ChargeViewModel(private val repository: ChargeRepository) : ViewModel() {

    val chargeResponse = MutableLiveData<ResponseWrapper<WalletChargeResponse>>()
    fun getServiceCharge(
        amount: String,
        service: String,
        associatedId: String
    ) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so setting value directly is allowed.
                // Observers see Loading before the result.
                chargeResponse.value = ResponseWrapper.Loading()
                chargeResponse.value = repository.getCharge(amount, service, associatedId)
            } catch (e: Exception) {
                // Thrown failures are reported as an Error with a generic message.
                e.printStackTrace()
                // This also covers a non-numeric amount or an empty success body thrown by the
                // repository, so observers get Loading followed by this Error.
                chargeResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

}
