/*
 * Lists mixed API response items in a RecyclerView, taking each row's title from whichever field
 * the item's type carries, and reports taps through a ClickListener. dataList is what is shown,
 * while fullList keeps the last list given, so each search narrows from the whole set and not from
 * the previous result. setOnItemClickListener must run before any row is tapped, because
 * clickListener is lateinit.
 */
package com.nornerix.microbanking.pickerView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.nornerix.microbanking.databinding.RowGenericSelectionBinding
import com.nornerix.microbanking.pickerView.interfaces.ClickListener
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.BirthPlaceApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.IdentityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitPurposeApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.MunicipalityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse

class PickerAdapter(private var dataList: List<Any>) :

    RecyclerView.Adapter<PickerAdapter.ViewHolder>(), Filterable {
    /** The list last given, which the search narrows. */
    private var fullList: List<Any> = dataList
    /**
     * Stays unset until setOnItemClickListener runs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ClickListener
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Replaces both the shown and the full list, so any active filter is dropped and every item
     * shows again.
     */
    fun updateData(dataList: List<Any>) {
        this.dataList = dataList
        fullList = dataList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: RowGenericSelectionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding: RowGenericSelectionBinding = itemView
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerAdapter.ViewHolder {
        val binding =
            RowGenericSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Matches the item's type in the same order as titleOf; an item of none of these types leaves
     * titleTV as it was.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (dataList[position] is IdentityApiResponse.AnyType) {
            val item = dataList[position] as IdentityApiResponse.AnyType
            holder.binding.titleTV.text = item.idType
        } else if (dataList[position] is RelationshipApiResponse.AnyType) {
            val item = dataList[position] as RelationshipApiResponse.AnyType
            holder.binding.titleTV.text = item.relationType
        } else if (dataList[position] is ImeRemitOccupationApiResponse.AnyType) {
            val item = dataList[position] as ImeRemitOccupationApiResponse.AnyType
            holder.binding.titleTV.text = item.occupation
        } else if (dataList[position] is BirthPlaceApiResponse.AnyType) {
            val item = dataList[position] as BirthPlaceApiResponse.AnyType
            holder.binding.titleTV.text = item.placeOfBirth
        } else if (dataList[position] is ImeRemitPurposeApiResponse.AnyType) {
            val item = dataList[position] as ImeRemitPurposeApiResponse.AnyType
            holder.binding.titleTV.text = item.purposeOfRemittance
        } else if (dataList[position] is DistrictApiResponse.AnyType) {
            val item = dataList[position] as DistrictApiResponse.AnyType
            holder.binding.titleTV.text = item.locationName
        } else if (dataList[position] is MunicipalityApiResponse.AnyType) {
            val item = dataList[position] as MunicipalityApiResponse.AnyType
            holder.binding.titleTV.text = item.municipalityName
        }
        // dataList is read at tap time, and the position is an index into the shown list, which
        // can be filtered. For example, after filtering to the third item of fullList, a tap
        // reports position 0.
        holder.itemView.setOnClickListener {
            clickListener.onItemClickListener(position, dataList[position])
        }
    }

    /** Keeps the items whose title contains the search text, ignoring case; empty text keeps all. */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            val results = FilterResults()
            // Filter runs this off the main thread. An item is kept when the query is null or
            // empty, or when its title contains the query ignoring case, so a query of "ab" keeps
            // a title such as "xABy". Items whose titleOf is null are dropped unless the query is
            // empty.
            results.values = fullList.filter { query.isNullOrEmpty() || titleOf(it)?.contains(query, true) == true }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            // Only dataList changes; fullList stays whole, so the next query starts from every
            // item.
            dataList = results.values as List<Any>
            notifyDataSetChanged()
        }
    }

    /**
     * Uses the same type-to-field mapping as onBindViewHolder so search matches what the row
     * shows; returns null for any other type.
     */
    private fun titleOf(item: Any): String? = when (item) {
        is IdentityApiResponse.AnyType -> item.idType
        is RelationshipApiResponse.AnyType -> item.relationType
        is ImeRemitOccupationApiResponse.AnyType -> item.occupation
        is BirthPlaceApiResponse.AnyType -> item.placeOfBirth
        is ImeRemitPurposeApiResponse.AnyType -> item.purposeOfRemittance
        is DistrictApiResponse.AnyType -> item.locationName
        is MunicipalityApiResponse.AnyType -> item.municipalityName
        else -> null
    }
}
