/*
 * Shows the help-and-support screen: once the view exists it builds an AddTicketViewModel from a
 * repository tied to the host activity, requests the support type list, and sets up the grid, the
 * click handlers and the response observer. The observer turns Loading, Success, Error and
 * AccessTokenExpired states into a progress dialog, adapter updates, an error popup or a re-login
 * prompt. The grid and the create-ticket tile both open AddTicketActivity, told apart by the
 * create_new extra. The FAQ and my-ticket tiles open a FAQ dialog and the ticket status screen.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.helpAndSupport

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.FragmentHelpAndSupportBinding
import com.nornerix.microbanking.helpAndSupport.adapter.SupportTypeAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.AddTicketActivity
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketRepository
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketVMFactory
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketViewModel
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.TicketStatusActivity
import com.nornerix.microbanking.helpAndSupport.interfaces.OnItemClickListener
import com.nornerix.microbanking.login.faq.FAQFragment
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import kotlin.jvm.JvmStatic

class HelpAndSupportFragment : Fragment() {

    /**
     * Starts collapsed. It is flipped by the view-all toggle and set back to false on every
     * successful load.
     */
    private var showAll: Boolean =false
    private lateinit var binding: FragmentHelpAndSupportBinding
    private lateinit var addTicketViewModel: AddTicketViewModel
    private lateinit var addTicketVMFactory: AddTicketVMFactory
    private var supportTypeList = ArrayList<SupportType>()
    /**
     * The adapter is built once, with the first list instance and showAll. When supportTypeList
     * later points to a new list, the grid only sees it through updateDataList, which both the
     * toggle and the success branch call.
     */
    private val supportTypeAdapter = SupportTypeAdapter(supportTypeList, showAll)

    /**
     * Stays null until the first Loading state creates it. Later Loading states show this same
     * instance again.
     */
    private var progressDialog: CustomProgressDialogFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpAndSupportBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext())
            .load(R.drawable.ic_faq_animated)
            .into(binding.faqIV)
        addTicketVMFactory = AddTicketVMFactory(
            AddTicketRepository(
                requireActivity(),
            )
        )
        // The provider is scoped to this fragment, so the factory only matters the first time the
        // view model is created for it.
        addTicketViewModel =
            ViewModelProvider(this, addTicketVMFactory)[AddTicketViewModel::class.java]
        // The request is sent before configureListView and initObserver run.
        addTicketViewModel.getAllSupportTypeList()
        // Set up RecyclerView
        configureListView()
        initClickListeners()
        initObserver()
    }

    private fun initClickListeners() {
        binding.viewAllSupportItemTV.setOnClickListener {
            // Each tap flips the flag and pushes the current list again. The first tap gives true
            // and the label "view less", the second gives false and "view all".
            showAll = !showAll
            supportTypeAdapter.updateDataList(supportTypeList, showAll)

            if (showAll) {
                binding.viewAllSupportItemTV.setText(getString(R.string.view_less))
            } else {
                binding.viewAllSupportItemTV.setText(getString(R.string.view_all))
            }
        }

        binding.createTicketView.setOnClickListener {
            val intent = Intent(requireActivity(), AddTicketActivity::class.java)
            val bundle = Bundle()
            // True marks a blank ticket. The grid item path sends false together with the chosen
            // SupportType.
            bundle.putBoolean("create_new", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.faqLayout.setOnClickListener {
            val faqFragment = FAQFragment()
            faqFragment.show(childFragmentManager, "FAQ")
        }
        binding.myTicketLayout.setOnClickListener{
            val intent = Intent(requireActivity(), TicketStatusActivity::class.java)
            startActivity(intent)

        }

    }

    private fun configureListView() {
        // Two columns per row.
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.supportTypeRecyclerView.layoutManager = layoutManager
        // Init item click listener
        binding.supportTypeRecyclerView.adapter = supportTypeAdapter
        supportTypeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(supportType: SupportType?, position: Int) {

                // Any exception while building or starting the intent is printed and swallowed, so
                // the tap then does nothing.
                try {
                    val intent = Intent(requireActivity(), AddTicketActivity::class.java)
                    intent.putExtra("supportType", supportType)
                    intent.putExtra("create_new", false)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initObserver() {
        addTicketViewModel.supportTypeListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseWrapper.Loading -> {
                    // Show Progress dialog
                    progressDialog?.let {
                        // An empty tag is used each time the existing dialog is shown again.
                        it.show(childFragmentManager, "")
                    } ?: kotlin.run {
                        progressDialog =
                            Utility.showCustomDialog(requireActivity() as AppCompatActivity)
                    }

                }

                is ResponseWrapper.Success -> {
                    // Hide Progress dialog
                    hideProgressDialog()
                    // Show data in recyclerView
                    supportTypeList =
                        (response.data?.supportTypeLists ?: ArrayList<SupportType>()) as ArrayList<SupportType>

                    // A null response body or a null list becomes an empty list. Each fresh list
                    // starts in the collapsed state.
                    showAll = false
                    supportTypeAdapter.updateDataList(supportTypeList, showAll)

                }

                is ResponseWrapper.Error -> {
                    // Hide Progress dialog
                    hideProgressDialog()
                    // Show error message in popup dialog view
                    Utility.showErrorDialog(
                        requireContext(),
                        getString(R.string.error),
                        response.message.toString()
                    )

                }

                else -> {
                    // AccessTokenExpired is the only other state handled. Any other state leaves
                    // the dialog as it is.
                    if (response is ResponseWrapper.AccessTokenExpired) {
                        hideProgressDialog()
                        // The callback assumes the host is a BaseActivity and passes this
                        // fragment's simple class name to the lock screen.
                        Utility.showReLoginView(requireContext()) {
                            (requireActivity() as BaseActivity).showLockScreen(javaClass.simpleName)
                        }
                    }
                }
            }
        }
    }

    private fun hideProgressDialog() {
        // Does nothing if no Loading state has created a dialog yet. dismissAllowingStateLoss lets
        // the dismiss go through even after the host's state has been saved.
        progressDialog?.dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            HelpAndSupportFragment().apply {
                // Attaches an empty arguments bundle. No value is read from it here.
                arguments = Bundle()
            }
    }
}
