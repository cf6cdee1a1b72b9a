/*
 * Runs a full-screen picker that lists one category of remittance reference data, fetches it
 * through ImeRemitViewModel, and returns the chosen entry to the calling activity as a
 * Parcels-wrapped result. onCreate reads the picker type from the launching intent, sets the
 * toolbar title and starts at most one fetch. The matching LiveData observer maps the response
 * into PickerPojo rows and pushes them into PickerAdapter1, while the raw entries are kept in a
 * per-category list so a tapped row, known only by its title, can be matched back to its full
 * object. The search box filters the adapter while text is present and restores pickerDataList
 * when cleared, so pickerDataList and dataType must always describe the last loaded category.
 */
package com.nornerix.microbanking.pickerView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.PickerViewBinding
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.pickerView.adapter.PickerAdapter1
import com.nornerix.microbanking.pickerView.interfaces.ClickListener1
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.BirthPlaceApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.IdentityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitPurposeApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.MunicipalityApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitRepository
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitVMFactory
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.viewModel.ImeRemitViewModel
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import org.parceler.Parcels

/**
 * Finishes either with RESULT_OK and a bundle keyed by one of the Constant picker types, or, from
 * the back button, without setting a result.
 */
class PickerView1 : BaseActivity(){
    /**
     * Picker type read from the launching intent; selects the toolbar title and the single
     * view-model request made in onCreate.
     */
    var type:String = ""
    lateinit var binding : PickerViewBinding
    /**
     * Stays null until the first Loading state creates it; the same instance is then shown again
     * on later Loading states and dismissed on every Success, Error or expired-token state.
     */
    private var progressDialog: CustomProgressDialogFragment? = null
    /**
     * Assigned only inside the get* methods, and initObserver reads it, so one of those methods
     * must have run before initObserver is called.
     */
    private lateinit var imeRemitViewModel : ImeRemitViewModel
    private lateinit var imeRemitVMFactory : ImeRemitVMFactory
    /**
     * Full, unfiltered rows of the loaded category. Each response handler replaces this with a new
     * list instead of mutating it, so the adapter only sees new rows through updateData; the
     * search watcher hands this list back when the query is cleared.
     */
    private var pickerDataList:ArrayList<PickerPojo> = ArrayList()
    /**
     * Category tag given to the adapter, which passes it back to the click listener; holds "Empty"
     * until a response handler overwrites it.
     */
    var dataType: String = "Empty"
    /**
     * Built during field initialisation, before onCreate, from the still-empty list and the
     * initial dataType.
     */
    private var pickerAdapter:PickerAdapter1 = PickerAdapter1(pickerDataList, dataType)
    /**
     * Raw entries of each category as received, kept so that a clicked title can be traced back to
     * the full object returned to the caller.
     */
    var occupationDataList: List<ImeRemitOccupationApiResponse.AnyType>? = null
    var identityTypeDataList: List<IdentityApiResponse.AnyType>? = null
    var relationshipDataList: List<RelationshipApiResponse.AnyType>? = null
    var birthPlaceDataList: List<BirthPlaceApiResponse.AnyType>? = null
    var purposeOfRemittanceDataList: List<ImeRemitPurposeApiResponse.AnyType>? = null
    var districtDataList: List<DistrictApiResponse.AnyType>? = null
    var municipalityDataList: List<MunicipalityApiResponse.AnyType>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PickerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootView)
        try {
            // getStringExtra yields null when the extra is absent; toString turns that into the
            // text "null", which matches none of the cases below, so no fetch starts.
            type = intent.getStringExtra(Constant.pickerType).toString()
            // Each branch sets the toolbar title, creates the view model and requests one
            // category; a type matching no branch leaves imeRemitViewModel unassigned.
            when (type) {
                Constant.identityType -> {
                    getImeRemitIdentity()
                }
                Constant.relationshipType -> {
                    getImeRemitRelationshipType()
                }
                Constant.occupation -> {
                    getImeRemitOccupation()
                }
                Constant.purposeOfRemittance -> {
                    getImeRemitPurpose()
                }
                Constant.birthPlace -> {
                    getImeRemitBirthPlace()
                }
                Constant.district -> {
                    getImeRemitDistrict()
                }
                Constant.municipality -> {
                    getImeRemitMunicipality()
                }
            }
        }catch (e:Exception){
            // Only exceptions raised while reading the type or starting the fetch are caught;
            // setup below still runs.
            e.printStackTrace()
        }
        configureListItemView()
        configureTextWatcher()
        // Observers are registered after the fetch is requested; LiveData delivers its latest
        // value to a new observer, so a state set before this call still arrives, though only the
        // most recent one.
        initObserver()

    }

    /**
     * Keeps the list in step with the search box on every text change.
     */
    private fun configureTextWatcher() {
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Example: typing "di" sends the query through the adapter's Filter; deleting back
                // to nothing skips filtering and restores the full pickerDataList with the current
                // dataType.
                if (!p0.isNullOrEmpty()) {
                    pickerAdapter.getFilter().filter(p0.toString())

                }else{
                    pickerAdapter.updateData(pickerDataList, dataType)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }
    /**
     * Identity-type picker. All seven get* methods follow the same steps and differ only in the
     * toolbar string and the view-model call they make.
     */
    private fun getImeRemitIdentity() {
        configureToolbarView(
            getString(R.string.select_identity_type)
        )
        // The repository is given this activity, and the factory carries the repository so
        // ViewModelProvider can supply it when it creates ImeRemitViewModel.
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        // Scoped to this activity: after a configuration change ViewModelProvider returns the
        // existing instance and ignores the new factory, but the request on the next line is still
        // made again.
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // The result arrives later through identityTypeResponse and is handled in initObserver.
        imeRemitViewModel.getRemittanceIdentityType()
    }
    private fun getImeRemitRelationshipType() {
        configureToolbarView(
            getString(R.string.select_relationship_with_sender)
        )
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through relationshipTypeApiResponse; relationshipResponse later narrows the
        // rows to four relation ids.
        imeRemitViewModel.getRelationshipType()
    }
    private fun getImeRemitOccupation() {
        configureToolbarView(
            getString(R.string.occupation)
        )
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through occupationsApiResponse.
        imeRemitViewModel.getImeRemitOccupations()
    }
    private fun getImeRemitPurpose() {
        configureToolbarView(
            getString(R.string.purpose_of_remittance)
        )
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through purposeOfRemittanceApiResponse.
        imeRemitViewModel.getImeRemitPurpose()
    }
    private fun getImeRemitBirthPlace() {
        configureToolbarView(getString(R.string.birth_place))
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through birthPlaceApiResponse.
        imeRemitViewModel.getImeRemitBirthPlace()
    }
    private fun getImeRemitDistrict() {
        configureToolbarView(getString(R.string.district))
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through districtApiResponse.
        imeRemitViewModel.getImeRemitDistrict()
    }
    private fun getImeRemitMunicipality() {
        configureToolbarView(getString(R.string.municipality))
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // Delivered through municipalityApiResponse.
        imeRemitViewModel.getImeRemitMunicipality()
    }

    /**
     * Titles the toolbar for the chosen category and wires its back button.
     */
    private fun configureToolbarView(service:String) {
        binding.toolbarLayout.findViewById<TextView>(R.id.titleName).text = service
        binding.toolbarLayout.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            // Finishing without setResult leaves Android's default RESULT_CANCELED, so the caller
            // receives no data.
            finish()
        }
    }

    /**
     * Attaches the shared adapter and turns a tapped row back into its source object, which is
     * returned to the caller.
     */
    private fun configureListItemView() {
        binding.identityTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PickerView1)
            adapter = pickerAdapter
        }
        pickerAdapter.setOnItemClickListener(object : ClickListener1 {
            // The match uses the title alone, ignoring case, against the raw list of the tapped
            // category; the branch is chosen by the dataType the adapter passes in, not by the
            // type field.
            override fun onItemClickListener(position: Int, data: PickerPojo?, dataType: String?) {
                val bundle = Bundle()
                if (dataType == Constant.identityType) {
                    // Identity uses firstOrNull, so the first entry with that title wins. The
                    // branches below use forEach and overwrite the same bundle key, so the last
                    // match wins: two occupations both titled "Farmer" return the second.
                    identityTypeDataList?.firstOrNull { anyType ->
                        anyType.getIdType().equals(data?.title, true)
                    }?.let { anyType ->
                        bundle.putParcelable(Constant.identityType, Parcels.wrap(anyType))
                    }
                } else if (dataType == Constant.relationshipType) {
                    // Searches the whole relationship list, including entries the relation-id
                    // filter kept off screen, so a hidden entry that shares a shown title can be
                    // the one returned.
                    relationshipDataList?.forEach { anyType ->
                        if (anyType.relationType.equals(data?.title, true)) {
                            bundle.putParcelable(
                                Constant.relationshipType,
                                Parcels.wrap(anyType)
                            )
                        }
                    }
                } else if (dataType == Constant.occupation) {
                    occupationDataList?.forEach { anyType ->
                        if (anyType.occupation.equals(data?.title, true)) {
                            bundle.putParcelable(Constant.occupation, Parcels.wrap(anyType))
                        }
                    }
                } else if (dataType == Constant.birthPlace) {
                    birthPlaceDataList?.forEach { anyType ->
                        if (anyType.getPlaceOfBirth().equals(data?.title, true)) {
                            bundle.putParcelable(Constant.birthPlace, Parcels.wrap(anyType))
                        }
                    }
                } else if (dataType == Constant.purposeOfRemittance) {
                    purposeOfRemittanceDataList?.forEach { anyType ->
                        if (anyType.purposeOfRemittance.equals(data?.title, true)) {
                            bundle.putParcelable(Constant.purposeOfRemittance, Parcels.wrap(anyType))
                        }
                    }
                } else if (dataType == Constant.district) {
                    districtDataList?.forEach { anyType ->
                        if (anyType.getLocationName().equals(data?.title, true)) {
                            bundle.putParcelable(Constant.district, Parcels.wrap(anyType))
                        }
                    }
                } else if (dataType == Constant.municipality) {
                    municipalityDataList?.forEach { anyType ->
                        if (anyType.municipalityName.equals(data?.title, true)) {
                            bundle.putParcelable(Constant.municipality, Parcels.wrap(anyType))
                        }
                    }
                } else {
                    // finish only schedules the close; execution still continues to the result
                    // lines below.
                    finish()
                }
                // If nothing matched, the bundle stays empty and the caller still receives
                // RESULT_OK, with no parcel under the expected key.
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                // Closes the picker; the result set just before is delivered to the launching
                // activity.
                finish()
            }
        })
    }
    /**
     * Registers one observer per category, tied to this activity's lifecycle. All seven share the
     * same state handling and differ only in the LiveData they watch and the response handler they
     * call.
     */
    private fun initObserver() {
        imeRemitViewModel.identityTypeResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    // Success: the spinner is closed first, then rows are rebuilt from the
                    // payload, which the handler accepts as null.
                    hideProgressDialog()
                    val identityTypeResponse = it.data
                    identityResponse(identityTypeResponse)

                }
                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    // toString turns a null message into the text "null" rather than failing.
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }
                is ResponseWrapper.Loading -> {
                    // Loading: the first time, Utility creates and shows the dialog and the
                    // instance is stored; after that, the stored instance is shown again.
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    // Expired token: the spinner is closed and a re-login prompt appears; its
                    // callback opens the lock screen with this class's simple name and returns
                    // null to the prompt.
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }
                else -> Unit
            }
        })
        // Relationship states take the same path, feeding relationshipResponse.
        imeRemitViewModel.relationshipTypeApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val relationshipApiResponse = it.data
                    relationshipResponse(relationshipApiResponse)
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })
        // Occupation states feed occupationResponse.
        imeRemitViewModel.occupationsApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val occupationResponse = it.data
                    occupationResponse(occupationResponse)

                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })
        // Birth-place states feed birthPlaceResponse.
        imeRemitViewModel.birthPlaceApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val birthPlaceApiResponse = it.data
                    birthPlaceResponse(birthPlaceApiResponse)
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })
        // Purpose states feed purposeResponse.
        imeRemitViewModel.purposeOfRemittanceApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val purposeApiResponse = it.data
                    purposeResponse(purposeApiResponse)

                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })
        // District states feed districtResponse.
        imeRemitViewModel.districtApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val districtResponse = it.data
                    districtResponse(districtResponse)
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })
        // Municipality states feed municipalityResponse.
        imeRemitViewModel.municipalityApiResponse.observe(this, Observer {
            when (it) {
                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val municipalityResponse = it.data
                    municipalityResponse(municipalityResponse)
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), it.message.toString())
                }

                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(
                            supportFragmentManager, ""
                        )
                    }
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        showLockScreen(this@PickerView1::class.java.simpleName)
                        null
                    }
                }

                else -> Unit
            }
        })

    }
    /**
     * The field is not cleared, so the next Loading state reuses this instance;
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once the
     * activity has saved its state.
     */
    private fun hideProgressDialog() {
        progressDialog?.run {
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * Converts a district response into rows. A null response, null details or null list leaves
     * the current rows and dataType unchanged, although the stored district list is still
     * overwritten with null in the latter two cases.
     */
    private fun districtResponse(districtResponse: DistrictApiResponse?) {
        districtResponse?.run {
            val details = districtResponse.getDetails()
            val anyType = details?.getAnyType()
            districtDataList = anyType
            districtDataList?.let { data ->
                pickerDataList = ArrayList()
                data.forEach {
                    val location = it.getLocationName()
                    // Every entry needs a non-null location name; !! throws a NullPointerException
                    // on the first null, and no rows are pushed to the adapter.
                    pickerDataList.add(PickerPojo(location!!, null, null))
                }
                // Updated so that clearing the search later restores rows under the same category
                // tag.
                dataType = Constant.district
                pickerAdapter.updateData(pickerDataList, Constant.district)
            }
        }
    }
    /**
     * Same conversion for municipalities, titling each row with municipalityName, which must be
     * non-null for every entry.
     */
    private fun municipalityResponse(municipalityResponse: MunicipalityApiResponse?) {
        municipalityResponse?.run {
            val details = municipalityResponse.details
            val anyType = details?.anyType
            municipalityDataList = anyType
            municipalityDataList?.let {
                pickerDataList = ArrayList()
                it.forEach {
                    val municipality = it.municipalityName
                    pickerDataList.add(PickerPojo(municipality!!, null, null))
                }
                dataType = Constant.municipality
                pickerAdapter.updateData(pickerDataList, Constant.municipality)
            }
        }

    }
    /**
     * Same conversion for purposes of remittance; a null purpose field throws at the !! below.
     */
    private fun purposeResponse(purposeResponse: ImeRemitPurposeApiResponse?) {
        purposeResponse?.run {
            val details = purposeResponse.details
            val anyType = details?.anyType
            purposeOfRemittanceDataList = anyType
            purposeOfRemittanceDataList?.let {
                pickerDataList = ArrayList()
                it.forEach {
                    val purpose = it.purposeOfRemittance
                    pickerDataList.add(PickerPojo(purpose!!, null, null))
                }
                dataType = Constant.purposeOfRemittance
                pickerAdapter.updateData(pickerDataList, Constant.purposeOfRemittance)
            }
        }
    }
    /**
     * Same conversion for birth places, titled by getPlaceOfBirth.
     */
    private fun birthPlaceResponse(birthPlaceResponse: BirthPlaceApiResponse?) {
        birthPlaceResponse?.run {
            val details = birthPlaceResponse.getDetails()
            val anyType = details?.getAnyType()
            birthPlaceDataList = anyType
            birthPlaceDataList?.let {
                pickerDataList = ArrayList()
                it.forEach {
                    val birthPlace = it.getPlaceOfBirth()
                    pickerDataList.add(PickerPojo(birthPlace!!, null, null))
                }
                dataType = Constant.birthPlace
                pickerAdapter.updateData(pickerDataList, Constant.birthPlace)
            }
        }
    }
    /**
     * Same conversion for occupations, titled by the occupation field.
     */
    private fun occupationResponse(
        occupationResponse: ImeRemitOccupationApiResponse?
    ) {
        occupationResponse?.run {
            val details = occupationResponse.details
            val anyType = details?.anyType
            occupationDataList = anyType
            occupationDataList?.let { data ->
                pickerDataList = ArrayList()
                data.forEach {
                    val occupation = it.occupation
                    pickerDataList.add(PickerPojo(occupation!!, null, null))
                }
                dataType = Constant.occupation
                pickerAdapter.updateData(pickerDataList, Constant.occupation)
            }
        }
    }

    /**
     * Identity rows use getIdType. The let runs on the local anyType, which is the same list just
     * stored in identityTypeDataList.
     */
    private fun identityResponse(
        identityResponse: IdentityApiResponse?
    ) {
        identityResponse?.run {
            val details = identityResponse.getDetails()
            val anyType = details?.getAnyType()
            identityTypeDataList = anyType
            anyType?.let { data ->
                pickerDataList = ArrayList()
                data.forEach {
                    val identity = it.getIdType()
                    pickerDataList.add(PickerPojo(identity!!, null, null))
                }
                dataType = Constant.identityType
                pickerAdapter.updateData(pickerDataList, Constant.identityType)
            }
        }
    }

    /**
     * Stores every relationship entry in relationshipDataList but lists only a subset as rows.
     */
    private fun relationshipResponse(
        relationshipResponse: RelationshipApiResponse?
    ) {
        relationshipResponse?.run {
            val details = relationshipResponse.details
            val anyType = details?.anyType
            relationshipDataList = anyType
            relationshipDataList?.let { data ->
                pickerDataList = ArrayList()
                // Example: entries with relationId "2102" and "2103" produce one row, for the
                // first. An entry whose relationId is null compares unequal to each value and is
                // skipped.
                data.forEach { relationship ->
                    // Only these relation ids are offered for selection
                    if (
                        relationship.relationId
                            .equals("2101", true) ||
                        relationship.relationId
                            .equals("2102", true) ||
                        relationship.relationId
                            .equals("2105", true) ||
                        relationship.relationId
                            .equals("2106", true)
                    ) {
                        val relation = relationship.relationType
                        // relationType is asserted non-null only for entries that pass the filter.
                        pickerDataList.add(PickerPojo(relation!!, null, null))
                    }
                }
                // Set even when no entry passes, in which case the adapter shows an empty list.
                dataType = Constant.relationshipType
                pickerAdapter.updateData(pickerDataList, Constant.relationshipType)
            }
        }
    }
}
