/*
 * Shows one ticket conversation in a RecyclerView from a mixed list, where TicketListDetails items
 * use the user row layout and Comments items use the reply layout. getItemViewType picks the
 * layout from each item's runtime class, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back using the same class test, so these three must stay in
 * step. A ticket row also sets up a horizontal list of its screenshots.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornerix.microbanking.databinding.RowTicketByUserBinding
import com.nornerix.microbanking.databinding.RowTicketReplyByOrgBinding
import com.nornerix.microbanking.helpAndSupport.adapter.ScreenListAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.Comments
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails

class TicketStatusDetailsAdapter(
    private val dataList: ArrayList<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to differ.
     */
    private val userLayout = 1
    private val orgLayout = 2

    inner class TicketByUserVH(val binding: RowTicketByUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TicketByOrgVH(val binding: RowTicketReplyByOrgBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        /**
         * Any code other than userLayout gets the reply layout.
         */
        return if (viewType == userLayout) {
            val binding =
                RowTicketByUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketByUserVH(binding)
        } else {
            val binding =
                RowTicketReplyByOrgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            TicketByOrgVH(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a TicketListDetails, not only Comments, is given orgLayout.
        return if (dataList[position] is TicketListDetails) {
            userLayout
        } else {
            orgLayout
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (dataList[position] is TicketListDetails) {
            // The cast holds because getItemViewType returned userLayout for this same item.
            val userVH = holder as TicketByUserVH
            val ticket = dataList[position] as TicketListDetails
            userVH.binding.apply {
                titleTV.text = ticket.title
                descriptionTV.text = ticket.description
                ticket.supportType?.let {
                    supportTypeTV.text = it.supportTypeName
                }

                // A null creation date shows as empty text, and supportTypeTV keeps its previous
                // text when supportType is null.
                dateTV.text = ticket.ticketCreation ?: ""
                // A new ScreenListAdapter and layout manager are attached on every bind; when
                // screenshots is null, the inner list is left untouched.
                ticket.screenshots?.apply {
                    val adapter = ScreenListAdapter(this, 3)
                    val layoutManager =
                        LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    screensRV.layoutManager = layoutManager
                    screensRV.adapter = adapter
                }
            }
        } else if (dataList[position] is Comments) {
            val orgVH = holder as TicketByOrgVH
            val comment = dataList[position] as Comments
            orgVH.binding.apply {
                descriptionTV.text = comment.comments
                dateTV.text = comment.commentedDate ?: ""
            }
        }
    }
}
