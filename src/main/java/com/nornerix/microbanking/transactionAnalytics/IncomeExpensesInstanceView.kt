/*
 * Shows one side of a transaction analytics breakdown, either income or expenses, as a list in a
 * RecyclerView. newInstance stores the details object, wrapped with Parceler, and a "from" key in
 * the arguments. onViewCreated attaches the adapter, unwraps those arguments and passes the
 * adapter the matching list and its total.
 */
package com.nornerix.microbanking.transactionAnalytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.databinding.FragmentIncomeEnpensesInstanceViewBinding
import com.nornerix.microbanking.transactionAnalytics.adapter.TransactionAnalyticsAdapter
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsDetails
import org.parceler.Parcels

class IncomeExpensesInstanceView : Fragment() {
    lateinit var binding: FragmentIncomeEnpensesInstanceViewBinding
    val list : List<Any> = emptyList()
    /**
     * The adapter is built with an empty list and a 0.0 total when the fragment is constructed, so
     * it exists before any view does. The same instance is attached on each view creation.
     */
    private val transactionAnalyticsAdapter = TransactionAnalyticsAdapter(list,0.0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentIncomeEnpensesInstanceViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(transactionAnalyticsDetails: TransactionAnalyticsDetails, from: String) =
            IncomeExpensesInstanceView().apply {
                arguments = Bundle().apply {
                    putParcelable("details", Parcels.wrap(transactionAnalyticsDetails))
                    putString("from",from)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This needs binding, so it only works after onCreateView has inflated the layout.
        configureTransactionAnalyticsDetailRV()
        arguments?.let {
            val transactionAnalyticsDetails : TransactionAnalyticsDetails = Parcels.unwrap(it.getParcelable("details"))
            // This throws if the arguments lack "from", for example when the fragment was not
            // created through newInstance.
            val from : String = it.getString("from")!!

            // Any value other than "income" or "expenses" leaves the adapter with its initial
            // empty list and 0.0 total.
            if(from == "income"){
                transactionAnalyticsAdapter.updateList(transactionAnalyticsDetails.incomingDetailsList,transactionAnalyticsDetails.incomingTotal)
            }else if(from == "expenses"){
                transactionAnalyticsAdapter.updateList(transactionAnalyticsDetails.outgoingDetailLists,transactionAnalyticsDetails.outgoingTotal)
            }
        }
    }


    private fun configureTransactionAnalyticsDetailRV(){
        val transactionAnalyticsDetailLayoutManager = LinearLayoutManager(requireContext())
        binding.transactionAnalyticsRV.layoutManager = transactionAnalyticsDetailLayoutManager
        binding.transactionAnalyticsRV.adapter = transactionAnalyticsAdapter

    }


}
