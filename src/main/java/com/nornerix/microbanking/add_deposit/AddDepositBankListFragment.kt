/*
 * Shows a searchable list of banks for one deposit type and opens an in-app web payment page for
 * the bank the user taps. onViewCreated reads the account, amount, remarks and type that
 * newInstance put in the arguments, and asks the view model for that type's banks. The observer on
 * bankListResponse shows a progress dialog while loading, fills the adapter on success, shows a
 * snackbar on error, and prompts re-login when the token has expired. Typing in the search field
 * filters the adapter. A tap on a bank builds a payment URL from the stored arguments plus the
 * bank code and opens it in InAppWebviewActivity.
 */
package com.nornerix.microbanking.add_deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.nornerix.microbanking.R
import com.nornerix.microbanking.add_deposit.adapter.BankAdapter
import com.nornerix.microbanking.add_deposit.interfaces.OnItemClickListener
import com.nornerix.microbanking.add_deposit.viewModel.AddDepositRepository
import com.nornerix.microbanking.add_deposit.viewModel.AddDepositVMFactory
import com.nornerix.microbanking.add_deposit.viewModel.AddDepositViewModel
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.FragmentAddDepositBankListBinding
import com.nornerix.microbanking.loadFunda.banklist.model.Bank
import com.nornerix.microbanking.loadFunda.banklist.model.BankListResponseModel
import com.nornerix.microbanking.loadFunda.webview.InAppWebviewActivity
import com.nornerix.microbanking.model.AccountDetail
import com.nornerix.microbanking.network.NetworkUtil
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility

import org.parceler.Parcels

class AddDepositBankListFragment : Fragment() {
    lateinit var binding: FragmentAddDepositBankListBinding
    private lateinit var addDepositVMFactory: AddDepositVMFactory
    private lateinit var addDepositViewModel: AddDepositViewModel
    private var progressDialog: CustomProgressDialogFragment? = null
    /**
     * Holds the full, unfiltered list from the server; an empty search query restores the adapter
     * to this list.
     */
    private var bankList: ArrayList<Bank> = ArrayList()
    /**
     * Built with the initial empty list; rows arrive later through updateList.
     */
    val bankAdapter = BankAdapter(bankList)

    private lateinit var accountDetail: AccountDetail
    /**
     * These stay empty until the arguments are read; an empty type means no bank request is ever
     * made.
     */
    private var amount = ""
    private var remarks = ""
    private var type = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_deposit_bank_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDepositVMFactory = AddDepositVMFactory(AddDepositRepository(requireContext()))
        addDepositViewModel =
            ViewModelProvider(this, addDepositVMFactory)[AddDepositViewModel::class.java]

        // With no arguments nothing is read and no banks are requested, and accountDetail stays
        // uninitialised, so a later tap would throw; the fragment has to be created through
        // newInstance.
        arguments.run {
            try {
                this?.let {
                    accountDetail = Parcels.unwrap(arguments?.getParcelable("account"))
                    // A missing key makes !! throw; the catch below swallows it, so the remaining
                    // fields keep their defaults and getBanks is skipped.
                    amount = arguments?.getString("amount")!!
                    remarks = arguments?.getString("remarks")!!
                    type = arguments?.getString("type")!!

                    if (type.isNotEmpty()) {
                        // The selection activity passes "mbanks" or "ebanks" here.
                        addDepositViewModel.getBanks(type)

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The adapter and its tap listener are set up before results are observed, so the first
        // Success already has an adapter to fill.
        configureBankList()
        initObserver()
        initClickListener()
    }

    private fun initClickListener() {
        binding.searchBankET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // A non-empty query goes to the adapter's filter; a null or empty one puts back the
            // whole stored list rather than filtering on "".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    bankAdapter.filter.filter(s.toString())
                } else {
                    //Empty query shows the whole list
                    bankAdapter.updateList(bankList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun configureBankList() {
        binding.bankRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.bankRecyclerView.adapter = bankAdapter

        // The listener reads the fragment's fields at tap time, so it uses the values parsed from
        // the arguments.
        bankAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                bank: Bank,
                position: Int
            ) {
                proceedToPayment(
                    accountDetail.accountNumber,
                    amount,
                    remarks,
                    bank
                )
            }
        })

    }

    private fun proceedToPayment(
        accountNumber: String,
        amount: String,
        remarks: String,
        bank: Bank
    ) {
        try {
            // Only the exact type "mbanks" adds payment_type=mobilecheckout; any other type,
            // including "ebanks", takes the branch without payment_type.
            if (type == "mbanks") {
                //Means mobile banks
                val navUri = Uri.parse(
                    getUrl(
                        account = accountNumber,
                        amount = amount,
                        remarks = remarks,
                        bankCode = bank.bankCode,
                        type = "mobilecheckout"
                    )
                )
                // Parsing and then calling toString returns the same string that getUrl built.
                val url = navUri.toString()
                // "webUrl" carries the page to load and "Name" carries the screen title.
                val intent = Intent(
                    requireContext(),
                    InAppWebviewActivity::class.java
                ).putExtra(
                    "webUrl",
                    url
                )
                    .putExtra(
                        "Name",
                        getString(R.string.add_deposit)
                    )   //Header
                startActivity(
                    intent
                )
            } else {
                //Internet banking
                val navUri = Uri.parse(
                    getUrl(
                        account = accountNumber,
                        amount = amount,
                        remarks = remarks,
                        bankCode = bank.bankCode,
                        type = null
                    )
                )
                val url = navUri.toString()

                val intent = Intent(
                    requireContext(),
                    InAppWebviewActivity::class.java
                ).putExtra(
                    "webUrl",
                    url
                )
                    .putExtra("Name", getString(R.string.add_deposit))   //Header

                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only remarks are passed through Uri.encode; amount, account and bankCode go in as they are.
     * For example, amount "500", remarks "rent due", account "123", bankCode "ABC" and a null type
     * give BASE_URL +
     * "api/load_from_bank/payment?amount=500&remarks=rent%20due&accountNo=123&bankCode=ABC".
     */
    private fun getUrl(
        account: String,
        amount: String,
        remarks: String,
        bankCode: String,
        type: String?
    ): String {
        val url: String
        // A null type leaves out payment_type; a non-null type is appended as the last parameter.
        if (type == null) {
            url = NetworkUtil.BASE_URL + "api/load_from_bank/" +
                    "payment?amount=$amount&remarks=${Uri.encode(remarks)}&accountNo=$account&bankCode=${bankCode}"
        } else {
            url = NetworkUtil.BASE_URL + "api/load_from_bank/" +
                    "payment?amount=$amount&remarks=${Uri.encode(remarks)}&accountNo=$account&bankCode=${bankCode}&payment_type=$type"
        }
        return url

    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        addDepositViewModel.bankListResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResponseWrapper.Loading -> {
                    // The first Loading creates the dialog and keeps it; later Loading states show
                    // the same instance again through childFragmentManager.
                    progressDialog.let { dialog ->
                        if (dialog == null) {
                            progressDialog =
                                Utility.showCustomDialog(requireActivity() as AppCompatActivity)
                        } else {
                            progressDialog?.show(childFragmentManager, "")
                        }
                    }
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()

                    val bankListResponseModel: BankListResponseModel? = it.data

                    // If the response body or its data list is null, the list is left unchanged;
                    // the dialog has already been hidden.
                    if (bankListResponseModel != null) {
                        val bankList = bankListResponseModel.data
                        if (bankList != null) {
                            updateBankList(bankList)
                        }
                    }

                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    // A null message appears as the text "null".
                    showSnackBarMessage(it.message.toString())

                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(
                        requireContext()
                    ) {
                        (requireActivity() as BaseActivity).showLockScreen(
                            javaClass.simpleName
                        )
                    }

                }
            }

        }
    }

    private fun updateBankList(bankList: ArrayList<Bank>) {
        // Replacing the stored reference means a cleared search restores the newest server list,
        // not the initial empty one.
        this.bankList = bankList
        bankAdapter.updateList(bankList)
    }

    private fun showSnackBarMessage(errMsg: String) {
        Snackbar.make(binding.rootView, errMsg, Snackbar.LENGTH_LONG).show()
    }

    private fun hideProgressDialog() {
        if (progressDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            progressDialog?.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The bundle keys here must match the ones onViewCreated reads; AccountDetail is wrapped
         * with Parcels so it can travel as a Parcelable.
         */
        @JvmStatic
        fun newInstance(
            accountDetail: AccountDetail,
            amount: String,
            remarks: String,
            type: String
        ): AddDepositBankListFragment {
            return AddDepositBankListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("account", Parcels.wrap(accountDetail))
                    putString("amount", amount)
                    putString("remarks", remarks)
                    putString("type", type)

                }
            }
        }
    }

}
