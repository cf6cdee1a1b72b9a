/*
 * Collects a deposit amount and remarks, shows a live service charge for the typed amount, and
 * after validation opens a sheet of deposit options. The picked option arrives through
 * OptionSharedViewModel's depositOption. Id 0 opens bank selection with the account, amount and
 * remarks; ids 1 and 2 build a payment URL and open it in InAppWebviewActivity. The account is
 * read from AccountDetailSVM. An account must have been emitted before an option arrives, because
 * every branch reads selectedAccount.
 */
package com.nornerix.microbanking.add_deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.nornerix.microbanking.R
import com.nornerix.microbanking.accountDetail.AccountDetailSVM
import com.nornerix.microbanking.accountDetail.AccountDetailView
import com.nornerix.microbanking.add_deposit.sharedVM.OptionSharedViewModel
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.charge.ChargeRepository
import com.nornerix.microbanking.charge.ChargeVMFactory
import com.nornerix.microbanking.charge.ChargeViewModel
import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu
import com.nornerix.microbanking.databinding.ActivityAddDepositBinding
import com.nornerix.microbanking.loadFunda.webview.InAppWebviewActivity
import com.nornerix.microbanking.model.AccountDetail
import com.nornerix.microbanking.network.NetworkUtil
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.Utility

import org.parceler.Parcels

@Suppress("DEPRECATION")
class AddDepositActivity : BaseActivity() {
    lateinit var binding: ActivityAddDepositBinding
    private lateinit var chargeVMFactory: ChargeVMFactory
    /**
     * Set only by the depositOption observer; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDepositOption: FundTransferMenu
    /**
     * Overwritten on every AccountDetailSVM emission, so the latest selection is what every
     * deposit option uses.
     */
    lateinit var selectedAccount: AccountDetail
    private lateinit var chargeViewModel: ChargeViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootView)
        configToolbar()
        // Both shared view models come from ViewModelProvider(this), so anything that obtains them
        // from this activity gets the same instances.
        configureAccountSVM()
        configureDepositOptionSVM()
        // Hosts the account detail fragment in accountDetailLayout with an empty tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "")
            .commit()

        val chargeRepository =  ChargeRepository(this);
        chargeVMFactory = ChargeVMFactory(chargeRepository);
        // The factory is needed because ChargeViewModel is built around a ChargeRepository that
        // holds this activity.
        chargeViewModel = ViewModelProvider(
            this,
            chargeVMFactory).get(ChargeViewModel::class.java)
        initClickListeners()
        initObservers()

    }

    private fun configToolbar() {
        val title = binding.toolbar.findViewById<TextView>(R.id.titleName)
        val backBtn = binding.toolbar.findViewById<ImageView>(R.id.backBtn)
        backBtn.setOnClickListener { finish() }
        title.text = getText(R.string.add_deposit)
    }

    private fun configureAccountSVM() {
        val accountSVM = ViewModelProvider(this).get(AccountDetailSVM::class.java)
        accountSVM.selectedAccount.observe(this) {
            selectedAccount = it
        }
    }

    private fun configureDepositOptionSVM() {
        val optionSVM = ViewModelProvider(this).get(OptionSharedViewModel::class.java)

        // LiveData hands the last stored option to any newly attached observer, so an activity
        // instance that re-observes the same view model runs this branch again.
        optionSVM.depositOption.observe(this) {
            selectedDepositOption = it
            // Ids 0 and 1 match the FundTransferMenu ids built in initClickListeners; other ids
            // fall through with no action.
            when (selectedDepositOption.id) {
                0 -> {
                    val intent = Intent(this, AddDepositBankSelectionView::class.java)
                    val bundle = Bundle().apply {
                        // Wrapped with Parceler so AccountDetail can travel in the bundle.
                        putParcelable("account", Parcels.wrap(selectedAccount));
                        putString("amount", binding.etAmount.text.toString())
                        putString("remarks", binding.etRemarks.text.toString())
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                1 -> {
                    // With paymentType null, no payment_type is added. For example, amount "500",
                    // remarks "rent" and account "0012" give BASE_URL +
                    // "api/load_from_bank/payment?amount=500&remarks=rent&accountNo=0012&bankCode=SCT".
                    val url = Uri.parse(
                        getUrl(
                            selectedAccount.accountNumber,
                            binding.etAmount.text.toString(),
                            binding.etRemarks.text.toString(),
                            "SCT",
                            null
                        )
                    ).toString()

                    startActivity(
                        Intent(
                            this,
                            InAppWebviewActivity::class.java
                        ).putExtra("webUrl", url)
                            .putExtra(
                                "Name",
                                getString(R.string.add_deposit)
                            )
                    )
                }
                2 -> {
                    // Same as the id 1 branch but with an empty bank code, which yields a trailing
                    // "&bankCode=".
                    val url = Uri.parse(
                        getUrl(
                            selectedAccount.accountNumber,
                            binding.etAmount.text.toString(),
                            binding.etRemarks.text.toString(),
                            "",
                            null
                        )
                    ).toString()

                    startActivity(
                        Intent(
                            this,
                            InAppWebviewActivity::class.java
                        ).putExtra("webUrl", url)
                            .putExtra(
                                "Name",
                                getString(R.string.add_deposit)
                            )
                    )
                }

            }

        }
    }

    private fun initClickListeners() {
        binding.continueBtn.setOnClickListener {
            // Nothing is shown unless both fields pass; validate marks the empty ones.
            if (validate()) {
                // Rebuilt on every click, so a change to Constant.HAS_LOAD_FROM_CONNECTIPS takes
                // effect at the next tap.
                val depositOptions: ArrayList<FundTransferMenu> = ArrayList()
                val banKOption = FundTransferMenu(
                    0,
                    getString(R.string.bank),
                    getString(R.string.you_can_load_fund_instantly_from_your_preferred_banks),
                    R.drawable.ic_drawable_internet_banking
                )
                val connectIpsOption = FundTransferMenu(
                    1,
                    getString(R.string.connect_ips),
                    getString(R.string.connect_ips_msg),
                    R.drawable.ic_connect_ips
                )

                depositOptions.add(banKOption)

                if (Constant.HAS_LOAD_FROM_CONNECTIPS) {
                    depositOptions.add(connectIpsOption)
                }

                AddDepositOptionsView.newInstance(depositOptions)
                    .show(supportFragmentManager, AddDepositOptionsView.TAG);


            }
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Any edit clears the amount error. A non-empty value then asks for a charge, whose
            // result comes back through chargeResponse in initObservers.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilAmount.setError(null)
                if(!TextUtils.isEmpty(p0.toString())){
                    chargeViewModel.getServiceCharge(p0.toString(),"SERVICE", "26")
                }else{
                    // Clearing the field hides the charge label at once, without a request.
                    showCharge(0.0)
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The remarks error is cleared only once text is present, so deleting all text leaves
            // any shown error in place.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isNotEmpty()) {
                    binding.tilRemarks.setError(null);
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

    }
    private fun initObservers() {
        // Only Success updates the label; Loading, Error and AccessTokenExpired leave chargeTV
        // showing its previous value.
        chargeViewModel.chargeResponse.observe(this, { response ->
            when (response) {
                is ResponseWrapper.Loading -> {}
                is ResponseWrapper.Success -> {
                    // A success without data returns from the observer and leaves the label
                    // unchanged.
                    val data = response.data ?: return@observe
                    showCharge(data.details);
                }
                is ResponseWrapper.Error -> {}
                is ResponseWrapper.AccessTokenExpired -> {}

            }
        })
    }
    /**
     * Only a positive amount is shown. For example, 10.0 sets the text to the charge string, ": ",
     * the currency string, " " and "10.0", then makes it visible. Zero or a negative value resets
     * the text to 0 and hides the label.
     */
    private fun showCharge(amount: Double) {
        if (amount > 0) {
            binding.apply {
                chargeTV.text = getString(R.string.charge) + ": " + getString(R.string.currencyTypes) + " " + amount
                chargeTV.visibility = View.VISIBLE
            }

        } else {
            binding.apply {
                chargeTV.text = getString(R.string.charge) + ": " + getString(R.string.currencyTypes) + " " + 0
                chargeTV.visibility = View.GONE
            }
        }
    }

    private fun validate(): Boolean {
        var valid = true
        // Both checks run without an early return, so an empty amount and empty remarks are
        // flagged together.
        if (binding.etAmount.text.isNullOrEmpty()) {
            binding.tilAmount.error = getString(R.string.amount_is_empty)
            valid = false
        }

        if (binding.etRemarks.text.isNullOrEmpty()) {
            binding.tilRemarks.error = getString(R.string.please_enter_remarks)
            valid = false
        }

        return valid
    }

    /**
     * Amount and remarks are percent-encoded, so remarks "a&b" become "a%26b". Account and
     * bankCode are appended unchanged. payment_type is appended only for a non-null paymentType,
     * and both callers here pass null.
     */
    private fun getUrl(
        account: String,
        amount: String,
        remarks: String,
        bankCode: String,
        paymentType: String?
    ): String {
        // User-typed values are encoded so they cannot alter the query string
        val encodedAmount = Uri.encode(amount)
        val encodedRemarks = Uri.encode(remarks)
        return if (null != paymentType) {
            NetworkUtil.BASE_URL + "api/load_from_bank/payment?amount=" + encodedAmount + "&remarks=" + encodedRemarks + "&accountNo=" + account + "&bankCode=" + bankCode + "&payment_type=" + paymentType
        } else {
            NetworkUtil.BASE_URL + "api/load_from_bank/payment?amount=" + encodedAmount + "&remarks=" + encodedRemarks + "&accountNo=" + account + "&bankCode=" + bankCode
        }
    }


}
