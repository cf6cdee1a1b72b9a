/*
 * Lists banks with their name and a logo loaded through Glide, supports text search through
 * getFilter and forwards clicks to an OnItemClickListener. Two references hold the data: allBanks
 * is what the filter searches and bankList is what the rows display. updateList points both at a
 * new list. A filter pass builds a subset of allBanks in performFiltering, and publishResults
 * swaps that subset into bankList and rebinds every row.
 */
package com.nornerix.microbanking.add_deposit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornerix.microbanking.add_deposit.interfaces.OnItemClickListener
import com.nornerix.microbanking.databinding.BankItemGridBinding
import com.nornerix.microbanking.loadFunda.banklist.model.Bank
import java.util.Locale

class BankAdapter(private var bankList: ArrayList<Bank>):RecyclerView.Adapter<BankAdapter.BankViewHolder>(),
    Filterable {
    /**
     * lateinit, so setOnItemClickListener must be called before any row is clicked.
     */
    private lateinit var onItemClickListener: OnItemClickListener
    /**
     * The full list the filter searches; bankList holds the rows shown.
     */
    private var allBanks = bankList
    class BankViewHolder(itemView: BankItemGridBinding):RecyclerView.ViewHolder(itemView.root){
        var binding = itemView

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val itemBinding= BankItemGridBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BankViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return bankList.count()
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val currentBank=bankList[position]
        holder.binding.bankNameTV.text=currentBank.bankName
        Glide.with(holder.itemView.context)
            .load(currentBank.imageUrl)
            .centerInside()
            .into(holder.binding.bankThumbIV)
        holder.itemView.setOnClickListener {
            // Reads bankList at click time with the bound position, so the bank comes from the
            // list currently shown.
            onItemClickListener.onItemClick(bankList[position],position)
        }
    }
    /**
     * Replaces the list reference, also as the one the filter searches, without copying and
     * rebinds every row.
     */
    fun updateList(bankList:ArrayList<Bank>){
        this.bankList=bankList
        this.allBanks=bankList
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object: Filter(){
            /**
             * Filter runs performFiltering on a worker thread and publishResults on the UI thread,
             * so bankList is only reassigned on the UI thread.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults=FilterResults()
                var resultData:MutableList<Bank> = mutableListOf()
                // An empty query returns the full list.
                if(charSequence?.isEmpty()!!){
                    // resultData is then the same object as allBanks, so after publishResults
                    // bankList and allBanks are one list again.
                    resultData=allBanks
                }
                else{
                    // Searches the full list, not the rows an earlier query left in bankList.
                    for ( bank in allBanks){
                        // Case-insensitive substring match in the default locale: with the query
                        // "na", a bank named "National Bank" matches because both sides are
                        // lowercased first.
                        if(bank.bankName.lowercase(Locale.getDefault())
                                .contains(charSequence.toString().lowercase(Locale.getDefault()))){
                            resultData.add(bank)
                        }

                    }


                }
                // count carries the result size; publishResults reads only values.
                filterResults.count=resultData.size
                filterResults.values=resultData
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The cast holds because resultData is either allBanks or a mutableListOf, both
                // ArrayList on the JVM.
                bankList=filterResults?.values as ArrayList<Bank>
                // The whole list is replaced with no per-item diff, so every row is rebound.
                notifyDataSetChanged()
            }

        }
    }
}
