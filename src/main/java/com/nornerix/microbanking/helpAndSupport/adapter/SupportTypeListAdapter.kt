/*
 * Shows support types as rows holding only a title and a remote icon, and passes taps to a
 * registered OnItemClickListener. Unless showAll is true, only the first four types appear.
 * updateDataList replaces both the list and the flag and then rebinds all rows. The listener is
 * lateinit, so setOnItemClickListener must run before any row is tapped.
 */
package com.nornerix.microbanking.helpAndSupport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.databinding.RowSupportItemBinding
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.helpAndSupport.interfaces.OnItemClickListener
import com.nornerix.microbanking.network.NetworkUtil

class SupportTypeListAdapter(
    private var supportTypeList: ArrayList<SupportType>,private var showAll:Boolean
) : RecyclerView.Adapter<SupportTypeListAdapter.HelpViewHolder>() {

    private lateinit var itemClickListener: OnItemClickListener
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class HelpViewHolder(val binding: RowSupportItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        return HelpViewHolder(
            RowSupportItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


    }

    override fun getItemCount(): Int {
      // Example: 10 types with showAll false give 4 rows; 2 types give 2 rows whatever the flag.
      return  if(showAll) supportTypeList.size else if(supportTypeList.size >= 4) 4 else supportTypeList.size
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {

        val thisItem = supportTypeList[position]
        holder.binding.titleTV.text=thisItem.supportTypeName


        // The image comes from BASE_URL joined with supportImageURL, with the placeholder drawable
        // shown while it loads.
        Glide.with(holder.itemView.context)
            .load(NetworkUtil.BASE_URL+thisItem.supportImageURL)
            .placeholder(com.nornerix.microbanking.R.drawable.placeholder)
            .fallback(com.nornerix.microbanking.R.drawable.placeholder)
            .into(holder.binding.iconIV)

       holder.itemView.setOnClickListener {
            // The clicked type and its bound position go to the listener.
            itemClickListener.onItemClick(thisItem,position)
        }


    }

    fun updateDataList(supportList: ArrayList<SupportType> , showAll: Boolean) {
        this.supportTypeList = supportList
        this.showAll= showAll
        notifyDataSetChanged()
    }
}
