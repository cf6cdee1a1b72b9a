/*
 * Shows a list of strings in a RecyclerView, with one row per string inflated from
 * office_list_select. It reports the tapped row's text and position to a CallbackItems listener.
 * updateList replaces the whole list and redraws every row.
 */
package com.nornerix.microbanking.becomeMerchant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nornerix.microbanking.R

class BecomeMerchantAdapter(var merchantItemsList: List<String>) :
    RecyclerView.Adapter<BecomeMerchantAdapter.BecomeMerchantViewHolder>() {

    /**
     * The click listener of every row reads this field, so setOnClickItems must run before any row
     * is tapped, or the tap throws.
     */
    private lateinit var callbackItems: CallbackItems

    fun setOnClickItems(callbackItems: CallbackItems) {
        this.callbackItems = callbackItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BecomeMerchantViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.office_list_select, parent, false)
        return BecomeMerchantViewHolder(view)

    }


    fun updateList(merchantItemsList: List<String>) {
        this.merchantItemsList = merchantItemsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return merchantItemsList.size
    }

    override fun onBindViewHolder(holder: BecomeMerchantViewHolder, position: Int) {

        val items = merchantItemsList[position]

        holder.textView.text = items
        // The captured position stays current because updateList rebinds the rows after any change
        // to the list.
        holder.itemView.setOnClickListener {
            callbackItems.itemOnClick(items, position)
        }

    }

    class BecomeMerchantViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        var textView: TextView = itemsView.findViewById(R.id.selectCompanyName)

    }

}
