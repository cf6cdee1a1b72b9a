/*
 * Supplies TicketStatusViewModel with its repository, because the default factory can only call a
 * no-argument constructor.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TicketStatusVMFactory(val ticketStatusRepository: TicketStatusRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This matches the view model class or any supertype of it. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(TicketStatusViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                TicketStatusViewModel(ticketStatusRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
