/*
 * Callback reporting a chosen FundTransferMenu entry and its list position.
 */
package com.nornerix.microbanking.add_deposit.interfaces

import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu

interface AddDepositOptionSelector {
    fun onItemClick(fundTransferMenu: FundTransferMenu, position: Int)
}
