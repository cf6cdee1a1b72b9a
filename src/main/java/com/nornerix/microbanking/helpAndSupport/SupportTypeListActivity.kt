/*
 * Shows the support types fetched through AddTicketViewModel and hands the one the user taps back
 * to the calling screen as an activity result, then closes. onCreate builds the view model from
 * AddTicketVMFactory and AddTicketRepository, starts the request and registers the observer. The
 * observer reacts to each ResponseWrapper state: it toggles a shared progress dialog, fills the
 * RecyclerView on success, and shows an error dialog on failure or a re-login prompt when the
 * access token has expired.
 */
package com.nornerix.microbanking.helpAndSupport

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivitySupportTypeListBinding
import com.nornerix.microbanking.helpAndSupport.adapter.SupportTypeListAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.AddTicketActivity
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AllSupportTypeResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketRepository
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketVMFactory
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketViewModel
import com.nornerix.microbanking.helpAndSupport.interfaces.OnItemClickListener
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import org.parceler.Parcels

class SupportTypeListActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportTypeListBinding
    private lateinit var addTicketVMFactory: AddTicketVMFactory
    private lateinit var addTicketViewModel: AddTicketViewModel
    /**
     * Created on the first Loading state and reused for later ones; it stays null until then, and
     * hideProgressDialog allows for that.
     */
    private var progressDialog: CustomProgressDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_support_type_list)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootView)
        binding.toolbarLayout.findViewById<TextView>(R.id.titleName).text =
            getString(R.string.nature_of_problem)
        binding.toolbarLayout.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
        addTicketVMFactory = AddTicketVMFactory(AddTicketRepository(this))
        addTicketViewModel = ViewModelProvider(this, addTicketVMFactory).get(
            AddTicketViewModel::class.java
        )
        // Request the list of all support types
        addTicketViewModel.getAllSupportTypeList()
        initObserver()
    }
    private fun initObserver() {
        addTicketViewModel.supportTypeListResponse.observe(
            this
        ) { result ->
            if (result is ResponseWrapper.Loading<*>) {
                // The first Loading state takes the dialog from Utility.showCustomDialog; later
                // Loading states show that same instance again under an empty tag.
                if (progressDialog == null) {
                    progressDialog =
                        Utility.showCustomDialog(this)
                } else {
                    progressDialog!!.show(supportFragmentManager, "")
                }
            } else if (result is ResponseWrapper.Success<*>) {
                hideProgressDialog()
                // responseData may be null, so supportTypes can be null; it then counts as no types.
                val responseData = result.data as AllSupportTypeResponse?
                val supportTypes = responseData?.supportTypeLists
                // A missing list becomes an empty ArrayList, so the adapter is still attached and
                // the list simply shows no rows.
                prepareSupportListView((supportTypes ?: ArrayList<SupportType>()) as ArrayList<SupportType>)
            } else if (result is ResponseWrapper.Error<*>) {
                hideProgressDialog()
                Utility.showErrorDialog(
                    this,
                    getString(R.string.error),
                    result.message.toString()
                )

            } else if (result is ResponseWrapper.AccessTokenExpired<*>) {
                hideProgressDialog()
                // The callback passed here calls showLockScreen with this activity's simple class
                // name.
                Utility.showReLoginView(this
                ) {
                    showLockScreen(
                        this.javaClass.simpleName
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no Loading state has created the dialog yet; dismissAllowingStateLoss lets
     * the dismissal happen even after the activity's state has been saved.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Each call builds a new adapter and layout manager, so a repeated Success replaces the list
     * rather than adding to it.
     */
    private fun prepareSupportListView(supportTypes: ArrayList<SupportType>) {
        try {
            val supportTypeListAdapter = SupportTypeListAdapter(supportTypes, true)
            binding.supportyTypeRV.layoutManager = LinearLayoutManager(this)
            binding.supportyTypeRV.adapter = supportTypeListAdapter
            supportTypeListAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(supportType: SupportType?, position: Int) {
                    try {
                        // The intent names AddTicketActivity but is not started here; it only
                        // carries the chosen SupportType, wrapped with Parceler under the key
                        // supportType, back to whichever activity launched this one for a result.
                        // RESULT_OK followed by finish() closes the picker right after the first
                        // tap.
                        val resultIntent = Intent(this@SupportTypeListActivity, AddTicketActivity::class.java)
                        val resultBundle = Bundle()
                        resultBundle.putParcelable("supportType",Parcels.wrap(supportType))
                        resultIntent.putExtras(resultBundle)
                        setResult(RESULT_OK,resultIntent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
