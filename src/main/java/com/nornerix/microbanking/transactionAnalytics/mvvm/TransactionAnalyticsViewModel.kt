/*
 * Gives the UI the transaction analytics state as LiveData. Each call to
 * getTransactionAnalyticsDetails posts Loading first, then either the repository's wrapper or an
 * Error built from Utility's message when an exception is thrown.
 */
package com.nornerix.microbanking.transactionAnalytics.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsResponse
import com.nornerix.microbanking.utility.Utility
import kotlinx.coroutines.launch

class TransactionAnalyticsViewModel(
    val transactionAnalyticsRepository: TransactionAnalyticsRepository
) : ViewModel() {


    var transactionAnalyticsResponse = MutableLiveData<ResponseWrapper<TransactionAnalyticsResponse>>()
   fun getTransactionAnalyticsDetails(){
       // viewModelScope runs on the main dispatcher, so setting value directly is allowed, and the
       // job is cancelled when the ViewModel is cleared.
       viewModelScope.launch {
           try {
               // Loading is set before the suspending call, so observers see it while the request
               // is in flight.
               transactionAnalyticsResponse.value = ResponseWrapper.Loading()
              transactionAnalyticsResponse.value = transactionAnalyticsRepository.getTransactionAnalyticsDetails()

           }catch (e : Exception){
               e.printStackTrace()
               transactionAnalyticsResponse.value = ResponseWrapper.Error(Utility.getErrorMessage())
           }
       }
   }

}
