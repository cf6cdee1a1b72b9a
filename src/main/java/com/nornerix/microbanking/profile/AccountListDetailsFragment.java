/*
 * Lists the customer's accounts and copies the bank's interest-rate display setting into a static
 * flag. onCreate builds the presenter from the application's DAO session and a preferences
 * wrapper. The presenter field stays null until that construction hands the presenter back, so it
 * must happen before onCreateView uses it, and the fragment lifecycle runs onCreate first.
 * onCreateView then asks for customer and bank details, and the answers arrive in
 * onAccountDetailsFetchSuccess and setUpBankDetails. onResume asks for customer details again, so
 * the list is rebuilt each time the screen returns.
 */
package com.nornerix.microbanking.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.adapter.AccountListAdapter;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.model.ProfileImageUploadResponse;
import com.nornerix.microbanking.profile.mvp.AccountDetailsInteract;
import com.nornerix.microbanking.profile.mvp.AccountDetailsPresenterImpl;
import com.nornerix.microbanking.utility.Constant;

public class AccountListDetailsFragment extends Fragment implements AccountDetailsInteract.View {

    RecyclerView accountListRV;
    AccountListAdapter accountListAdapter;
    AccountDetailsInteract.Presenter presenter;
    TmkSharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application object to be MoboScanApplication; any other
        // class throws ClassCastException here.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        sharedPreferences = new TmkSharedPreferences(getContext());
        // The presenter registers itself through setPresenter
        new AccountDetailsPresenterImpl(daoSession, sharedPreferences, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list_details, container, false);
        initView(view);
        // Because onResume also calls getCustomerDetails, the first display issues this request
        // twice.
        presenter.getCustomerDetails();
        presenter.getBankDetails(Constant.CLIENT_ID);
        return view;
    }

    private void initView(View view) {
        accountListRV = view.findViewById(R.id.accountListRV);
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.getCustomerDetails();
    }

    @Override
    public void setPresenter(AccountDetailsInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This and the other empty callbacks ignore the presenter's progress, error, upload and
     * token-failure reports, so none of them change this screen.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onProfileImageUploadSuccess(ProfileImageUploadResponse responseBody) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void onAccountDetailsFetchSuccess(Details details) {
        if (details != null) {
            // Each success builds a new adapter and layout manager, replacing whatever the list
            // held; a null result leaves the previous list on screen.
            accountListAdapter = new AccountListAdapter(getContext(), details.getAccountDetail());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            accountListRV.setLayoutManager(linearLayoutManager);
            accountListRV.setAdapter(accountListAdapter);
        }

    }

    @Override
    public void setUpBankDetails(BankDetails bankDetails) {
        if (bankDetails != null) {
            // The flag lives in a static field, so it outlasts this fragment, and a null result
            // keeps its earlier value.
            Constant.SHOW_INTEREST_RATE = bankDetails.getShowInterestRate();
        }

    }

    @Override
    public void accessTokenFailed(boolean statusCode) {

    }
}
