/*
 * Shows a list of deposit options in a bottom sheet and reports the picked one through a view
 * model shared with the host activity. newInstance stores the list, wrapped with Parceler, in the
 * fragment arguments under "optionList", and onViewCreated reads it back under that same key.
 * onViewCreated then fills the RecyclerView through AddDepositOptionAdapter and registers a click
 * listener on it. onCreateView must run first because it sets the binding that onViewCreated uses.
 * A click passes the option to OptionSharedViewModel.onDepositOptionSelected and then dismisses
 * the sheet.
 */
package com.nornerix.microbanking.add_deposit

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornerix.microbanking.R
import com.nornerix.microbanking.add_deposit.adapter.AddDepositOptionAdapter
import com.nornerix.microbanking.add_deposit.interfaces.AddDepositOptionSelector
import com.nornerix.microbanking.add_deposit.sharedVM.OptionSharedViewModel
import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu
import com.nornerix.microbanking.databinding.FragmentAddDepositOptionsViewBinding
import org.parceler.Parcels

class AddDepositOptionsView : BottomSheetDialogFragment() {
    lateinit var binding: FragmentAddDepositOptionsViewBinding
    var optionList = arrayListOf<FundTransferMenu>()
    var addDepositOptionSelector:AddDepositOptionSelector?=null
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it is the same instance the
     * host activity and its other fragments get.
     */
    lateinit var optionSelectionSVM:OptionSharedViewModel

    companion object {
        const val TAG = "ModalBottomSheetDialog"

        @JvmStatic
        fun newInstance(menuList: ArrayList<FundTransferMenu>): AddDepositOptionsView =
            AddDepositOptionsView().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onViewCreated; Parcels.wrap lets the
                    // FundTransferMenu list travel inside a Bundle.
                    putParcelable("optionList", Parcels.wrap(menuList))
                }
            }
    }


    /**
     * Inflates with attachToRoot false and returns the root for the dialog to host; the binding
     * kept here is what onViewCreated later reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_deposit_options_view,
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the Material library's id for the sheet container; if it is
            // not found, the sheet keeps its default state.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionSelectionSVM = ViewModelProvider(requireActivity()).get(OptionSharedViewModel::class.java)
        arguments?.let {
            try {
                optionList = Parcels.unwrap(it.getParcelable<Parcelable>("optionList"))
                // With an empty list no layout manager or adapter is set, so the sheet shows no
                // rows.
                if (optionList.isNotEmpty()) {
                    val optionAdapter = AddDepositOptionAdapter(optionList)
                    binding.optionRecyclerView.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.optionRecyclerView.adapter = optionAdapter
                    optionAdapter.setOnItemClickListener(object :
                        AddDepositOptionAdapter.ClickListener {
                        override fun onItemClick(option: FundTransferMenu, position: Int) {
                            try {
                                optionSelectionSVM.onDepositOptionSelected(option)
                                // Dismisses only after the view model has taken the option; if
                                // that call throws, the exception is printed and the sheet stays
                                // open.
                                this@AddDepositOptionsView.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                // Any failure while reading the arguments or setting up the list is printed and
                // swallowed, so the sheet can stay open with no rows.
                e.printStackTrace()
            }

        }


    }
}
