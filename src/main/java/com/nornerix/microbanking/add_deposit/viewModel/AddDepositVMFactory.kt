/*
 * Lets a ViewModelProvider build AddDepositViewModel with its repository passed in, since the
 * default NewInstanceFactory can only call a no-argument constructor.
 */
package com.nornerix.microbanking.add_deposit.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddDepositVMFactory(val addDepositRepository: AddDepositRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(AddDepositViewModel::class.java) -> {
                // The cast to T holds because modelClass was checked to be AddDepositViewModel or
                // one of its supertypes; any other class reaches the exception below.
                @Suppress("UNCHECKED_CAST")
                AddDepositViewModel(addDepositRepository) as T
            }
            else -> throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
