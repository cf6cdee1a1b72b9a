/*
 * Shows one support ticket in detail. onCreate binds the layout, sets the toolbar title and the
 * back button, then unwraps the Parceler-wrapped TicketListDetails from the "ticketDetails" extra
 * and passes it to configureRecyclerView, which builds one list for TicketStatusDetailsAdapter. If
 * the intent has no extras, ticketDetails stays unassigned and the list gets no adapter.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.ActivityTicketStatusDetailsBinding
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter.TicketStatusDetailsAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails
import com.nornerix.microbanking.utility.Utility
import org.parceler.Parcels

class TicketStatusDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTicketStatusDetailsBinding
    private lateinit var ticketDetails: TicketListDetails
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_status_details)
        setContentView(binding.root)


        binding.toolbarId.findViewById<TextView>(R.id.titleName).text = getString(R.string.support_ticket_status_details)
        listener()
        Utility.setBackgroundColor(binding.main)
        intent?.let {
            it.extras?.let {
                // The key and the Parcels wrapping match what TicketStatusFragment puts into the
                // intent when a ticket row is clicked.
                ticketDetails = Parcels.unwrap(it.getParcelable("ticketDetails"))
                configureRecyclerView(ticketDetails)
            }
        }

    }

    private fun configureRecyclerView(ticket: TicketListDetails) {
        // The ticket itself comes first, followed by its comments
        var dataList = ArrayList<Any>()
        dataList.add(ticket)
        // A null comments list leaves just the ticket, a list of size 1.
        ticket.comments?.forEach { comments ->
            dataList.add(comments)
        }


        val adapter = TicketStatusDetailsAdapter(dataList)

        binding.detailRecyclerView.layoutManager =LinearLayoutManager(this)
        binding.detailRecyclerView.adapter=adapter

    }

    private fun listener() {
        binding.toolbarId.findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }
    }
}
