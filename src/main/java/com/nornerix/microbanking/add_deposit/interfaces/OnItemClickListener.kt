/*
 * Callback reporting a chosen Bank and its position in the list.
 */
package com.nornerix.microbanking.add_deposit.interfaces

import com.nornerix.microbanking.loadFunda.banklist.model.Bank

interface OnItemClickListener {
    fun onItemClick(bank: Bank, position: Int)
}
