/*
 * Shows the customer's loans as a list and opens the due-payment screen for a chosen loan.
 * newInstance wraps the account details into the arguments. onCreate unwraps them, takes the
 * primary account's number and holder name, and builds the presenter. onCreateView inflates the
 * layout, sets up an adapter from any loans already held, and asks the presenter for loan info
 * with the account number and stored MPIN. The presenter answers through getCustomerLoanInfo,
 * which installs a new adapter over the response list and routes payment taps to
 * LoanDuePaymentActivity.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.loan;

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
import com.nornerix.microbanking.databinding.FragmentLoanInfoBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LoanInfoFragment extends Fragment implements AccountInfoInteract.View {


    /**
     * Bundle key shared by newInstance and onCreate for the wrapped account details.
     */
    private static final String ARG_PARAM1 = "param1";

    Details customerAccountDetailsInfo;
    AccountInfoInteract.Presenter presenter;
    CustomProgressDialogFragment customProgressDialogFragment;
    String accountNumber;
    /**
     * Starts as an empty list, so the check in onCreateView finds no entries unless the list has
     * been filled.
     */
    List<CustomerLoanInfoDetails> loanInfoDetailsList = new ArrayList<>();
    private FragmentLoanInfoBinding binding;
    private TmkSharedPreferences tmkSharedPreferences;
    /**
     * Empty string until an account flagged primary supplies a holder name.
     */
    String accountHolderName = "";

    public LoanInfoFragment() {
        // Required empty public constructor
    }


    /**
     * Wraps the details with Parceler so they stay in the arguments when the framework re-creates
     * the fragment.
     */
    public static LoanInfoFragment newInstance(Details customerAccountDetailsInfo) {
        LoanInfoFragment fragment = new LoanInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(customerAccountDetailsInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAO session is needed only to build the presenter, so here it stays a local variable
        // rather than a field.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        presenter = new AccountInfoPresenter(daoSession, tmkSharedPreferences, this);
        if (getArguments() != null) {
            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            if (customerAccountDetailsInfo != null) {
                // Keeps the last account whose primary flag equals "true" ignoring case, since the
                // loop never breaks. For flags ["true", "false", "True"], the third account's
                // number and name are used. If none match, accountNumber stays null.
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
        binding = FragmentLoanInfoBinding.inflate(getLayoutInflater());
        // Builds an adapter only when the held list has entries. This adapter gets no payment
        // listener; getCustomerLoanInfo replaces it when a response with details arrives.
        if (loanInfoDetailsList != null && loanInfoDetailsList.size() > 0) {
            LoanInfoAdapter loanInfoAdapter = new LoanInfoAdapter(loanInfoDetailsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.loanInfoRV.setLayoutManager(linearLayoutManager);
            binding.loanInfoRV.setAdapter(loanInfoAdapter);
        }
        // Called after the binding exists because getCustomerLoanInfo writes into
        // binding.loanInfoRV.
        presenter.getCustomerLoanInfo(accountNumber, tmkSharedPreferences.getMpin());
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
        if (customProgressDialogFragment == null) {
            // requireActivity throws if the fragment is detached, where getActivity would return
            // null. The dialog is created only if none is held.
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) requireActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // Closes the dialog even if the activity state is already saved, where a plain dismiss
            // would throw.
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

    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse response) {
        // A null response or a null detail list leaves whatever adapter is already set.
        if (response != null && response.getDetails() != null) {
            // The response list is shown in the order received, with none of the sorting the
            // deposit list applies.
            LoanInfoAdapter loanInfoAdapter = new LoanInfoAdapter(response.getDetails());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.loanInfoRV.setLayoutManager(linearLayoutManager);
            binding.loanInfoRV.setAdapter(loanInfoAdapter);
            // Sends the tapped loan under dueLoanPaymentAmount and the full account details under
            // customerAccountDetailsInfo. The where extra is set to loanpay, the value that tells
            // this launch apart from the deposit list's depositPay.
            loanInfoAdapter.setOnDueLoanPaymentCLick(new LoanInfoAdapter.DueLoanPaymentCLick() {
                @Override
                public void onClick(CustomerLoanInfoDetails specificLoanInfoDetails) {
                    Bundle args = new Bundle();
                    args.putParcelable("dueLoanPaymentAmount", Parcels.wrap(specificLoanInfoDetails));
                    args.putParcelable("customerAccountDetailsInfo", Parcels.wrap(customerAccountDetailsInfo));
                    Intent intent = new Intent(getContext(), LoanDuePaymentActivity.class);
                    intent.putExtra("where", "loanpay");
                    intent.putExtra("accountHolderName", accountHolderName);
                    intent.putExtras(args);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse response) {

    }
}
