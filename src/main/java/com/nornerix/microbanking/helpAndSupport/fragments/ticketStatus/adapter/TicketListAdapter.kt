/*
 * Shows a fixed list of support tickets in a RecyclerView, one row per TicketListDetails, and
 * reports row taps to a TicketStatusCallback. The host builds the adapter with the list and must
 * call setOnClickItems before any row can be tapped, because the click listener reads the lateinit
 * callback only at tap time. Each bind fills the row's text fields and colours the status strip
 * from the ticket's status string.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.SupportTicketListItemsLayoutBinding
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails

class TicketListAdapter(
    private val listOfTickets: List<TicketListDetails>
) : RecyclerView.Adapter<TicketListAdapter.ViewHolder>() {
    /**
     * Unset until setOnClickItems runs; a tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketStatusCallback: TicketStatusCallback
    fun setOnClickItems(ticketStatusCallback: TicketStatusCallback) {
        this.ticketStatusCallback = ticketStatusCallback
    }

    inner class ViewHolder(val binding: SupportTicketListItemsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SupportTicketListItemsLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    /**
     * The row count is the size of the constructor list, which this adapter only reads.
     */
    override fun getItemCount(): Int {
        return listOfTickets.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticketListDetail = listOfTickets[position]
        holder.binding.apply {
            titleTV.text = ticketListDetail.title
            descriptionTV.text = ticketListDetail.description
            // A Kotlin string template prints a null supportType as ": null".
            supportTypeTV.text = ": ${ticketListDetail.supportType?.supportTypeName}"
            supportStatusTypeTV.text = ": ${ticketListDetail.supportStatusType}"
            dateTV.text = ticketListDetail.ticketCreation
            // The status is matched ignoring case, so "in_progress" also gets orange; a null or
            // unmatched status such as "CLOSED" falls through to transparent.
            if (ticketListDetail.supportStatusType.equals("IN_PROGRESS", true)) {
                ticketStatusView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.coralOrange
                        )
                    )
            } else if (ticketListDetail.supportStatusType.equals("PENDING", true)) {
                ticketStatusView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.colorRed
                        )
                    )
            } else if (ticketListDetail.supportStatusType.equals("solved", true)) {
                ticketStatusView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.green
                        )
                    )
            } else {
                ticketStatusView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.transparent
                        )
                    )
            }
            // The lambda captures this row's ticket, so a tap passes the item bound here rather
            // than one looked up later by position.
            root.setOnClickListener {
                ticketStatusCallback.onTicketItemClick(ticketListDetail)
            }
        }
    }
}
