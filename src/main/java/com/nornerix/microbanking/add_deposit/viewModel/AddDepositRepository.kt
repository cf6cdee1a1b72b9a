/*
 * Fetches the bank list for a given type and passes the raw network response through
 * handleResponse to produce a ResponseWrapper.
 */
package com.nornerix.microbanking.add_deposit.viewModel

import android.content.Context

import com.nornerix.microbanking.loadFunda.banklist.model.BankListResponseModel
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.network.handleResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDepositRepository(context: Context) {
    var context: Context

    init {
        this.context = context
    }

    private var networkClient: NetworkClient = NetworkClient()

    /**
     * withContext moves the network call onto Dispatchers.IO, so callers may suspend here from the
     * main thread.
     */
    suspend fun getBanks(type: String): ResponseWrapper<BankListResponseModel> {
        return withContext(Dispatchers.IO) {
            val response = networkClient.getBankListLoadFund(type)
            return@withContext handleResponse(response)
        }
    }

}
