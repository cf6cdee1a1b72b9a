/*
 * Fragment that displays one bank transfer's payment details through data binding. The factory
 * stores the model as a JSON string in the arguments, and onCreate parses it back into a
 * PaymentDetailsModel. onCreateView then binds that model and, for cooperative payments, changes
 * the bank name heading.
 */
package com.nornerix.microbanking.transactiondetails.fragments.banktransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.microbanking.databinding.FragmentBlankTransferFragmentsDetailsBinding;

public class BlankTransferFragmentsDetails extends Fragment {
    PaymentDetailsModel paymentDetailsModel;
    FragmentBlankTransferFragmentsDetailsBinding binding;

    /**
     * Stores the raw JSON under the "data" key so the fragment can be recreated from its
     * arguments.
     */
    public static BlankTransferFragmentsDetails newInstance(String model) {
        BlankTransferFragmentsDetails fragment = new BlankTransferFragmentsDetails();
        Bundle args = new Bundle();
        args.putString("data", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson parses the JSON once per creation, and the layout in onCreateView binds to the
        // result.
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            paymentDetailsModel = new Gson().fromJson(data, PaymentDetailsModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blank_transfer_fragments_details, container, false);
        binding.setPaymentdetailModel(paymentDetailsModel);
        // For a cooperative payment the heading reads as a cooperative name, and otherwise the
        // layout's default bank title stays.
        if (paymentDetailsModel.isCoop()) binding.tvCustomerBankNameTitle.setText(getString(R.string.cooperative_name));
        return binding.getRoot();
    }
}
