/*
 * Builds a ChargeViewModel over the given ChargeRepository for ViewModelProvider; a request for
 * any other class throws IllegalArgumentException.
 */
package com.nornerix.microbanking.charge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChargeVMFactory(val chargeRepository: ChargeRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a supertype of ChargeViewModel, and the unchecked cast
            // holds because the requested type is then ChargeViewModel or one of its parents.
            modelClass.isAssignableFrom(ChargeViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                ChargeViewModel(chargeRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
