/*
 * A fragment that reads a Parceler-wrapped Details argument on every resume and builds a three-tab
 * pager for deposits, loans and shares. It hands the same Details object to each tab fragment.
 * onCreateView creates an AccountInfoPresenter with the DAO session, the preferences and this
 * fragment as its view. Later presenter callbacks store loan, fixed-deposit and share responses in
 * fields. The argument must be supplied through newInstance, because onResume reads it back under
 * the same key.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentShareLoanNdDepositeContainerBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite.DepositFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.share.ShareInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ShareLoanNdDepositeContainer extends Fragment implements AccountInfoInteract.View {

    String TAG = "ShareLoanNdDepositeContainer";

    private FragmentShareLoanNdDepositeContainerBinding binding;
    /**
     * Created in onCreateView; setPresenter can replace it later.
     */
    AccountInfoInteract.Presenter presenter;

    Details customerAccountDetailsInfo;
    CustomerLoanInfoResponse customerLoanInfoResponse;
    CustomerFixedDepositInfoResponse fixedDepositInfoResponse;
    ShareInfoResponse infoResponse;

    /**
     * Set in onResume to the number of the last account in the list whose type is not loan.
     */
    String accountNumber;

    /**
     * The framework re-creates the fragment through this constructor and restores its arguments
     * bundle, which is why the data goes through newInstance.
     */
    public ShareLoanNdDepositeContainer() {
        // Required empty public constructor
    }

    public static ShareLoanNdDepositeContainer newInstance(Details details) {
        ShareLoanNdDepositeContainer fragment = new ShareLoanNdDepositeContainer();
        Bundle args = new Bundle();
        // The key "data" must match the key that onResume reads.
        args.putParcelable("data", Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentShareLoanNdDepositeContainerBinding.inflate(getLayoutInflater());
        DaoSession daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
       TmkSharedPreferences preferences = new TmkSharedPreferences(requireContext());
       // The presenter gets this fragment as its view, so its results come back through the
       // callbacks below.
       presenter = new AccountInfoPresenter(daoSession,preferences,this);
        return  binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the pager and its child fragments are rebuilt each time
        // the fragment returns to the foreground.
        if (getArguments() != null){
            if (getArguments().getParcelable("data") != null) {
                customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable("data"));

                if (customerAccountDetailsInfo != null) {
                    // Keeps the number of the last non-loan account
                    for (int i = 0; i < customerAccountDetailsInfo.getAccountDetail().size(); i++) {
                        // Account types are compared to "loan" without regard to case. With
                        // accounts Saving A1, Loan L1 and Current C2, accountNumber ends as C2.
                        if (!customerAccountDetailsInfo.getAccountDetail().get(i).getAccountType().equalsIgnoreCase("loan")) {
                            accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();

                        }
                    }
                    configureViewPagerAndTab();
                }
            }
        }
    }

    private void configureViewPagerAndTab() {
        // Both lists are filled in step, so each index holds a tab fragment and its title, in the
        // order deposit, loan, share.
        List<Fragment> tabFragments = new ArrayList<>();
        List<String> pagerTitleList = new ArrayList<>();

        tabFragments.add(DepositFragment.newInstance(customerAccountDetailsInfo));
        pagerTitleList.add(getString(R.string.saving_deposit));

        tabFragments.add(LoanInfoFragment.newInstance(customerAccountDetailsInfo));
        pagerTitleList.add(getString(R.string.loan));

        tabFragments.add(ShareInfoFragment.newInstance(customerAccountDetailsInfo));
        pagerTitleList.add(getString(R.string.share));

        // The child fragment manager makes this fragment the owner of the tab fragments, so they
        // follow its lifecycle.
        CustomerDetailAdapter customerDetailAdapter = new CustomerDetailAdapter(getChildFragmentManager()
                , tabFragments, pagerTitleList);

       binding.viewPager.setAdapter(customerDetailAdapter);
       // A limit of 5 is more than the three tabs, so all pages stay alive while the user switches
       // between them.
       binding.viewPager.setOffscreenPageLimit(5);
       // The tab strip takes its tabs and their titles from the pager's adapter.
       binding.tabLayout.setupWithViewPager(binding.viewPager);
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
    public void showProgress(String message, String title) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse) {
        // Each of these presenter callbacks keeps the latest response in a field, replacing any
        // earlier one.
        this.customerLoanInfoResponse = customerLoanInfoResponse;
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {
        this.fixedDepositInfoResponse = customerFixedDepositInfoResponse;
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse shareInfoResponse) {
        this.infoResponse = shareInfoResponse;
    }

    @Override
    public void onAccessTokenExpire(boolean isAccessToken) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showErrorMsg(String errorMsg, String type) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenFailed) {

    }
}
