/*
 * Builds TransactionAnalyticsViewModel with the repository it was given, which lets
 * ViewModelProvider create that model even though its constructor takes an argument. Asking for
 * any other class throws IllegalArgumentException.
 */
package com.nornerix.microbanking.transactionAnalytics.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionAnalyticsVMFactory(val transactionAnalyticsRepository: TransactionAnalyticsRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(TransactionAnalyticsViewModel::class.java) -> {
                // The cast is unchecked but holds, because this branch runs only when modelClass
                // is a supertype of TransactionAnalyticsViewModel.
                @Suppress("UNCHECKED_CAST")
                TransactionAnalyticsViewModel(transactionAnalyticsRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
