/*
 * Shows the share details for one account number taken from the customer's Details. onCreate
 * builds the presenter and picks the account marked primary. onCreateView inflates the list and
 * asks the presenter for share info with that account number and the stored MPIN. The presenter
 * answers through getCustomerShareInfo, which fills the list. The fragment implements the whole
 * AccountInfoInteract.View, but only the share, progress and presenter methods do anything here.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.adapter.TransactionAmountDetailAdapter;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.LinkedHashMap;

import org.parceler.Parcels;

/**
 * The customer's shareholding, fetched for the primary account of the Details passed in.
 */
public class ShareInfoFragment extends Fragment implements AccountInfoInteract.View {

    /**
     * Bundle key under which newInstance stores the wrapped Details.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Set in onCreate; setPresenter may replace it.
     */
    private AccountInfoInteract.Presenter presenter;
    private TmkSharedPreferences tmkSharedPreferences;
    private CustomProgressDialogFragment customProgressDialogFragment;
    private RecyclerView shareInfoRV;
    /**
     * Stays null when no account is marked primary, and that null is then what goes to the
     * presenter.
     */
    private String accountNumber;

    public static ShareInfoFragment newInstance(Details customerAccountDetailsInfo) {
        ShareInfoFragment fragment = new ShareInfoFragment();
        Bundle args = new Bundle();
        // The Details is wrapped by Parceler, so it must be unwrapped the same way, as onCreate
        // does.
        args.putParcelable(ARG_PARAM1, Parcels.wrap(customerAccountDetailsInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaoSession daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(requireContext());
        presenter = new AccountInfoPresenter(daoSession, tmkSharedPreferences, this);
        // Missing arguments give null details, which leaves accountNumber unset.
        Details details = getArguments() == null ? null : Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
        if (details != null) {
            for (AccountDetail accountDetail : details.getAccountDetail()) {
                // Every account is checked, so if several are marked primary, the last one wins.
                if ("true".equalsIgnoreCase(accountDetail.getPrimary())) {
                    accountNumber = accountDetail.getAccountNumber();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_info, container, false);
        shareInfoRV = view.findViewById(R.id.shareInfoRV);
        // Runs each time the view is created, so returning to this tab after its view was
        // destroyed sends the request again. The presenter is already set here because onCreate
        // always runs before onCreateView.
        presenter.getCustomerShareInfo(accountNumber, tmkSharedPreferences.getMpin());
        return view;
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse response) {
        // With no response or no details, nothing is set and the list stays empty.
        if (response != null && response.getDetails() != null) {
            ShareInfoResponse.Details share = response.getDetails();
            // This prefix, followed by a space, is placed before each amount.
            String currency = getString(R.string.currencyTypes) + " ";
            // LinkedHashMap keeps insertion order, so the rows appear as holder number, number of
            // shares, share amount and dividend.
            LinkedHashMap<String, String> rows = new LinkedHashMap<>();
            rows.put(getString(R.string.share_holder_number), share.getShareHolderNumber());
            rows.put(getString(R.string.number_of_shares), share.getNumberOfShares());
            rows.put(getString(R.string.share_amount), currency + Utility.formatDecimalNumber(share.getShareAmount()));
            rows.put(getString(R.string.dividend), currency + Utility.formatDecimalNumber(share.getDividend()));
            shareInfoRV.setLayoutManager(new LinearLayoutManager(getContext()));
            shareInfoRV.setAdapter(new TransactionAmountDetailAdapter(rows));
        }
    }

    @Override
    public void showProgress(String title, String message) {
        // Only the first call creates a dialog; later calls do nothing while the field holds one.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) requireActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss avoids an exception when the answer arrives after the
            // fragment's state was saved.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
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
    public void clearFields() {
    }

    /**
     * Errors, token expiry and the loan and deposit answers are left empty, so such outcomes show
     * nothing on this tab.
     */
    @Override
    public void showErrorMsg(String title, String message) {
    }

    @Override
    public void showSuccessSms(String msg) {
    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenFailed) {
    }

    @Override
    public void onAccessTokenExpire(boolean isAccessToken) {
    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse) {
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {
    }
}
