/*
 * Supplies AddTicketViewModel with its repository, because the default factory can only call a
 * no-argument constructor.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddTicketVMFactory(val addTicketRepository: AddTicketRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This matches the view model class or any supertype of it. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(AddTicketViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                AddTicketViewModel(addTicketRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
