/*
 * Fetches the full ticket list through NetworkClient and passes the raw response to
 * handleResponse, which turns it into a ResponseWrapper; the call runs on Dispatchers.Default and
 * suspends the caller until it finishes.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel

import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.AllTicketListResponse
import com.nornerix.microbanking.network.NetworkClient
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.network.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketStatusRepository {

    private var networkClient = NetworkClient.invoke()

    suspend fun getAllTicketList(): ResponseWrapper<AllTicketListResponse> = withContext(Dispatchers.Default) {

        val response = networkClient.getAllTicketList()
        handleResponse(response)
    }
}
