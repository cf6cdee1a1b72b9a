/*
 * Shows the customer's deposit accounts as a list and opens the payment screen for recurring ones.
 * newInstance wraps the account details into the fragment arguments. onCreate unwraps them, picks
 * out the primary account number and holder name, and builds the presenter. onCreateView inflates
 * the layout and asks the presenter for deposit details, using that number and the stored MPIN.
 * The presenter answers through getFixedDepositDetailInfo, which sorts the list, binds it to the
 * RecyclerView and wires each row's pay button to start LoanDuePaymentActivity.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.databinding.FragmentDepositBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public class DepositFragment extends Fragment implements AccountInfoInteract.View {


    /**
     * Bundle key under which newInstance stores the wrapped account details and onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private TmkSharedPreferences tmkSharedPreferences;

    private String TAG = DepositFragment.this.getClass().getSimpleName();
    Details customerAccountDetailsInfo;
    AccountInfoInteract.Presenter presenter;
    CustomProgressDialogFragment customProgressDialogFragment;
    private DaoSession daoSession;
    String accountNumber;
    private FragmentDepositBinding binding;
    /**
     * Starts as an empty string and changes only when an account flagged primary supplies a holder
     * name.
     */
    String accountHolderName = "";


    public DepositFragment() {
        // Required empty public constructor
    }


    /**
     * Wraps the details with Parceler so they fit into the fragment arguments, which the framework
     * keeps when it re-creates the fragment. Build the fragment here rather than through the bare
     * constructor so the arguments are present.
     */
    public static DepositFragment newInstance(Details customerAccountDetailsInfo) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(customerAccountDetailsInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before any view exists, from the application's DAO session
        // and a preferences wrapper, with this fragment as its view.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        presenter = new AccountInfoPresenter(daoSession, tmkSharedPreferences, this);
        if (getArguments() != null) {
            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            if (customerAccountDetailsInfo != null) {
                // Scans every account and keeps the one whose primary flag reads "true" in any
                // case. The loop does not stop early, so if two are flagged the later one wins:
                // for flags ["false", "TRUE"] the second account's number and name are kept. With
                // no flagged account, accountNumber stays null and the name stays empty.
                for (int i = 0; i < customerAccountDetailsInfo.getAccountDetail().size(); i++) {
                    if (customerAccountDetailsInfo.getAccountDetail().get(i).getPrimary().equalsIgnoreCase("true")) {
                        accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();
                        accountHolderName = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountHolderName();
                    }

                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentDepositBinding.inflate(getLayoutInflater());
        // The request goes out only after binding is set, because getFixedDepositDetailInfo writes
        // its adapter into binding.depositAmountRV.
        presenter.getFixedDepositDetailsInfo(accountNumber, tmkSharedPreferences.getMpin());
        return binding.getRoot();
    }

    @Override
    public void accessTokenFailed(boolean val) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void setPresenter(AccountInfoInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Creates the dialog only when none is held, so repeated calls do not stack dialogs.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void onAccessTokenExpire(boolean val) {

    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse response) {
        // A null response or a null detail list leaves the RecyclerView as it was.
        if (response != null && response.getDetails() != null) {
            List<CustomerFixedDepositDetails> customerFixedDepositDetails = response.getDetails();
            // Sorts the response list in place by product type, in descending order because p2 is
            // compared to p1. For the types "fixed" and "recurring", the recurring entries come
            // first. String.compareTo is case-sensitive, so upper-case types sort after lower-case
            // ones here.
            Collections.sort(customerFixedDepositDetails, (p1, p2) -> p2.getProductType().compareTo(p1.getProductType()));
            FixedDepositAdapter fixedDepositAdapter = new FixedDepositAdapter(customerFixedDepositDetails);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.depositAmountRV.setLayoutManager(linearLayoutManager);
            binding.depositAmountRV.setAdapter(fixedDepositAdapter);
            // Only rows whose product type is recurring show the pay button, so this callback
            // fires for those deposits only. It passes the chosen deposit and the whole account
            // details to LoanDuePaymentActivity with where set to depositPay; the loan list
            // launches the same activity with loanpay.
            fixedDepositAdapter.setDepositClickEvent((specificDepositDetails) -> {
                Bundle args = new Bundle();
                args.putParcelable("depositInfoDetails", Parcels.wrap(specificDepositDetails));
                args.putParcelable("customerAccountDetailsInfo", Parcels.wrap(customerAccountDetailsInfo));
                Intent intent = new Intent(requireContext(), LoanDuePaymentActivity.class);
                intent.putExtra("where", "depositPay");
                intent.putExtra("accountHolderName", accountHolderName);
                intent.putExtras(args);
                startActivity(intent);

            });
        }

    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse response) {

    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse response) {

    }
}
