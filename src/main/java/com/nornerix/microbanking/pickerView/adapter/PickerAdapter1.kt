/*
 * Lists PickerPojo rows in a RecyclerView. Each row shows the title, hides the description or
 * thumbnail when it is empty, and loads the image with Glide. A tap reports the position, the row
 * and the current dataType tag. fullList holds the last full list, so each search narrows from it,
 * and a ClickListener1 must be set before any tap because clickListener is lateinit.
 */
package com.nornerix.microbanking.pickerView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nornerix.microbanking.databinding.RowGenericSelectionBinding
import com.nornerix.microbanking.pickerView.PickerPojo
import com.nornerix.microbanking.pickerView.interfaces.ClickListener1

import java.util.ArrayList
import java.util.Locale

class PickerAdapter1(private var dataList: List<PickerPojo>,var dataType:String) :

    RecyclerView.Adapter<PickerAdapter1.ViewHolder>(), Filterable {
    lateinit var clickListener: ClickListener1
    /** The list last given, which the search narrows. */
    private var fullList = dataList
    fun setOnItemClickListener(clickListener: ClickListener1) {
        this.clickListener = clickListener
    }

    /**
     * Replaces dataType and both lists together, so any filter is dropped and every row shows
     * again.
     */
    fun updateData(dataList: List<PickerPojo>,dataType: String) {
        this.dataType=dataType
        this.dataList = dataList
        fullList = dataList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: RowGenericSelectionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding: RowGenericSelectionBinding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowGenericSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = dataList[position]

            holder.binding.titleTV.text = item.title

        // Visibility is set in both branches because rows are recycled; without this, a row that
        // once showed a description or image could keep it visible for an item without one.
        if (item.description.isNullOrEmpty()){
            holder.binding.descriptionTV.visibility=View.GONE
        }
        else{
            holder.binding.descriptionTV.text = item.description
            holder.binding.descriptionTV.visibility=View.VISIBLE
        }

        if (item.imageUrl.isNullOrEmpty()){
            holder.binding.thumbIV.visibility=View.GONE
        }
        else{
            // Glide loads into thumbIV asynchronously and replaces any earlier request on that
            // view, so a recycled row does not show the previous image.
            Glide.with(holder.itemView.context).load(item.imageUrl).into(holder.binding.thumbIV)
            holder.binding.thumbIV.visibility=View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            // item is captured when the row is bound, but dataType is read at tap time, so the tap
            // carries whatever updateData last set.
            clickListener.onItemClickListener(position, item,dataType)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Keeps the rows of the list last given whose title contains the query text, ignoring
             * case. An empty query returns a copy of every row.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredList:MutableList<PickerPojo> = if (charSequence.isEmpty()){
                    fullList.toMutableList()
                }else{
                    val resultList=ArrayList<PickerPojo>()
                    for (row in fullList){
                        // Both sides are lowercased with the default locale, so the query "aB"
                        // matches the title "xAbc".
                        if (row.title.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))){
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults=FilterResults()
                // count and values are set together; publishResults reads only values.
                filterResults.count=filteredList.count()
                filterResults.values=filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // values is always the list built in performFiltering. Only dataList is replaced,
                // so fullList still holds every row for the next query.
                dataList=filterResults.values as List<PickerPojo>
                notifyDataSetChanged()
            }

        }
    }

}
