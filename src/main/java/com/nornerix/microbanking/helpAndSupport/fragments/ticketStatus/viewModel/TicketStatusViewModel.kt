/*
 * Keeps the ticket-list request state for the UI in allTicketListResponse: each getAllTicketList
 * call first publishes Loading, then either the repository's ResponseWrapper or, if anything
 * throws, an Error carrying Utility's generic message.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.AllTicketListResponse
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Utility
import kotlinx.coroutines.launch

class TicketStatusViewModel(var repository: TicketStatusRepository):ViewModel() {
    var allTicketListResponse = MutableLiveData<ResponseWrapper<AllTicketListResponse>>()

    fun getAllTicketList(){
        viewModelScope.launch {
            try{
                allTicketListResponse.value = ResponseWrapper.Loading()
                // viewModelScope runs on the main thread, so value can be set directly here once
                // the repository's withContext block has returned.
                allTicketListResponse.value = repository.getAllTicketList()
            }catch (e:Exception){
                e.printStackTrace()
                allTicketListResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

}
