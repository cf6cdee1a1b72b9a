/*
 * Shows a searchable list of choices for a remittance form and returns the tapped item to the
 * calling screen as an activity result. The caller names the list through the Constant.pickerType
 * extra, and onCreate maps it to one of seven fetch methods. Each fetch method sets the toolbar
 * title, gets the shared ImeRemitViewModel and starts that list's request. initObserver then
 * listens to all seven response streams and sends loading, success, error and expired-token states
 * to one progress dialog and one PickerAdapter. Search text filters the adapter, and a tap wraps
 * the item with Parceler under its type's Constant key, sets RESULT_OK and closes.
 */
package com.nornerix.microbanking.pickerView

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.PickerViewBinding
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.pickerView.adapter.PickerAdapter
import com.nornerix.microbanking.pickerView.interfaces.ClickListener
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

class PickerView : BaseActivity() {
    /**
     * Assigned first in onCreate, and every other method reaches its views through it, so nothing
     * that touches views may run before setContentView.
     */
    lateinit var binding: PickerViewBinding
    /**
     * These two are assigned only inside the fetch methods, so anything that reads the view model,
     * initObserver above all, depends on one of those methods having run first.
     */
    private lateinit var imeRemitVMFactory: ImeRemitVMFactory
    private lateinit var imeRemitViewModel: ImeRemitViewModel
    /**
     * Stays null until the first Loading state creates it, and is then reused for every later
     * Loading; hideProgressDialog copes with the null case.
     */
    private var progressDialog: CustomProgressDialogFragment? = null
    /**
     * Holds the pickerType extra once onCreate has read it; it is compared against Constant values
     * to choose which list to load.
     */
    var type = ""
    /**
     * Backing list given to the adapter when it is built. One adapter serves whichever of the
     * seven lists arrives, so items are held as Any and the click handler tells them apart by
     * runtime class.
     */
    private val identityTypeList = ArrayList<Any>()
    private val pickerAdapter = PickerAdapter(identityTypeList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PickerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Background styling is applied before any request starts, so the screen is styled even
        // while the list is still empty.
        Utility.setBackgroundColor(binding.rootView)
        // Any exception thrown while starting a request is printed and swallowed here, so onCreate
        // goes on to wire the list, search box and observers.
        try {
            // getStringExtra returns null when the extra is missing, and Kotlin's toString on null
            // gives the text "null". That text matches none of the branches below, so no request
            // starts and no view model is assigned.
            type = intent.getStringExtra(Constant.pickerType).toString()
            // At most one branch runs. For example, a pickerType equal to Constant.district calls
            // getImeRemitDistrict, which titles the toolbar with R.string.district and requests
            // the district list.
            if (type == Constant.identityType) {
                getImeRemitIdentity()
            } else if (type == Constant.relationshipType) {
                getImeRemitRelationshipType()
            } else if (type == Constant.occupation) {
                getImeRemitOccupation()
            } else if (type == Constant.purposeOfRemittance) {
                getImeRemitPurpose()
            }else if (type == Constant.birthPlace) {
                getImeRemitBirthPlace()
            }else if (type == Constant.district) {
                getImeRemitDistrict()
            }
            else if (type == Constant.municipality) {
                getImeRemitMunicipality()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list and search box are wired after the request has started. initObserver goes last
        // because it reads imeRemitViewModel, which only a branch above sets.
        configureListItemView()
        configureTextWatcher()
        initObserver()
    }

    /**
     * Only onTextChanged acts, passing the whole current text to the adapter's Filter on each
     * change; the other two callbacks are required by TextWatcher and left empty.
     */
    private fun configureTextWatcher() {
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Narrow the shown items to those matching the search text
                pickerAdapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    /**
     * Every fetch method follows the same steps: set the toolbar title, build a repository on this
     * activity, get the view model through ViewModelProvider with a factory over that repository,
     * then start one list's request. ViewModelProvider keeps one ImeRemitViewModel per activity
     * scope, so the factory only builds a new instance when none exists yet.
     */
    private fun getImeRemitIdentity()
    {
        val service = getString(R.string.select_identity_type)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        // The result comes back through identityTypeResponse, which initObserver subscribes to
        // after this call returns.
        imeRemitViewModel.getRemittanceIdentityType()
    }
    /**
     * Same steps as getImeRemitIdentity; the reply arrives on relationshipTypeApiResponse.
     */
    private fun getImeRemitRelationshipType()
    {
        val service = getString(R.string.select_relationship_with_sender)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getRelationshipType()
    }

    /**
     * Same steps as getImeRemitIdentity; the reply arrives on occupationsApiResponse.
     */
    private fun getImeRemitOccupation()
    {
        val service = getString(R.string.occupation)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getImeRemitOccupations()
    }
    /**
     * Same steps as getImeRemitIdentity; the reply arrives on purposeOfRemittanceApiResponse.
     */
    private fun getImeRemitPurpose()
    {
        val service = getString(R.string.purpose_of_remittance)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getImeRemitPurpose()
    }

    /**
     * Same steps as getImeRemitIdentity; the reply arrives on birthPlaceApiResponse.
     */
    private fun getImeRemitBirthPlace()
    {
        val service = getString(R.string.birth_place)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getImeRemitBirthPlace()
    }
    /**
     * Same steps as getImeRemitIdentity; the reply arrives on districtApiResponse.
     */
    private fun getImeRemitDistrict()
    {
        val service = getString(R.string.district)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getImeRemitDistrict()
    }    private fun getImeRemitMunicipality()
    {
        // Same steps as getImeRemitIdentity; the reply arrives on municipalityApiResponse.
        val service = getString(R.string.municipality)
        configureToolbarView(service)
        val imeRemitRepository = ImeRemitRepository(this)
        imeRemitVMFactory = ImeRemitVMFactory(imeRemitRepository)
        imeRemitViewModel = ViewModelProvider(this, imeRemitVMFactory)[ImeRemitViewModel::class.java]
        imeRemitViewModel.getImeRemitMunicipality()
    }
    /**
     * Sets the title from the passed string. The back button calls finish without setResult, so
     * the caller receives RESULT_CANCELED and no data.
     */
    private fun configureToolbarView(service: String) {
        binding.toolbarLayout.findViewById<TextView>(R.id.titleName).text = service
        binding.toolbarLayout.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
    }

    /**
     * Attaches the shared adapter to the recycler view with a vertical linear layout, and decides
     * what a tap sends back.
     */
    private fun configureListItemView() {

        binding.identityTypeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.identityTypeRecyclerView.adapter = pickerAdapter

        pickerAdapter.setOnItemClickListener(object :ClickListener
        {
            // position is not used; the reply depends only on the runtime class of data. For
            // example, a tapped DistrictApiResponse.AnyType is wrapped by Parcels.wrap and stored
            // under Constant.district, so the caller must read that same key and unwrap it with
            // Parcels.unwrap.
            override fun onItemClickListener(position: Int, data: Any?) {
                if(data is IdentityApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.identityType, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    // setResult has to come before finish so that RESULT_OK and the extras are
                    // delivered to the caller.
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else if(data is RelationshipApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.relationshipType, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }else if(data is ImeRemitOccupationApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.occupation, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                else if(data is BirthPlaceApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.birthPlace, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                else if(data is ImeRemitPurposeApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.purposeOfRemittance, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                else if(data is DistrictApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.district, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                else if(data is MunicipalityApiResponse.AnyType)
                {
                    val bundle = Bundle()
                    bundle.putParcelable(Constant.municipality, Parcels.wrap(data))
                    val returnIntent = Intent()
                    returnIntent.putExtras(bundle)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
                else
                {
                    // Any other item, including null, closes the picker without setting a result,
                    // and the caller sees RESULT_CANCELED.
                    finish()
                }
            }
        })

    }

    /**
     * All seven observers are registered whatever the type, each tied to this activity's
     * lifecycle, and all share one progress dialog and one adapter. They differ only in which
     * response stream they watch and which AnyType list they pass on.
     */
    private fun initObserver() {
        imeRemitViewModel.identityTypeResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    // The first Loading creates the dialog through Utility. Later Loading states
                    // show the stored fragment again with an empty tag instead of building another
                    // one.
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val identities = it.data
                    // data, details and anyType may each be null. In that case only the dialog is
                    // hidden and the adapter keeps its current rows, which are empty on a first
                    // load.
                    val responses: List<IdentityApiResponse.AnyType>? = identities?.details?.anyType
                    if (responses != null) {
                        pickerAdapter.updateData(responses)
                       }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    // The string template turns a null message into the text "null", so the error
                    // dialog always has a body.
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    // For an expired token, the re-login view is shown. Its callback opens the
                    // lock screen and passes a simple class name.
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // This observer and the five after it repeat the identity observer's handling step by
        // step, including the dialog reuse and the null checks on details and anyType.
        imeRemitViewModel.relationshipTypeApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val relationship = it.data
                    val responses: List<RelationshipApiResponse.AnyType>? = relationship?.details?.anyType
                    if (responses != null) {
                        pickerAdapter.updateData(responses)
                     }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // Occupation items reach the adapter only when both details and anyType are present.
        imeRemitViewModel.occupationsApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val occupations = it.data
                    val responses: List<ImeRemitOccupationApiResponse.AnyType>? = occupations?.details?.anyType
                    if (responses != null) {
                    pickerAdapter.updateData(responses)
                    }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // Birth-place items follow the same null rules; a missing list leaves the earlier rows in
        // place.
        imeRemitViewModel.birthPlaceApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val birthPlaces = it.data
                    val responses: List<BirthPlaceApiResponse.AnyType>? = birthPlaces?.details?.anyType
                    if (responses != null) {
                    pickerAdapter.updateData(responses)
                   }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // Purpose items are handled the same way, and an error shows the shared error dialog.
        imeRemitViewModel.purposeOfRemittanceApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val purposes = it.data
                    val responses: List<ImeRemitPurposeApiResponse.AnyType>? = purposes?.details?.anyType
                    if (responses != null) {
                    pickerAdapter.updateData(responses)
                 }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // District items are handled the same way; tapping one returns it under Constant.district.
        imeRemitViewModel.districtApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val districts = it.data
                    val responses: List<DistrictApiResponse.AnyType>? = districts?.details?.anyType
                    if (responses != null) {
                        pickerAdapter.updateData(responses)
                    }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
        // Municipality items are handled the same way; tapping one returns it under
        // Constant.municipality.
        imeRemitViewModel.municipalityApiResponse.observe(this)
        {
            when (it) {
                is ResponseWrapper.Loading -> {
                    if (progressDialog == null) progressDialog =
                        Utility.showCustomDialog(this)
                    else progressDialog?.show(supportFragmentManager, "")
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val municipalities = it.data
                    val responses: List<MunicipalityApiResponse.AnyType>? = municipalities?.details?.anyType
                    if (responses != null) {
                        pickerAdapter.updateData(responses)
                    }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    Utility.showErrorDialog(this, getString(R.string.error), "${it.message}")
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    Utility.showReLoginView(this) {
                        this.showLockScreen(javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that dismiss can throw after the
     * activity has saved its state, for example when a reply arrives while the screen is in the
     * background. Nothing happens if no Loading state has created the dialog yet.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog?.dismissAllowingStateLoss()
        }
    }
}
