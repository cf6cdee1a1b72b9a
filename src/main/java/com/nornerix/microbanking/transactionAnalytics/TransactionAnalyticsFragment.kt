/*
 * Fetches transaction analytics through a fragment-scoped view model and reacts to each state of
 * its response. Loading shows a progress dialog, which is created once and shown again on later
 * loads; the success, error and expired-token states each dismiss it first. On success the
 * incoming and outgoing totals are written to the layout, and tapping the layout opens
 * AllTransactionAnalyticsDetailsActivity with the details as an extra. An error opens an error
 * dialog, and an expired token leads to the host activity's lock screen.
 */
package com.nornerix.microbanking.transactionAnalytics

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.FragmentTransactionAnalyticsBinding
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.transactionAnalytics.mvvm.TransactionAnalyticsRepository
import com.nornerix.microbanking.transactionAnalytics.mvvm.TransactionAnalyticsVMFactory
import com.nornerix.microbanking.transactionAnalytics.mvvm.TransactionAnalyticsViewModel
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsDetails
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility

class TransactionAnalyticsFragment : Fragment() {
    private lateinit var binding: FragmentTransactionAnalyticsBinding
    private lateinit var transactionAnalyticsVMFactory: TransactionAnalyticsVMFactory
    private lateinit var transactionAnalyticsViewModel: TransactionAnalyticsViewModel
    private var progressDialog: CustomProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionAnalyticsVMFactory = TransactionAnalyticsVMFactory(
            TransactionAnalyticsRepository()
        )
        // The factory gets a fresh repository on each onCreate, but the provider only uses the
        // factory when no view model for this fragment exists yet.
        transactionAnalyticsViewModel =
            ViewModelProvider(this, transactionAnalyticsVMFactory)[TransactionAnalyticsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransactionAnalyticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This requests the data again on every view creation. The observer registered next is
        // tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        transactionAnalyticsViewModel.getTransactionAnalyticsDetails()
        initObserver()
    }


    private fun initObserver() {
        transactionAnalyticsViewModel.transactionAnalyticsResponse.observe(
            viewLifecycleOwner,
            Observer { response ->
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // The first Loading gets the dialog from Utility.showCustomDialog. Later
                        // ones reuse that instance and show it again in childFragmentManager with
                        // an empty tag.
                        if (progressDialog == null) {
                            progressDialog = Utility.showCustomDialog(requireActivity() as AppCompatActivity)
                        } else {
                            progressDialog!!.show(childFragmentManager, "")
                        }
                    }
                    is ResponseWrapper.Success -> {
                        hideProgressDialog()
                        // A missing body passes null details on.
                        val transactionAnalyticsResponse = response.data
                        transactionAnalyticsView(transactionAnalyticsResponse?.transactionAnalyticsDetails)

                    }
                    is ResponseWrapper.Error -> {
                        hideProgressDialog()
                        Utility.showErrorDialog(
                            requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                    is ResponseWrapper.AccessTokenExpired -> {
                        hideProgressDialog()
                        // The callback casts the host activity to BaseActivity, so a host of any
                        // other type throws ClassCastException when the callback runs.
                        Utility.showReLoginView(requireContext()) {
                            (requireActivity() as BaseActivity).showLockScreen(javaClass.simpleName)
                        }
                    }
                }
            })

    }

    private fun transactionAnalyticsView(transactionAnalyticsDetails : TransactionAnalyticsDetails?) {

        // With null details, the template prints the literal text "null" after the currency label.
        binding.incomingNrsTV.text = "${getString(R.string.npr)} ${transactionAnalyticsDetails?.incomingTotal}"
        binding.expenseNrsTV.text = "${getString(R.string.npr)} ${transactionAnalyticsDetails?.outgoingTotal}"
        binding.transactionAnalyticsLayout.setOnClickListener {
            val intent = Intent(
                requireContext(),
                AllTransactionAnalyticsDetailsActivity::class.java
            )
            // The cast selects the Parcelable overload of putExtra. A null value passes the cast,
            // while a details object that is not Parcelable throws ClassCastException on tap.
            intent.putExtra("transaction_analytics_details",transactionAnalyticsDetails as Parcelable?)
            startActivity(intent)
        }


    }


    private fun hideProgressDialog() {
        // This does nothing before the first Loading. Allowing state loss keeps the dismissal from
        // throwing after the fragment's state has been saved.
        progressDialog?.dismissAllowingStateLoss()
    }

}
