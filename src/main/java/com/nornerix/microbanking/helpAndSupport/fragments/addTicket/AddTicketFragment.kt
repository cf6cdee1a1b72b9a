/*
 * Collects a support ticket (title, description, problem category, a transactional yes/no choice
 * and optional screenshots) and submits it through AddTicketViewModel. onViewCreated builds the
 * view model, requests the category list, reads the launch arguments and starts observing two
 * LiveData streams. When the category list arrives, the spinner is filled and a category is
 * preselected from the arguments. Submit validates the form, then posts the ticket; on success a
 * dialog finishes the host activity. Both observers share one progress dialog, so either request's
 * completion dismisses it.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.FragmentAddticketBinding
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.adapter.NatureOfProblemAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.adapter.SupportImageAdapter
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AddSupportTicketingResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.AllSupportTypeResponse
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketRepository
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketVMFactory
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.viewModel.AddTicketViewModel
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import com.nornerix.microbanking.utility.manager.PermissionManager
import org.parceler.Parcels

class AddTicketFragment : Fragment() {
    private lateinit var binding: FragmentAddticketBinding
    private lateinit var addTicketVMFactory: AddTicketVMFactory
    private lateinit var addTicketViewModel: AddTicketViewModel
    private var progressDialog: CustomProgressDialogFragment? = null
    private var selectedSupportType: SupportType? = null
    private var transactionIdentifier: String? = null
    private var type: String? = null
    private var permissionManager: PermissionManager? = null
    private var isTransactional: Boolean? = null
    private val requestGalleryPermissionCode = 1002
    /**
     * Images that will be submitted. Each gallery pick replaces this list, and the adapter's
     * delete callback swaps in the adapter's trimmed list.
     */
    private var selectedImages: MutableList<Uri> = mutableListOf()
    private var imageList: ArrayList<Uri> = arrayListOf()
    /**
     * Built with the initial empty imageList. Later picks reach the adapter through updateData,
     * not through reassigning imageList.
     */
    private val supportImageAdapter = SupportImageAdapter(imageList)

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = PermissionManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_addticket, container, false
        )
        // Wires the click and text listeners as soon as the binding exists. Only the submit path
        // touches the view model.
        listener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTicketVMFactory = AddTicketVMFactory(AddTicketRepository(requireContext()))
        addTicketViewModel =
            ViewModelProvider(this, addTicketVMFactory).get(AddTicketViewModel::class.java)
        // Fired before initObserver registers observers. LiveData gives the latest value to an
        // observer once it becomes active, so a result posted early still reaches
        // observeSupportTypes.
        addTicketViewModel.getAllSupportTypeList()
        arguments?.let {
            // Category handed in by the caller. prepareSupportSpinnerData later matches it to a
            // list entry by id.
            selectedSupportType = Parcels.unwrap(it.getParcelable("supportType"))
            val createNew = it.getBoolean("create_new")
            transactionIdentifier = it.getString("transactionIdentifier")
            type = it.getString("type")

            // create_new unlocks the spinner for a free choice. Otherwise the spinner stays fixed
            // on the preset category. Without arguments, the layout's defaults are kept.
            if (createNew) {
                binding.problemsSpinner.isClickable = true
                binding.problemsSpinner.isEnabled = true
            } else {
                binding.problemsSpinner.isClickable = false
                binding.problemsSpinner.isEnabled = false
            }
        }

        initObserver()
        configureScreenshotListView()

        // Defaults the form to "transactional = yes". listenerSubmit re-reads the radio group
        // anyway.
        isTransactional = true
        binding.radioYesBtn.isChecked = true
    }

    private fun configureScreenshotListView() {
        binding.screensImgRV.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.screensImgRV.adapter = supportImageAdapter

        // The adapter passes back its list after a removal. Adopting that list keeps deleted
        // screenshots out of the submission. The upload placeholder shows only when nothing is
        // left.
        supportImageAdapter.setDeleteItemPosition(object :
            SupportImageAdapter.ClickDeleteButtonCallback {
            override fun removeScreenItemPosition(uriList: ArrayList<Uri>, position: Int) {
                selectedImages = uriList

                supportImageAdapter.updateData(selectedImages as ArrayList<Uri>)

                if (selectedImages.isEmpty()) {
                    binding.uploadView.visibility = View.VISIBLE
                    binding.imageViewId.visibility = View.GONE
                } else {
                    binding.uploadView.visibility = View.GONE
                    binding.imageViewId.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun listener() {
        binding.uploadImgBtn.setOnClickListener {
            selectImages()
        }
        binding.submitBtn.setOnClickListener {
            listenerSubmit()
        }
        // Clears the field error as soon as text appears. Errors are only set again by
        // validateData on the next submit.
        binding.titleET.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isNotEmpty()) {
                    binding.titleTIL.error = null
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.descriptionTV.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isNotEmpty()) {
                    binding.descriptionTIL.error = null
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    private fun listenerSubmit() {
        if (validateData()) {
            val desc = binding.descriptionTV.text.toString()
            val isTransactionRadioID = binding.radioGroup.checkedRadioButtonId
            // A group with no checked button returns -1, which yields false here.
            isTransactional = isTransactionRadioID == binding.radioYesBtn.id

            // The !! on selectedSupportType holds because validateData returned true only with a
            // non-null category. The ArrayList cast holds because mutableListOf creates a
            // java.util.ArrayList on the JVM.
            addTicketViewModel.postTicket(
                requireContext(),
                transactionIdentifier,
                selectedImages as ArrayList<Uri>,
                selectedSupportType!!.id,
                binding.titleET.text.toString(),
                desc,
                isTransactional!!
            )
        }
    }

    /**
     * Runs every check without returning early, so all problems show at once. For example, an
     * empty title with a filled description sets only the title error and returns false.
     */
    private fun validateData(): Boolean {
        var isValid = true
        if (binding.titleET.text.isNullOrEmpty()) {
            binding.titleTIL.error = getString(R.string.please_add_title)
            isValid = false
        }
        if (binding.descriptionTV.text.isNullOrEmpty()) {
            binding.descriptionTIL.error = getString(R.string.description_is_empty)
            isValid = false
        }
        if (selectedSupportType == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_select_nature_of_your_problem),
                Toast.LENGTH_SHORT
            ).show()
            isValid = false
        }
        if (isTransactional == null) {
            Toast.makeText(
                requireContext(), getString(
                    R.string.please_choose_if_your_problem_is_transactional_or_not
                ),
                Toast.LENGTH_SHORT
            ).show()
            isValid = false
        }
        return isValid
    }

    private fun selectImages() {
        // ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the picker return several images in
        // clipData, or a single one in data.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        imageReceivedActivityResultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, i.e. while the fragment is constructed.
     * registerForActivityResult must be called before the fragment reaches CREATED.
     */
    private val imageReceivedActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data: Intent = result.data!!
            // A new pick replaces the previous selection rather than appending. Picking three
            // images and then one leaves one.
            selectedImages = mutableListOf()
            if (data.clipData != null) {
                for (i in 0 until data.clipData!!.itemCount) {
                    val uri = data.clipData!!.getItemAt(i).uri
                    selectedImages.add(uri)
                }
            } else if (data.data != null) {
                val uri = data.data!!
                selectedImages.add(uri)
            }

            // imageList and selectedImages now refer to the same list object.
            imageList = selectedImages as ArrayList<Uri>

            supportImageAdapter.updateData(imageList)

            binding.uploadView.visibility = View.GONE
            binding.imageViewId.visibility = View.VISIBLE

        } else {
            // Any result other than RESULT_OK, or one without data, is reported as a cancelled
            // selection.
            Toast.makeText(
                requireContext(),
                getString(R.string.image_selection_canceled),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with the
     * new view.
     */
    private fun initObserver() {
        addTicketViewModel.supportTypeListResponse.observe(viewLifecycleOwner) { wrapper ->
            observeSupportTypes(wrapper)
        }
        addTicketViewModel.postTicketResponse.observe(viewLifecycleOwner) { wrapper ->
            observePostTicket(wrapper)
        }
    }

    /**
     * On Loading, the first call creates the dialog through Utility.showCustomDialog. Later calls
     * re-show the stored instance through childFragmentManager.
     */
    private fun observeSupportTypes(wrapper: ResponseWrapper<*>) {
        when (wrapper) {
            is ResponseWrapper.Loading -> {
                if (progressDialog == null) {
                    progressDialog = Utility.showCustomDialog(
                        requireActivity() as AppCompatActivity
                    )
                } else {
                    progressDialog!!.show(childFragmentManager, "")
                }
            }
            is ResponseWrapper.Success -> {
                hideProgressDialog()
                // A null body becomes an empty list, leaving the spinner empty, so validation
                // stops submission until a category is set.
                val data = wrapper.data as AllSupportTypeResponse?
                prepareSupportSpinnerData((data?.supportTypeLists ?: ArrayList<SupportType>()) as ArrayList<SupportType>)
            }
            is ResponseWrapper.Error -> {
                hideProgressDialog()
                Utility.showErrorDialog(
                    requireContext(),
                    getString(R.string.error), wrapper.message.toString()
                )
            }
            is ResponseWrapper.AccessTokenExpired -> {
                hideProgressDialog()
                // The callback opens BaseActivity's lock screen, tagged with this fragment's
                // simple class name. The lambda's null is its required return value.
                Utility.showReLoginView(requireContext()) {
                    (requireActivity() as BaseActivity).showLockScreen(
                        this::class.java.simpleName
                    )
                    null
                }
            }
        }
    }

    private fun observePostTicket(wrapper: ResponseWrapper<*>) {
        when (wrapper) {
            is ResponseWrapper.Loading -> {
                if (progressDialog == null) {
                    progressDialog = Utility.showCustomDialog(
                        requireActivity() as AppCompatActivity
                    )
                } else {
                    progressDialog!!.show(childFragmentManager, "")
                }
            }
            is ResponseWrapper.Success -> {
                hideProgressDialog()
                // details is shown as text, so a null response shows "null".
                val data = wrapper.data as AddSupportTicketingResponse?
                Utility.showDialog(
                    childFragmentManager,
                    getString(R.string.success), "${data?.details}",
                    Constant.DialogType._default
                ) {
                    // requireActivity throws IllegalStateException when the fragment is detached.
                    // The catch keeps a late dismissal from crashing.
                    try {
                        requireActivity().finish()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    null
                }

            }
            is ResponseWrapper.Error -> {
                hideProgressDialog()
                Utility.showErrorDialog(
                    requireContext(),
                    getString(R.string.error), wrapper.message.toString()
                )
            }
            is ResponseWrapper.AccessTokenExpired -> {
                hideProgressDialog()
                // Same re-login handling as for the category request.
                Utility.showReLoginView(requireContext()) {
                    (requireActivity() as BaseActivity).showLockScreen(
                        this::class.java.simpleName
                    )
                    null
                }
            }
        }
    }

    /**
     * Creates a fresh adapter each time a category list arrives.
     */
    private fun prepareSupportSpinnerData(supportTypes: ArrayList<SupportType>) {
        val supportSpinnerAdapter = NatureOfProblemAdapter(
            requireContext(),
            supportTypes
        )
        try {
            // Attached before the adapter is set, so the spinner's own initial selection also
            // writes selectedSupportType. A category is therefore normally chosen without user
            // action.
            binding.problemsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    try {
                        // The guard covers a position outside supportTypes.
                        selectedSupportType = supportTypes[position]
                    } catch (e1: java.lang.Exception) {
                        e1.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            binding.problemsSpinner.adapter = supportSpinnerAdapter

            if (selectedSupportType != null) {
                for (supportType in supportTypes) {
                    // Compared by id, since the unwrapped argument is a separate instance from the
                    // list entries. There is no break, so with duplicate ids the last match is
                    // selected.
                    if (supportType.id == selectedSupportType!!.id) {
                        binding.problemsSpinner.setSelection(supportTypes.indexOf(supportType))
                    }
                }
            }
            // When opened for a transaction, preselect the dispute category
            if (type != null) {
                for (supportType in supportTypes) {
                    // Case-insensitive name match. It runs after the id preselection and overrides
                    // it. For example, a non-null type plus a supportType argument of another
                    // category ends on "Transaction Dispute" if the list has it. If the list lacks
                    // it, the id-based choice stays.
                    if (supportType.supportTypeName.equals("Transaction Dispute", true)) {
                        selectedSupportType = supportType
                        binding.problemsSpinner.setSelection(supportTypes.indexOf(supportType))
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun hideProgressDialog() {
        // Does nothing if no dialog was ever created. dismissAllowingStateLoss lets this run after
        // onSaveInstanceState without throwing.
        progressDialog?.dismissAllowingStateLoss()
    }
}
