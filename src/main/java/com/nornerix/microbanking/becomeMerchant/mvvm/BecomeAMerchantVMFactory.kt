/*
 * Creates BecomeAMerchantViewModel with the given repository whenever the requested class is
 * assignable from it. Any other class throws IllegalArgumentException.
 */
package com.nornerix.microbanking.becomeMerchant.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BecomeAMerchantVMFactory(val becomeAMerchantRepository: BecomeAMerchantRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(BecomeAMerchantViewModel::class.java) -> {
                // The unchecked cast holds because this branch runs only when T accepts
                // BecomeAMerchantViewModel.
                @Suppress("UNCHECKED_CAST")
                BecomeAMerchantViewModel(becomeAMerchantRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
