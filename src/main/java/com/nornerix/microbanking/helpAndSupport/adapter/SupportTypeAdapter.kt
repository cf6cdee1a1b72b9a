/*
 * Shows support types as rows with a title, a description and a remote icon, and passes taps to a
 * registered OnItemClickListener. When showAll is false the list is cut to its first four entries.
 * updateDataList swaps in a new list and flag and then redraws every row. setOnItemClickListener
 * has to be called before the first tap, since the listener is lateinit.
 */
package com.nornerix.microbanking.helpAndSupport.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.databinding.ItemRowHelpBinding
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.helpAndSupport.interfaces.OnItemClickListener
import com.nornerix.microbanking.network.NetworkUtil

class SupportTypeAdapter(
    private var supportTypeList: ArrayList<SupportType>,private var showAll:Boolean
) : RecyclerView.Adapter<SupportTypeAdapter.HelpViewHolder>() {

    private lateinit var itemClickListener: OnItemClickListener
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class HelpViewHolder(val binding: ItemRowHelpBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        return HelpViewHolder(
            ItemRowHelpBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


    }

    override fun getItemCount(): Int {
      // Example: with 7 types and showAll false, 4 rows show; with 3 types, all 3 show.
      return  if(showAll) supportTypeList.size else if(supportTypeList.size >= 4) 4 else supportTypeList.size
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {

        val thisItem = supportTypeList[position]
        holder.binding.titleTV.text=thisItem.supportTypeName
        // A null description clears the text a recycled row still holds.
        holder.binding.descriptionTV.text=thisItem.supportDescription

        Log.e("SupportTypeAdapter" ,"support image url: "+ NetworkUtil.BASE_URL+thisItem.supportImageURL)

        // The icon URL is BASE_URL followed by supportImageURL, and the placeholder drawable shows
        // until the image arrives.
        Glide.with(holder.itemView.context)
            .load(NetworkUtil.BASE_URL+thisItem.supportImageURL)
            .placeholder(com.nornerix.microbanking.R.drawable.placeholder)
            .fallback(com.nornerix.microbanking.R.drawable.placeholder)
            .into(holder.binding.iconIV)

       holder.itemView.setOnClickListener {
            // The position passed is the one captured when this row was bound.
            itemClickListener.onItemClick(thisItem,position)
        }

    }

    fun updateDataList(supportList: ArrayList<SupportType> , showAll: Boolean) {
        this.supportTypeList = supportList
        this.showAll= showAll
        // All rows are rebound, because no per-item change is worked out.
        notifyDataSetChanged()
    }
}
