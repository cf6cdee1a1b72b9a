/*
 * Exposes the support-type list and the ticket submission as LiveData of ResponseWrapper. Each
 * request is launched in viewModelScope, so it is cancelled when the ViewModel is cleared. Each
 * request first sets Loading. It then sets either the repository's wrapper or an Error with
 * Utility's generic message when anything throws.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AddSupportTicketingResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AllSupportTypeResponse
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Utility

import kotlinx.coroutines.launch

class AddTicketViewModel(var repository: AddTicketRepository): ViewModel() {
    /**
     * Observers see Loading, then one final wrapper, for every call to getAllSupportTypeList.
     */
    var supportTypeListResponse = MutableLiveData<ResponseWrapper<AllSupportTypeResponse>>()
    var postTicketResponse = MutableLiveData<ResponseWrapper<AddSupportTicketingResponse>>()
    fun getAllSupportTypeList() {
        viewModelScope.launch {
            try {
                // Assigning value directly works because viewModelScope launches on the main
                // thread.
                supportTypeListResponse.value = ResponseWrapper.Loading()
                repository.getAllSupportTypeList().also {
                    supportTypeListResponse.value = it
                }
            }
            catch (e: Exception) {
                // Failures are logged and posted as an Error with a generic message.
                e.printStackTrace()
                supportTypeListResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }

    /**
     * The context is forwarded only so the repository can open and cache the image Uris.
     */
    fun postTicket(context: Context, transactionIdentifier: String?, imageList: ArrayList<Uri>, supportTypeId: Int, title: String, description:String, isTransactional: Boolean) {
        viewModelScope.launch {
            try {
                postTicketResponse.value = ResponseWrapper.Loading()
                repository.postSupportingTicket(context, transactionIdentifier,imageList, supportTypeId, title, description, isTransactional).also {
                    postTicketResponse.value = it
                }
            }
            catch (e:Exception) {
                // Missing images, IO failures and network exceptions all end here. The exception's
                // own message is not passed to observers.
                e.printStackTrace()
                postTicketResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
            }
        }
    }
}
