/*
 * Displays a searchable list of strings from the merchant registration response and returns the
 * tapped entry to the calling screen as an activity result. The intent extras decide which list is
 * shown. When requestItemClick is set, the request-for list is shown and the choice is returned
 * under "merchantItems". Otherwise, when businessRequest is set, the business-type list is shown
 * and the choice is returned under "businessItem". onCreate reads the extras, builds the view
 * model, starts the fetch and then attaches the observer, which drives the progress dialog, error
 * handling, re-login and list rendering.
 */
package com.nornerix.microbanking.becomeMerchant

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.becomeMerchant.adapter.BecomeMerchantAdapter
import com.nornerix.microbanking.becomeMerchant.adapter.CallbackItems
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantRepository
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantVMFactory
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantViewModel
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantRegistrationDetailList
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantRegistrationListResponse
import com.nornerix.microbanking.databinding.ActivityMerchantListViewBinding
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility

class MerchantListViewActivity : BaseActivity() {
    private val TAG = "MerchantListViewActivi"
    private var progressDialog: CustomProgressDialogFragment? = null
    private lateinit var becomeAMerchantVMFactory: BecomeAMerchantVMFactory
    private lateinit var becomeAMerchantViewModel: BecomeAMerchantViewModel
    private lateinit var binding: ActivityMerchantListViewBinding
    /**
     * requestItem is checked before businessRequest, so it wins when both are true. When neither
     * is true, no list is ever rendered.
     */
    private var requestItem = false
    private var requestForListItems : List<String> = emptyList()
    private var businessRequest = false
    private var businessForListItems : List<String> = emptyList()
    private var titleName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMerchantListViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras, both flags stay false and the title stays empty. When extras are present
        // they must carry titleName, because the !! throws if it is absent.
        if (intent.extras !=null){
            requestItem = intent.extras!!.getBoolean("requestItemClick")
            businessRequest = intent.extras!!.getBoolean("businessRequest")
            titleName = intent.extras!!.getString("titleName")!!
        }
        binding.toolbarID.findViewById<TextView>(R.id.titleName).text = titleName

        becomeAMerchantVMFactory = BecomeAMerchantVMFactory(BecomeAMerchantRepository())
        becomeAMerchantViewModel = ViewModelProvider(this, becomeAMerchantVMFactory).get(BecomeAMerchantViewModel::class.java)
        // The fetch starts here, before initObserver registers the observer that renders its
        // result.
        becomeAMerchantViewModel.getMerchantRegistrationList()

        listener()
        initObserver()
    }

    private fun initObserver() {
        becomeAMerchantViewModel.merchantRegistrationResponse.observe(this){responseWrapper ->
            if (responseWrapper is ResponseWrapper.Loading){
                // The first Loading state creates the dialog through Utility. Later Loading states
                // re-show that same instance with an empty tag.
                if (progressDialog==null){
                    progressDialog= Utility.showCustomDialog(this)
                }else{
                    progressDialog!!.show(
                        supportFragmentManager,
                        ""
                    )
                }
            }else if (responseWrapper is ResponseWrapper.Success){
                hideProgressDialog()
                val response = responseWrapper.data
                // A null data body gives a null list, and merchantListItemsView then changes
                // nothing, so the layout stays as it was inflated.
                val responseList = response?.merchantRegistrationList
                merchantListItemsView(responseList)
            }else if (responseWrapper is ResponseWrapper.Error){
                hideProgressDialog()
                Utility.showErrorDialog(this, getString(R.string.error), responseWrapper.message.toString())
            }
            else if (responseWrapper is ResponseWrapper.AccessTokenExpired) {
                hideProgressDialog()
                // On an expired token the re-login view is shown. Its callback opens the lock
                // screen and passes this activity's simple class name.
                Utility.showReLoginView(this) {
                    showLockScreen(
                        this@MerchantListViewActivity::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * Each Success rebuilds the adapter and layout manager for the chosen list. An empty list
     * hides the RecyclerView and shows noDataLayout instead.
     */
    private fun merchantListItemsView(merchantListItems: MerchantRegistrationDetailList?) {
        if (merchantListItems!=null && requestItem) {
            // In request mode, requestForList must be non-null, because the !! throws on null.
            requestForListItems = merchantListItems.requestForList!!
            if (requestForListItems.isNotEmpty()){
                binding.merchantRequestRV.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                val merchantAdapter = BecomeMerchantAdapter(requestForListItems)
                val linearLayoutManager = LinearLayoutManager(this@MerchantListViewActivity, RecyclerView.VERTICAL, false)
                binding.merchantRequestRV.layoutManager = linearLayoutManager
                binding.merchantRequestRV.adapter = merchantAdapter
                // Tapping a row puts the row's string into a result intent with RESULT_OK and
                // closes the screen. The position argument is not used.
                merchantAdapter.setOnClickItems(object : CallbackItems{
                    override fun itemOnClick(merchantItems: String, position: Int) {
                        val intent = Intent()
                        intent.putExtra("merchantItems", merchantItems)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
                // Filtering works on the full requestForListItems, so clearing the search always
                // restores every entry.
                searchTextOnMerchant(requestForListItems, merchantAdapter)
            }else{
                binding.merchantRequestRV.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
            }
        }else if (merchantListItems !=null && businessRequest){
            // In business mode, businessTypeList must be non-null for the same reason.
            businessForListItems = merchantListItems.businessTypeList!!
            if (businessForListItems.isNotEmpty()){
                binding.merchantRequestRV.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                val merchantAdapter = BecomeMerchantAdapter(businessForListItems)
                val linearLayoutManager = LinearLayoutManager(this@MerchantListViewActivity, RecyclerView.VERTICAL, false)
                binding.merchantRequestRV.layoutManager = linearLayoutManager
                binding.merchantRequestRV.adapter = merchantAdapter
                merchantAdapter.setOnClickItems(object : CallbackItems{
                    override fun itemOnClick(merchantItems: String, position: Int) {
                        val intent = Intent()
                        // A business selection is returned under a different key than a request
                        // selection, so the caller can tell which list was used.
                        intent.putExtra("businessItem", merchantItems)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
                searchTextOnMerchant(businessForListItems, merchantAdapter)
            }else{
                binding.merchantRequestRV.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
            }
        }//end of else if
    }

    /**
     * The search box filters listItems with a case-insensitive substring match and pushes the
     * result into the shared adapter.
     */
    private fun searchTextOnMerchant(
        listItems: List<String>,
        becomeMerchantAdapter: BecomeMerchantAdapter
    ) {
        binding.searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               // A query that is empty or only whitespace counts as no query and falls through to
               // showing the whole list.
               if (s.isNotEmpty() && s.toString().trim().isNotEmpty()){
                  val newList = mutableListOf<String>()
                   // The query is lowercased but not trimmed. For example, "dep" matches "Cash
                   // Deposit", but " dep" with a leading space does not match "Deposit".
                   val searchQuery = binding.searchView.text.toString().lowercase()
                   for (item in listItems){
                       val lowerItem = item.lowercase()
                       if (lowerItem.contains(searchQuery)){
                           newList.add(item)
                       }
                   }
                   // When nothing matches, only the visibility changes. The adapter keeps its
                   // previous contents hidden behind noDataLayout until the next match or a
                   // cleared query.
                   if (newList.isNotEmpty()){
                       binding.merchantRequestRV.visibility = View.VISIBLE
                       binding.noDataLayout.visibility = View.GONE
                       becomeMerchantAdapter.updateList(newList)
                   }else{
                       binding.merchantRequestRV.visibility = View.GONE
                       binding.noDataLayout.visibility = View.VISIBLE
                   }
               }else{
                   binding.merchantRequestRV.visibility = View.VISIBLE
                   binding.noDataLayout.visibility = View.GONE
                   // The unfiltered list is passed back to the adapter, undoing any earlier
                   // filter.
                   becomeMerchantAdapter.updateList(listItems)
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun listener() {
        // Going back finishes without calling setResult, so the caller receives RESULT_CANCELED
        // and no selected item.
        binding.toolbarID.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

    }
    private fun hideProgressDialog() {
        // The safe call covers the case where no Loading state ever arrived and so no dialog
        // exists. dismissAllowingStateLoss lets the dismiss go through even after the activity has
        // saved its state.
        progressDialog?.dismissAllowingStateLoss()
    }

}
