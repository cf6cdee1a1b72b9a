/*
 * Shows the details of one incoming remittance and collects the receiving beneficiary's KYC data,
 * then submits a confirm-transaction request after PIN authentication. onCreate unwraps the
 * remittance details from the launching Intent, fills the read-only fields and wires the pickers,
 * text watchers and the response observer. Each picker screen returns one selection through its
 * own result launcher, which stores it in a nullable field. The receive button runs validateData,
 * starts PaymentAuthenticationActivity, and on a matching PIN builds the request with
 * preparePaymentConfirmObj and sends it through ImeRemitViewModel. The observed response then
 * drives the progress dialog, error dialogs, re-login or the success sheet.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.nornerix.microbanking.R
import com.nornerix.microbanking.accountDetail.AccountDetailSVM
import com.nornerix.microbanking.accountDetail.AccountDetailView
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivityImeRemitReceiveDetailBinding
import com.nornerix.microbanking.model.AccountDetail
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.persitance.TmkSharedPreferences
import com.nornerix.microbanking.pickerView.PickerView1
import com.nornerix.microbanking.profile.model.Details
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.pojo.ImeRemitReceiveConfirmPojo
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.BirthPlaceApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.IdentityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitConfirmTransactionApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitDetailResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitPurposeApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.MunicipalityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitRepository
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitVMFactory
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitViewModel
import com.nornerix.microbanking.response.ResponsesFragment
import com.nornerix.microbanking.response.pojo.CommonResponseDetails
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility

import org.parceler.Parcels

import java.util.Calendar

/**
 * Screen for receiving a remittance into a selected account; the remittance comes in through an
 * Intent extra and the outcome is shown in a ResponsesFragment.
 */
class ImeRemitReceiveDetailActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which the caller must put the Parceler-wrapped
         * ImeRemitDetailResponse.Details; onCreate reads it with the same key.
         */
        const val imeRemitReceiveDetail: String = "imeRemitReceiveDetail"
    }

    /**
     * Set in onCreate before any other member touches a view, so no listener, launcher callback or
     * observer may run before that.
     */
    lateinit var binding: ActivityImeRemitReceiveDetailBinding
    /**
     * Created on the first Loading emission and reused on later ones; hideProgressDialog is a
     * no-op while it is still null.
     */
    private var progressDialog: CustomProgressDialogFragment? = null
    private lateinit var imeRemitViewModel: ImeRemitViewModel
    private lateinit var imeRemitVMFactory: ImeRemitVMFactory
    /**
     * Latest account emitted by AccountDetailSVM; it supplies paymentNumber in the request and
     * stays null until the account view emits one.
     */
    private var selectedAccount: AccountDetail? = null
    /**
     * This field and the next six hold the objects returned by PickerView1; null means nothing has
     * been picked yet, and validateData rejects the form while any of them is null.
     */
    private var identityType: IdentityApiResponse.AnyType? = null
    private var relationshipType: RelationshipApiResponse.AnyType? = null
    private var purposeOfRemittance: ImeRemitPurposeApiResponse.AnyType? = null
    private var birthPlace: BirthPlaceApiResponse.AnyType? = null
    private var occupation: ImeRemitOccupationApiResponse.AnyType? = null
    private var district: DistrictApiResponse.AnyType? = null
    private var municipality: MunicipalityApiResponse.AnyType? = null
    /**
     * Remittance unwrapped from the Intent; it feeds the header fields, the transaction part of
     * the request and the success summary.
     */
    private var imeRemitDetail: ImeRemitDetailResponse.Details? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view binding has to be inflated and set before Utility styles rootLayout and before
        // any binding field is used below.
        binding = ActivityImeRemitReceiveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootLayout)

        // The repository takes the activity as its argument and the factory passes it in, so the
        // ViewModel is built through ImeRemitVMFactory and not with the default constructor.
        val viewModelFactoryRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(viewModelFactoryRepository)
        imeRemitViewModel =
            ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Puts the account selector fragment in accountDetailLayout; configureAccountSVM then
        // listens to the activity-scoped ViewModel for the account that is picked.
        supportFragmentManager.beginTransaction()
            .replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "").commit()
        configureAccountSVM()

        val bundle = intent.extras
        // Without extras the toolbar title and back button are never configured and imeRemitDetail
        // stays null, so a later request would carry only default values.
        if (bundle != null) {
            // Title is the caller's "title" extra with " Details" appended; a missing extra gives
            // the text "null Details".
            configureToolbarView("${bundle.getString("title")} Details")

            // Parcels.unwrap reverses the Parceler wrapping the caller applied; the result is kept
            // for preparePaymentConfirmObj and showSuccessView.
            imeRemitDetail =
                Parcels.unwrap(bundle.getParcelable(imeRemitReceiveDetail))

            imeRemitDetail?.let { detail ->
                binding.tvControlNo.text = detail.transactionDetails?.controlNo
                // String templates print a null part as the text "null", so a missing currency or
                // amount shows literally in the label.
                binding.tvAmountValue.text = "${detail.transactionDetails?.payoutCurrency} ${detail.transactionDetails?.payoutAmount}"
                binding.senderName.text = detail.senderDetails?.fullName
                binding.senderContact.text = detail.senderDetails?.contactNo
                binding.tvSenderAddress.text = "${detail.senderDetails?.address} ${detail.senderDetails?.country}"
                binding.tvReceiverName.text = detail.receiverDetails?.fullName
                binding.tvReceiverContact.text = detail.receiverDetails?.contactNo
                binding.tvReceiverAddress.text = "${detail.receiverDetails?.address} ${detail.receiverDetails?.country}"
                // Prefills the editable mobile field with the receiver's contact number from the
                // remittance; the user can change it and validateData checks the edited value.
                binding.beneficiaryMobileNumberEt.setText(detail.receiverDetails?.contactNo)
            }

        }
        // These three calls must follow the ViewModel creation above, because initObserver
        // observes imeRemitViewModel.
        initClickListeners()
        initTextWatchers()
        initObserver()
    }

    private fun configureToolbarView(service: String) {

        // Title and back button sit inside the included toolbar layout, so they are looked up by
        // id rather than through generated binding fields.
        binding.toolbar.findViewById<TextView>(R.id.titleName).text = service
        binding.toolbar.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
    }

    /************************************************************************************************************************************************
     **                                                            AccountDetailSVM
     * **********************************************************************************************************************************************
     */

    private fun configureAccountSVM() {
        // Obtained with the activity as owner, so every request for AccountDetailSVM within this
        // activity returns this same instance.
        val accountDetailSVM = ViewModelProvider(this).get(AccountDetailSVM::class.java)
        // Only the most recent emission is kept; an account selected after the form is filled
        // still reaches the request, because the request is built only after PIN authentication.
        accountDetailSVM.selectedAccount.observe(this) {
            selectedAccount = it
        }
    }

    /************************************************************************************************************************************************
     **                                                            DatePicker
     * **********************************************************************************************************************************************
     */

    private fun showDatePicker(
        tag: String,
        datePickerListener: DatePickerDialog.OnDateSetListener
    ) {
        // The dialog opens on today's date, taken from the device clock in the default time zone.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(this, R.style.AlertDialogTheme, datePickerListener, year, month, day)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() //Date picker should not exceed from current date
        // Only marks the picker with the caller's tag; dobPickerListener does not read it.
        datePickerDialog.datePicker.tag = tag
        datePickerDialog.show()
    }

    /**
     * Builds a year-month-day string and zero-pads one-digit values; the month argument must
     * already be 1-based. Example: picker month index 2 arrives here as 3 and is written "03", and
     * day 15 stays "15".
     */
    private fun getFormattedDate(dayOfMonth: Int, monthOfYear: Int, year: Int): StringBuilder {
        return StringBuilder()
            .append(year).append("-")
            .append(if (monthOfYear > 9) monthOfYear else "0$monthOfYear").append("-")
            .append(if (dayOfMonth > 9) dayOfMonth else "0$dayOfMonth")
    }

    /************************************************************************************************************************************************
     **                                                            Button Listeners
     * **********************************************************************************************************************************************
     */

    private val identitySelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // The selection comes back under Constant.identityType; a cancelled result keeps the
            // earlier choice, and an unwrap failure is only printed, leaving identityType as it
            // was or null.
            try {
                val intent = result.data
                identityType =
                    Parcels.unwrap(intent?.getParcelableExtra(Constant.identityType))
                identityType?.let {
                    binding.beneficiaryIdTypeTV.setText(it.idType)
                    // The error shown by validateData is cleared as soon as a value is picked.
                    binding.beneficiaryIdTypeTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val relationshipSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Same handling as the identity launcher, keyed by Constant.relationshipType; the
            // chosen relationType later fills both relationType and relationWithSender in the
            // request.
            try {
                val intent = result.data
                relationshipType =
                    Parcels.unwrap(intent?.getParcelableExtra(Constant.relationshipType))
                relationshipType?.let {
                    binding.relationshipTypeTV.setText(it.relationType)
                    binding.relationshipTypeTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val remittancePurposeSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Result key Constant.purposeOfRemittance; the chosen text becomes the request's
            // top-level purposeOfRemittance.
            try {
                val intent = result.data
                purposeOfRemittance =
                    Parcels.unwrap(intent?.getParcelableExtra(Constant.purposeOfRemittance))
                purposeOfRemittance?.let {
                    binding.purposeOfRemittanceTV.setText(it.purposeOfRemittance)
                    binding.purposeOfRemittanceTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val birthPlaceSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Result key Constant.birthPlace; placeOfBirth is shown in the field and sent as the
            // beneficiary's placeOfBirth.
            try {
                val intent = result.data
                birthPlace = Parcels.unwrap(intent?.getParcelableExtra(Constant.birthPlace))
                birthPlace?.let {
                    binding.birthPlaceTV.setText(it.placeOfBirth)
                    binding.birthPlaceTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val occupationSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Result key Constant.occupation; only the occupation text of the selection reaches
            // the request.
            try {
                val intent = result.data
                occupation = Parcels.unwrap(intent?.getParcelableExtra(Constant.occupation))
                occupation?.let {
                    binding.occupationTV.setText(it.occupation)
                    binding.occupationTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val districtSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Result key Constant.district; locationName goes into the composed address, and
            // locationId is sent as districtCode.
            try {
                val intent = result.data
                district = Parcels.unwrap(intent?.getParcelableExtra(Constant.district))
                district?.let {
                    binding.districtTV.setText(it.locationName)
                    binding.districtTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val municipalitySelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Result key Constant.municipality; municipalityName goes into the address, and
            // municipalityId is sent as municipalityCode.
            try {
                val intent = result.data
                municipality =
                    Parcels.unwrap(intent?.getParcelableExtra(Constant.municipality))
                municipality?.let {
                    binding.municipalityTV.setText(it.municipalityName)
                    binding.municipalityTIL.error = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * DatePicker reports a 0-based month, so one is added before formatting; the text in dobTV is
     * later sent unchanged as dateOfBirth.
     */
    private val dobPickerListener =
        DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->

            val date = getFormattedDate(dayOfMonth, month + 1, year)
            binding.dobTV.setText(date)
        }


    /**
     * Result of PaymentAuthenticationActivity: the request is sent only when the result is OK, the
     * isAuthenticated extra is true and the returned PIN is non-null and equals the stored mpin
     * ignoring case. Any other outcome does nothing.
     */
    private val paymentAuthLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                data?.let { intent ->
                    if (intent.getBooleanExtra(Constant.isAuthenticated, false)) {
                        val mPin = intent.getStringExtra(Constant.MPIN)
                        // Stored preferences are read fresh on each result, so the comparison uses
                        // the PIN saved at that moment.
                        val tmkSharedPreferences = TmkSharedPreferences(this)
                        if (mPin != null && mPin.equals(tmkSharedPreferences.mpin, true)) {
                            val paymentConfirmPojo = preparePaymentConfirmObj(mPin)
                            // Sending the request makes the ViewModel emit on
                            // imeRemitConfirmTransactionApiResponse, which initObserver handles.
                            imeRemitViewModel.imeRemitConfirmTransaction(paymentConfirmPojo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClickListeners() {
        // Every picker field opens PickerView1, telling it which list to show through the
        // Constant.pickerType extra, and the reply goes to the launcher that stores the matching
        // field.
        binding.beneficiaryIdTypeTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.identityType)
            identitySelectionLauncher.launch(intent)
        }
        binding.relationshipTypeTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.relationshipType)
            relationshipSelectionLauncher.launch(intent)
        }
        binding.purposeOfRemittanceTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.purposeOfRemittance)
            remittancePurposeSelectionLauncher.launch(intent)
        }
        binding.occupationTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.occupation)
            occupationSelectionLauncher.launch(intent)
        }
        binding.birthPlaceTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.birthPlace)
            birthPlaceSelectionLauncher.launch(intent)
        }
        binding.dobTV.setOnClickListener {
            showDatePicker("dobPicker", dobPickerListener)
        }
        binding.districtTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.district)
            districtSelectionLauncher.launch(intent)
        }
        binding.municipalityTV.setOnClickListener {
            val intent = Intent(this, PickerView1::class.java)
            intent.putExtra(Constant.pickerType, Constant.municipality)
            municipalitySelectionLauncher.launch(intent)
        }
        // Authentication starts only when every field passes validateData, so the request is never
        // built from a form that failed the checks.
        binding.receivePaymentBtn.setOnClickListener {
            if (validateData()) {
                val paymentAuthIntent =
                    Intent(this, PaymentAuthenticationActivity::class.java)
                paymentAuthLauncher.launch(paymentAuthIntent)
            }
        }

    }

    /************************************************************************************************************************************************
     **                                                            TextWatchers
     * **********************************************************************************************************************************************
     */

    private fun initTextWatchers() {
        // Each watcher only clears the error of its own input layout once the text is non-empty;
        // emptying a field does not bring the error back until validateData runs again.
        binding.beneficiaryIdNoEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.tilBeneficiaryId.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.beneficiaryIdIssuedPlaceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.tilBeneficiaryIdIssuedPlace.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.beneficiaryMobileNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.tilBeneficiaryMobileNumber.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.wardNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.wardNumberTIL.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.emailET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.emailTIL.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.remarksEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    binding.remarksTIL.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /************************************************************************************************************************************************
     **                                                            Validation Data
     * **********************************************************************************************************************************************
     */

    private fun getGender(): String {
        // An unselected group, or any button id other than the three listed, yields an empty
        // string; validateData does not check gender, so an empty value can reach the request.
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.maleRbtn -> "male"
            R.id.femaleRbtn -> "female"
            R.id.othersRbtn -> "others"
            else -> ""
        }
    }

    /**
     * Builds the confirm request from imeRemitDetail, the picker selections, the text fields, the
     * stored user details and the verified PIN. If imeRemitDetail is null, the block below is
     * skipped and a pojo with only default values is returned.
     */
    private fun preparePaymentConfirmObj(mPin: String): ImeRemitReceiveConfirmPojo {
        val imeRemitReceiveConfirmPojo = ImeRemitReceiveConfirmPojo()
        Log.e("ImeDetails", "customer name: ${selectedAccount?.customer}")
        val tmkSharedPreferences = TmkSharedPreferences(this)
        imeRemitDetail?.let {
            // Transaction identity and the amount are copied from the received remittance rather
            // than from user input, and its token goes with them.
            val transactionDetails = ImeRemitReceiveConfirmPojo.TransactionDetails().apply {
                controlNo = it.transactionDetails?.controlNo
                payoutAmount = it.transactionDetails?.payoutAmount
                payoutCurrency = it.transactionDetails?.payoutCurrency
                token = it.token
            }
            imeRemitReceiveConfirmPojo.transactionDetails = transactionDetails
            // Credentials is left as a freshly constructed object; nothing is set on it here.
            imeRemitReceiveConfirmPojo.credentials = ImeRemitReceiveConfirmPojo.Credentials()
            val bankDetails = ImeRemitReceiveConfirmPojo.BankDetails().apply {
                // Payment type "A" is always sent, and paymentNumber is the selected account
                // number, left at its default when no account was emitted.
                paymentType = "A"
                selectedAccount?.let { item ->
                    paymentNumber = item.accountNumber
                }

            }
            imeRemitReceiveConfirmPojo.bankDetails = bankDetails
            val beneficaryDetails = ImeRemitReceiveConfirmPojo.BeneficaryDetails().apply {
                beneficiaryCardNo = ""
                idType = identityType?.idType
                idNo = binding.beneficiaryIdNoEt.text.toString()
                contactNo = binding.beneficiaryMobileNumberEt.text.toString()
                relationType = relationshipType?.relationType
                // relativeName is the full name from the user-details JSON in preferences; if
                // parsing throws, the stack trace is printed and relativeName keeps its default.
                try {
                    relativeName =
                        Gson().fromJson(tmkSharedPreferences.userDetails, Details::class.java).fullName
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                email = binding.emailET.text.toString()
                idIssuedPlace = binding.beneficiaryIdIssuedPlaceEt.text.toString()
                // Issued date, expiry date, birth country and the other fields set to empty
                // strings here are not collected on this screen, so they are sent blank.
                idIssuedDate = ""
                idExpiryDate = ""
                placeOfBirth = birthPlace?.placeOfBirth
                birthCountryCode = ""
                birthCountryName = ""
                dateOfBirth = binding.dobTV.text.toString()
                gender = getGender()
                // The address joins district name, municipality name and ward number with single
                // spaces; validateData guarantees both selections are non-null, so neither prints
                // as "null" on that path.
                address = "${district?.locationName} ${municipality?.municipalityName} ${binding.wardNumberEt.text}"
                country = ""
                countryCode = ""
                state = ""
                stateCode = ""
                districtCode = "${district?.locationId}"
                municipalityCode = "${municipality?.municipalityId}"
                wardNo = binding.wardNumberEt.text.toString()
                city = ""
                // Qualified with the activity name because inside apply the bare name would refer
                // to the pojo's own occupation property.
                occupation = this@ImeRemitReceiveDetailActivity.occupation?.occupation
                alternateMobileNo = ""
                relationWithSender = relationshipType?.relationType
                guardianIdType = ""
                guardianIdNo = ""
            }
            imeRemitReceiveConfirmPojo.beneficaryDetails = beneficaryDetails
            imeRemitReceiveConfirmPojo.purposeOfRemittance = purposeOfRemittance?.purposeOfRemittance
            imeRemitReceiveConfirmPojo.senderName = it.senderDetails?.fullName
            imeRemitReceiveConfirmPojo.remarks = binding.remarksEt.text.toString()
            // The verified PIN goes with the request; preparePaymentConfirmObj is only called
            // after the PIN matched the stored one.
            imeRemitReceiveConfirmPojo.mPin = mPin
        }

        return imeRemitReceiveConfirmPojo
    }

    /**
     * Runs every check and does not stop at the first failure, so all invalid fields show their
     * errors at once; the result is true only if no check cleared the flag.
     */
    private fun validateData(): Boolean {
        var isValidate = true //initially All validation is valid
        if (identityType == null) {
            isValidate = false
            binding.beneficiaryIdTypeTIL.error =
                getString(R.string.please_select_beneficiary_identity_type)
        }

        if (binding.beneficiaryIdNoEt.text.toString().isEmpty()) {
            isValidate = false
            binding.tilBeneficiaryId.error = getString(R.string.please_enter_identity_id_number)
        }

        if (binding.beneficiaryIdIssuedPlaceEt.text.toString().isEmpty()) {
            isValidate = false
            binding.tilBeneficiaryIdIssuedPlace.error =
                getString(R.string.please_enter_beneficiary_id_issued_place)
        }

        if (binding.beneficiaryMobileNumberEt.text.toString().isEmpty()) {
            isValidate = false
            binding.tilBeneficiaryMobileNumber.error =
                getString(R.string.please_enter_beneficiary_mobile_number)
        }

        // Any length other than 10 fails, empty included; for an empty field this check runs after
        // the one above, so the invalid-number message replaces the empty-field message.
        if (binding.beneficiaryMobileNumberEt.text.toString().length != 10) {
            isValidate = false
            binding.tilBeneficiaryMobileNumber.error = getString(R.string.invalid_mobile_number)
        }
        // Email is checked only for being non-empty, with no check of its format.
        if (binding.emailET.text.toString().isEmpty()) {
            isValidate = false
            binding.emailTIL.error = getString(R.string.invalid_email)
        }
        if (binding.dobTV.text.isNullOrEmpty()) {
            isValidate = false
            binding.dobTIL.error = getString(R.string.please_select_date_of_birth)
        }
        if (birthPlace == null) {
            isValidate = false
            binding.birthPlaceTIL.error = getString(R.string.please_enter_beneficiary_birth_place)
        }
        if (occupation == null) {
            isValidate = false
            binding.occupationTIL.error = getString(R.string.please_enter_occupation)
        }
        if (purposeOfRemittance == null) {
            isValidate = false
            binding.purposeOfRemittanceTIL.error =
                getString(R.string.please_enter_purpose_of_remittance)
        }
        if (relationshipType == null) {
            isValidate = false
            binding.relationshipTypeTIL.error = getString(R.string.please_enter_relation_with_sender)
        }
        if (district == null) {
            isValidate = false
            binding.districtTIL.error = getString(R.string.please_select_district)
        }

        if (municipality == null) {
            isValidate = false
            binding.municipalityTIL.error = getString(R.string.please_select_municipality)
        }

        if (binding.wardNumberEt.text.toString().isEmpty()) {
            isValidate = false
            binding.wardNumberTIL.error = getString(R.string.please_select_ward_number)
        }
        if (binding.remarksEt.text.isNullOrEmpty()) {
            isValidate = false
            binding.remarksTIL.error = getString(R.string.please_enter_remarks)
        }

        return isValidate
    }

    /************************************************************************************************************************************************
     **                                                            Api response observer
     * **********************************************************************************************************************************************
     */

    private fun initObserver() {

        // Observed with the activity as lifecycle owner, so emissions are delivered only while the
        // activity is at least started and stop after it is destroyed.
        imeRemitViewModel.imeRemitConfirmTransactionApiResponse.observe(this) { responseWrapper ->
            if (responseWrapper is ResponseWrapper.Loading) {
                // The first Loading keeps the fragment returned by Utility.showCustomDialog; later
                // Loading emissions show the same instance again.
                if (progressDialog == null) {
                    progressDialog = Utility.showCustomDialog(this)
                } else {
                    progressDialog?.show(supportFragmentManager, "")
                }
            } else if (responseWrapper is ResponseWrapper.Success) {
                hideProgressDialog()
                val result =
                    responseWrapper.data
                // A Success carrying null data only hides the progress dialog, with no summary and
                // no toast.
                result?.let {
                    showSuccessView(it)
                    Toast.makeText(this, "Transaction completed", Toast.LENGTH_SHORT).show()
                }
            } else if (responseWrapper is ResponseWrapper.Error) {
                hideProgressDialog()
                Utility.showErrorDialog(
                    this, getString(R.string.error), responseWrapper.message.toString()
                )
            } else if (responseWrapper is ResponseWrapper.AccessTokenExpired) {
                hideProgressDialog()
                // When the access token has expired, the re-login prompt's callback opens the lock
                // screen, passing this activity's simple class name.
                Utility.showReLoginView(this) {
                    showLockScreen(this::class.java.simpleName)
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity's state has been
     * saved, when a plain dismiss would throw.
     */
    private fun hideProgressDialog() = progressDialog?.dismissAllowingStateLoss()

    /************************************************************************************************************************************************
     **                                                            Responses View
     * **********************************************************************************************************************************************
     */
    private fun showSuccessView(imeRemitConfirmTransactionApiResponse: ImeRemitConfirmTransactionApiResponse) {
        // Builds the summary from two sources: transaction id, amount and message come from the
        // confirm response, and control number and party details come from the remittance received
        // in onCreate.
        try {
            val commonResponseDetails = CommonResponseDetails()
            // LinkedHashMap keeps insertion order, so the rows appear in the summary in the order
            // they are added below.
            val logsData: MutableMap<String, String> =
                LinkedHashMap()
            logsData[getString(R.string.transaction_id)] =
                imeRemitConfirmTransactionApiResponse.details?.transactionId.toString()
            logsData[getString(R.string.control_number)] =
                imeRemitDetail?.transactionDetails?.controlNo.toString()
            logsData[getString(R.string.sender_name)] =
                imeRemitDetail?.senderDetails?.fullName.toString()
            logsData[getString(R.string.sender_contact_number)] =
                imeRemitDetail?.senderDetails?.contactNo.toString()
            logsData[getString(R.string.receiver_name)] =
                imeRemitDetail?.receiverDetails?.fullName.toString()
            logsData[getString(R.string.receiver_contact_number)] =
                imeRemitDetail?.receiverDetails?.contactNo.toString()
            // Calling toString on a null value yields the text "null", so any missing field
            // appears that way in the summary rather than being dropped.
            logsData[getString(R.string.amount_rs)] =
                imeRemitConfirmTransactionApiResponse.details?.payoutAmount.toString()
            commonResponseDetails.transactionIdentifier =
                imeRemitConfirmTransactionApiResponse.details?.transactionId.toString()
            commonResponseDetails.message = imeRemitConfirmTransactionApiResponse.details?.message
            commonResponseDetails.setDetailMap(logsData)
            // Shown as a dialog-style fragment tagged "RESPONSE"; any exception while building or
            // showing it is printed, and no summary appears.
            ResponsesFragment.getInstance(commonResponseDetails)
                .show(supportFragmentManager, "RESPONSE")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
