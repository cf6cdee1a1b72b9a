/*
 * Lists support tickets and opens one in TicketStatusDetailsActivity when its row is clicked.
 * onViewCreated picks the data source: with arguments it unwraps "ticketList" directly; without
 * them it builds TicketStatusViewModel through its factory, starts getAllTicketList and observes
 * allTicketListResponse. Both paths end in configureTicketView for a non-empty list or
 * showNoDataLayout for an empty one. progressDialog is shared across observer callbacks: Loading
 * creates or re-shows it, and Success, Error and AccessTokenExpired dismiss it.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.FragmentTicketStatusBinding
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter.TicketListAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.adapter.TicketStatusCallback
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusRepository
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusVMFactory
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusViewModel
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import org.parceler.Parcels

/**
 * Works in two modes. Arguments from newInstance supply a ready ticket list; without arguments
 * (newInstance()) the list is fetched through TicketStatusViewModel.
 */
class TicketStatusFragment : Fragment() {
    private lateinit var binding: FragmentTicketStatusBinding
    private lateinit var ticketStatusViewModel: TicketStatusViewModel
    private lateinit var ticketStatusVMFactory: TicketStatusVMFactory
    /**
     * Stays null until the first Loading state, then the same instance is reused.
     */
    private var progressDialog: CustomProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketStatusBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any non-null arguments bundle takes this branch, so this fragment never fetches once
        // arguments are set; an exception while unwrapping is only printed, leaving both views at
        // their layout visibility.
        if (arguments != null) {
            try {
                // The nullable type lets isNullOrEmpty treat a null and an empty list the same
                // way.
                val ticketList= Parcels.unwrap<List<TicketListDetails>?>(requireArguments().getParcelable("ticketList"))
                if (!ticketList.isNullOrEmpty()){
                    binding.listOfTicketRV.visibility = View.VISIBLE
                    binding.noDataLayout.visibility = View.GONE
                    configureTicketView(ticketList)
                } else {
                    showNoDataLayout()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // ViewModelProvider(this) scopes the view model to this fragment, and the factory
            // gives it a new TicketStatusRepository.
            ticketStatusVMFactory = TicketStatusVMFactory(TicketStatusRepository())
            ticketStatusViewModel = ViewModelProvider(
                this,
                ticketStatusVMFactory
            )[TicketStatusViewModel::class.java]
            // The request starts on every onViewCreated, so recreating the view fetches the list
            // again.
            ticketStatusViewModel.getAllTicketList()
            observerData()
        }
    }

    private fun showNoDataLayout() {
        binding.listOfTicketRV.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
    }

    private fun observerData() {
        // viewLifecycleOwner removes the observer when the view is destroyed, so binding is not
        // touched after that.
        ticketStatusViewModel.allTicketListResponse.observe(viewLifecycleOwner) { responseWrapper ->
            when (responseWrapper) {
                is ResponseWrapper.Loading -> {
                    // The first Loading shows a new dialog through Utility; later Loading states
                    // re-show that same dialog under an empty tag.
                    if (progressDialog == null) {
                        progressDialog =
                            Utility.showCustomDialog(requireActivity() as AppCompatActivity)
                    } else {
                        progressDialog!!.show(childFragmentManager, "")
                    }
                }
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    // A null data or null details leaves the screen as it is; only a non-null
                    // empty list shows the no-data layout.
                    responseWrapper.data?.let {
                        it.details?.let { listOfTicketDetails ->
                            if (listOfTicketDetails.isNotEmpty()){
                                configureTicketView(listOfTicketDetails)
                            } else {
                                showNoDataLayout()
                            }
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    // The failure dialog goes to childFragmentManager with no callback, so the
                    // list keeps its current state.
                    Utility.showDialog(
                        childFragmentManager,
                        getString(R.string.error),
                        responseWrapper.message.toString(),
                        Constant.DialogType.failed,
                        null
                    )
                }
                is ResponseWrapper.AccessTokenExpired -> {
                    // An expired token only closes the progress dialog; no message is shown here.
                    hideProgressDialog()
                }
            }
        }
    }

    private fun hideProgressDialog() {
        // dismissAllowingStateLoss lets the dismissal happen even after the fragment's state has
        // been saved.
        if (progressDialog != null) progressDialog?.dismissAllowingStateLoss()
    }

    private fun configureTicketView(ticketList: List<TicketListDetails>) {
        // Each call makes a new adapter that replaces any earlier one on the RecyclerView.
        val ticketListAdapter = TicketListAdapter(ticketList)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listOfTicketRV.layoutManager = manager
        binding.listOfTicketRV.adapter = ticketListAdapter

        ticketListAdapter.setOnClickItems(object : TicketStatusCallback {
            override fun onTicketItemClick(ticketListDetails: TicketListDetails) {
                val intent = Intent(context, TicketStatusDetailsActivity::class.java)
                val bundle = Bundle()
                // The "ticketDetails" key must match the one TicketStatusDetailsActivity reads in
                // onCreate.
                bundle.putParcelable("ticketDetails", Parcels.wrap(ticketListDetails))
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
    }

    companion object {
        /**
         * The list is stored under "ticketList", the key onViewCreated unwraps, so this fragment
         * shows exactly the given tickets and skips the view model.
         */
        fun newInstance(ticketList: List<TicketListDetails>): TicketStatusFragment {
            val fragment = TicketStatusFragment()
            val args = Bundle()
            args.putParcelable("ticketList", Parcels.wrap(ticketList))
            fragment.arguments = args
            return fragment
        }

        /**
         * With no arguments, onViewCreated takes the view-model path and loads the tickets itself.
         */
        fun newInstance() : TicketStatusFragment{
            return TicketStatusFragment()
        }
    }
}
