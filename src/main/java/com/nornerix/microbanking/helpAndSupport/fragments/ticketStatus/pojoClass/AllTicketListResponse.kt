/*
 * Gson model of the ticket-list response, with status, code and message strings and the tickets in
 * details; detail is typed Any, so Gson fills it with whatever JSON shape arrives.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AllTicketListResponse(
    @Expose
    @SerializedName("status")
    var status: String,
    @Expose
    @SerializedName("code")
    var code: String,
    @Expose
    @SerializedName("message")
    var message: String,
    @Expose
    @SerializedName("details")
    var details: List<TicketListDetails>,
    @Expose
    @SerializedName("detail")
    var detail: Any
) : Serializable
