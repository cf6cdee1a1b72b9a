/*
 * Shows a mixed list of incoming and outgoing entries as rows, each with a title, a
 * currency-prefixed amount, a bar for the entry's share of a total, and a tinted arrow icon.
 * onBindViewHolder picks the row style from each element's runtime type. It turns the amount into
 * a percentage of the total held next to the list. updateList swaps the list and the total
 * together and redraws every row, so the bars are always measured against the total that came with
 * the current list.
 */
package com.nornerix.microbanking.transactionAnalytics.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.TransactionAnalyticsItemsBinding
import com.nornerix.microbanking.transactionAnalytics.pojoClass.IncomingDetailList
import com.nornerix.microbanking.transactionAnalytics.pojoClass.OutgoingDetailList
import kotlin.math.roundToInt

/**
 * dataList and total are read only at bind time, so changing them without updateList would leave
 * the rows already drawn out of date.
 */
class TransactionAnalyticsAdapter(private var dataList: List<Any>, private var total: Double) :
    RecyclerView.Adapter<TransactionAnalyticsAdapter.TransactionAnalyticsViewHolder>() {


    class TransactionAnalyticsViewHolder(val binding: TransactionAnalyticsItemsBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionAnalyticsViewHolder {
        val binding = TransactionAnalyticsItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionAnalyticsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionAnalyticsViewHolder, position: Int) {
       // A row without an amount shows none, not what the recycled view last showed.
       holder.binding.amountTV.text = ""
       // The bar is reset for the same reason, so a row whose amount is null shows an empty bar.
       holder.binding.progressBar.progress = 0
       when(val data = dataList[position]){
           is IncomingDetailList ->{
               holder.binding.titleTV.text = data.title
              // The amount text and the progress are set only when amount is non-null.
              val progress =  data.amount?.toDouble()?.let {
                   holder.binding.amountTV.text = holder.itemView.context.getString(R.string.currencyTypes) + " "+ data.amount
                  // For example, an amount of 250 with a total of 1000 gives 25.
                  calculateProgress(it, total)
               }

               // The two-argument setProgress, which animates the bar, exists only from API 24
               // (N); older devices get the plain setter with no animation.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   if (progress != null) {
                       holder.binding.progressBar.setProgress(progress, true)
                   }
               } else if (progress != null) {
                   holder.binding.progressBar.progress = progress
               }


               // The icon is reloaded on every bind because recycled views may have shown the
               // other direction's arrow.
               Glide
                   .with(holder.itemView.context)
                   .load(R.drawable.ic_down_arrow_black)
                   .into(holder.binding.iconIV)
               holder.binding.iconIV.setColorFilter(Color.parseColor("#A5DB85"))
           }


           else ->{
               // Anything that is not incoming is treated as an outgoing entry
               data as OutgoingDetailList
               // Same steps as the incoming branch, but with the up arrow and its own tint.
               holder.binding.titleTV.text = data.title
               val progress = data.amount?.toDouble()?.let {
                   holder.binding.amountTV.text = holder.itemView.context.getString(R.string.currencyTypes) + " "+ data.amount
                   calculateProgress(it, total)
               }

               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   if (progress != null) {
                       holder.binding.progressBar.setProgress(progress, true)
                   }
               } else if (progress != null) {
                   holder.binding.progressBar.progress = progress
               }


               Glide
                   .with(holder.itemView.context)
                   .load(R.drawable.up_arrow)
                   .into(holder.binding.iconIV)
               holder.binding.iconIV.setColorFilter(Color.parseColor("#FF7B7B"))
           }
       }
    }

    /**
     * Gives the percentage of total, rounded to the nearest whole number: 333 of 1000 gives 33.3,
     * then 33. If total is 0, a positive amount gives Int.MAX_VALUE, while a zero amount gives NaN
     * and roundToInt throws.
     */
    private fun calculateProgress(amount : Double, total : Double): Int {
        val rawValue = (amount / total) * 100
        return rawValue.roundToInt()
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    /**
     * Replaces both values before notifyDataSetChanged, so every rebound row uses the new total.
     */
    fun updateList(dataList: List<Any>, total: Double) {
        this.dataList = dataList
        this.total = total
        notifyDataSetChanged()
    }

}
