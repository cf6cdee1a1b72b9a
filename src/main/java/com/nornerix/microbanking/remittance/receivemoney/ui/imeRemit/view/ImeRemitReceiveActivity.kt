/*
 * Screen where the user enters a control number and asks for the matching remittance. onCreate
 * builds the view and makes the ViewModel from a repository-backed factory. It then reads the
 * service detail passed in the intent to title the toolbar, and wires the button, text watchers
 * and observer. Pressing the button validates the field and asks the ViewModel for a lookup. The
 * observer then handles the loading, success, error or expired-token state, and on success opens
 * ImeRemitReceiveDetailActivity with the found details. progressDialog and remittanceServiceDetail
 * are the state shared between onCreate and the observer.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivityImeRemitReceiveBinding
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitRepository
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitVMFactory
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitViewModel
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import org.parceler.Parcels

class ImeRemitReceiveActivity : BaseActivity() {
    lateinit var binding : ActivityImeRemitReceiveBinding
    private lateinit var imeRemitVMFactory: ImeRemitVMFactory
    private lateinit var imeRemitViewModel: ImeRemitViewModel
    private var remittanceServiceDetail : RemittanceServiceDetail ?= null
    /**
     * Created on the first Loading state and kept, so later Loading states re-show the same
     * fragment instead of making a new one.
     */
    private var progressDialog: CustomProgressDialogFragment?= null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImeRemitReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootLayout)
        
        val repository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(repository)
        // ViewModelProvider returns the same ViewModel while this activity is recreated, so the
        // new factory and repository are only used when none exists yet.
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory).get(ImeRemitViewModel::class.java)


        val extras: Bundle? = intent.extras
        if (extras != null) {
            // Without the extra, remittanceServiceDetail stays null. The toolbar title is then
            // never set, and the "title" passed onward is null.
            remittanceServiceDetail = Parcels.unwrap(extras.getParcelable(Constant.key_receive_remittanceServiceDetails))
            remittanceServiceDetail?.let { details ->
                configureToolbarView(details.service)
            }

        }


        initClickListeners()
        initTextWatcher()
        initObserver()
    }

    private fun configureToolbarView(title: String) {
        binding.toolbarLayout.findViewById<TextView>(R.id.titleName).text = title
        binding.toolbarLayout.findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }
    }

    private fun initClickListeners() {
        binding.getDetailsBtn.setOnClickListener{
            if (validateData()){
                imeRemitViewModel.getImeRemitReceiveResponse(binding.controlNumberET.text.toString())
            }
        }
    }

    private fun initTextWatcher() {
        binding.controlNumberET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!=null){
                    if (s.isNotEmpty()){
                        // Typing any character clears the empty-field error that validateData set,
                        // without waiting for another button press.
                        binding.controlNumberTil.error = null
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.controlNumberET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!=null){
                    if (s.isNotEmpty()){
                        binding.expectedAmountTil.error = null
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun validateData(): Boolean {
        return when {
            // isNullOrEmpty only rejects zero length, so a field holding only spaces passes and
            // its text is sent to the ViewModel unchanged.
            binding.controlNumberET.text.isNullOrEmpty() -> {
                binding.controlNumberTil.error = getString(R.string.control_number_cannot_be_empty)
                 false
            }
            else -> true
        }
    }

    private fun initObserver() {
        // Each end state closes the progress dialog before doing anything else, so the spinner
        // opened by Loading does not stay up.
        imeRemitViewModel.imeRemitReceiveResponse.observe(this){
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null)
                        progressDialog = Utility.showCustomDialog(this)
                    else progressDialog!!.show(supportFragmentManager, "")
                }
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    // If the body or its details are null, the dialog is closed, but nothing opens
                    // and no message is shown.
                    it.data?.let {imeRemitDetailResponse->
                        val imeRemitDetail = imeRemitDetailResponse.details
                        imeRemitDetail?.let { remitDetails ->
                            val intent = Intent(this, ImeRemitReceiveDetailActivity::class.java)
                            val bundle=Bundle()
                            // Parcels.wrap turns the details object into a Parcelable for the
                            // bundle, the reverse of the Parcels.unwrap call in onCreate.
                            bundle.putParcelable("imeRemitReceiveDetail",Parcels.wrap(remitDetails))
                            bundle.putString("title",remittanceServiceDetail?.service)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }

                }
                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this,getString(R.string.error),it.message.toString())

                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(javaClass.simpleName)
                        null
                    }
                }
            }
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.let {
            // Unlike dismiss, dismissAllowingStateLoss does not throw when called after the
            // activity state has been saved. When no Loading state came first, progressDialog is
            // null and this does nothing.
            it.dismissAllowingStateLoss()
        }
    }

}
