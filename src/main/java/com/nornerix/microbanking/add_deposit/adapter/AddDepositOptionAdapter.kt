/*
 * Binds each FundTransferMenu to a row that shows its title, its description and an icon loaded
 * with Glide. A click on a row is forwarded to the listener given through setOnItemClickListener.
 */
package com.nornerix.microbanking.add_deposit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.R
import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu
import com.nornerix.microbanking.databinding.AddDepositOptionItemBinding

class AddDepositOptionAdapter(private var optionList:ArrayList<FundTransferMenu>):RecyclerView.Adapter<AddDepositOptionAdapter.OptionViewHolder>(){
    /**
     * lateinit, so setOnItemClickListener must be called before any row is clicked.
     */
    private lateinit var clickListener:ClickListener
    interface ClickListener{
        fun onItemClick(option:FundTransferMenu, position:Int)
    }
    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener=clickListener
    }
    class OptionViewHolder(itemView:AddDepositOptionItemBinding):RecyclerView.ViewHolder(itemView.root){
        var binding=itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
       val itemBinding=AddDepositOptionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return OptionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return optionList.count()
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val currentMenu=optionList[position]

        holder.binding.titleTV.text=currentMenu.title
        holder.binding.descriptionTV.text=currentMenu.description
        Glide.with(holder.itemView.context)
            .load(currentMenu.icon)
            .into(holder.binding.thumbIV)
        // Only options whose id is not 3 get the iconColor tint.
        if (currentMenu.id != 3) {
            holder.binding.thumbIV.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.iconColor))
        }
        holder.itemView.setOnClickListener {
            // currentMenu and position are the ones captured when this row was bound.
            clickListener.onItemClick(currentMenu,position)
        }

    }


}
