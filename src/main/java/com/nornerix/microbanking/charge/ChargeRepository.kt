/*
 * Asks the network client for a service charge on an amount and turns the HTTP response into a
 * Success or Error wrapper for the caller.
 */
package com.nornerix.microbanking.charge

import android.content.Context
import com.nornerix.microbanking.loadWallets.loadtoesewa.pojo.WalletChargeResponse
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ChargeRepository(var context: Context) {


    private var networkClient: NetworkClient = NetworkClient()
    suspend fun getCharge(
        amount: String,
        service: String,
        associatedId: String
    ): ResponseWrapper<WalletChargeResponse> {
        // The request runs on the Default dispatcher, and its result leaves the block through the
        // labelled returns below.
        return withContext(Dispatchers.Default) {
            val response: Response<WalletChargeResponse> =
                networkClient.getServiceCharge(amount.toDouble(), service, associatedId)
            if (response.isSuccessful) {
                // A successful status with a null body throws here instead of wrapping null.
                return@withContext ResponseWrapper.Success(response.body()!!)
            } else {
                return@withContext ResponseWrapper.Error(response.message())
            }
        }
    }
}
