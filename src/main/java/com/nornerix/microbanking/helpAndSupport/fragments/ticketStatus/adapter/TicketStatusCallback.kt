/*
 * Single-method listener through which TicketListAdapter hands the tapped ticket back to its host.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter

import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails

interface TicketStatusCallback {
    fun onTicketItemClick(ticketListDetails: TicketListDetails)
}
