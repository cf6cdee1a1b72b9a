/*
 * Fetches the transaction analytics from NetworkClient and turns the raw response into a
 * ResponseWrapper through handleResponse.
 */
package com.nornerix.microbanking.transactionAnalytics.mvvm

import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.network.handleResponse
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionAnalyticsRepository {

    private var networkClient : NetworkClient = NetworkClient()

    /**
     * withContext runs the call on Dispatchers.Default and returns the wrapper from
     * handleResponse, the lambda's last expression, to the caller's own context.
     */
    suspend fun getTransactionAnalyticsDetails(): ResponseWrapper<TransactionAnalyticsResponse> {
        return withContext(Dispatchers.Default){
            val response = networkClient.getTransactionAnalyticDetails()
             handleResponse(response)
        }
    }


}
