/*
 * Builds the view model with the repository it was given, so the view model gets its data source
 * through its constructor instead of the default no-argument path.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImeRemitVMFactory(val imeRemitRepository: ImeRemitRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype of ImeRemitViewModel; any
            // other class is refused with IllegalArgumentException.
            modelClass.isAssignableFrom(ImeRemitViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                ImeRemitViewModel(imeRemitRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
