/*
 * Holds an integer id together with a message string.
 */
package com.nornerix.microbanking.helpAndSupport.adapter

data class TicketResponseByOrg(
    val id:Int,
    val msg: String,
)
