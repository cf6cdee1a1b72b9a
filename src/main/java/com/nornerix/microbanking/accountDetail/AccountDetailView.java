/*
 * Shows one account in a header: its main code, available balance and a primary badge. A spinner
 * switches between accounts and a button masks the figures. The presenter is created in onCreate
 * and asked for accounts in onViewCreated. setUpAccount receives the list, sorts it, drops loan
 * accounts, fills the spinner and picks the primary account. The numbers and balances shown come
 * from the user details JSON in shared preferences, matched by account number. The current choice
 * is published to an activity-scoped AccountDetailSVM, and the mask flag persists in shared
 * preferences.
 */
package com.nornerix.microbanking.accountDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.mvp.AccountContract;
import com.nornerix.microbanking.accountDetail.mvp.AccountPresenter;
import com.nornerix.microbanking.databinding.FragmentAccountDetailViewBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.AnimationUtilities;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountDetailView extends Fragment implements AccountContract.View {

    String TAG = "AccountDetailView";
    FragmentAccountDetailViewBinding binding;
    TmkSharedPreferences sharedPreferences;
    /**
     * Parsed once in onCreate, so balances shown stay as they were at creation, even if the stored
     * JSON changes later.
     */
    Details userDetails;

    private DaoSession daoSession;
    private AccountContract.Presenter presenter;
    /**
     * accountDetails holds the non-loan accounts in spinner order. accountDetailMap maps id to
     * account. mainCodeMap maps id to the main code, and its values become the spinner entries.
     */
    private final List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Insertion order keeps the spinner entries in the sorted order. If two accounts share an id,
     * the later one replaces the value but keeps the first one's slot, so accountDetails and the
     * spinner could then differ.
     */
    private Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    private Map<Long, String> mainCodeMap = new LinkedHashMap<>();
    private AccountDetail selectedAccount;
    private AccountDetail sortedAccounts;
    private AccountDetailSVM accountDetailSVM;

    public static AccountDetailView newInstance() {
        return new AccountDetailView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = new TmkSharedPreferences(requireContext());
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        presenter = new AccountPresenter(this, daoSession, sharedPreferences);
        userDetails = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_account_detail_view, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getAccount();
        // Scoped to the activity, so other fragments of the same activity read the same selected
        // account. It is only used inside the spinner callback.
        accountDetailSVM = new ViewModelProvider(requireActivity()).get(AccountDetailSVM.class);
        initClickListeners();
    }

    private void initClickListeners() {
        // Flips the persisted flag and redraws at once, so the choice survives leaving the screen.
        binding.accountHideShoWBtn.setOnClickListener(view -> {
            boolean isAccountNumberMasked = sharedPreferences.isMaskAccountDetail();
            sharedPreferences.setMaskAccountDetail(!isAccountNumberMasked);
            setAccountData();
        });

        // A tap on the number text or on the arrow icon opens the spinner's dropdown, since both
        // call performClick on it.
        binding.accountNumberTV.setOnClickListener(view -> {
            binding.accountSpinner.performClick();
        });

        binding.spinnerIV.setOnClickListener(view -> {
            binding.accountSpinner.performClick();
        });
    }



    /**
     * When masked, fixed placeholders replace the number and balance, and the badge keeps its last
     * visibility. When unmasked, the selected account is looked up by account number in
     * userDetails. With no match or no selection, the views keep their previous text. The balance
     * animation plays on every call.
     */
    private void setAccountData() {

        boolean isAccountNumberMasked = sharedPreferences.isMaskAccountDetail();
        binding.accountHideShoWBtn.setImageResource(isAccountNumberMasked ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        if (isAccountNumberMasked) {
            binding.accountNumberTV.setText("XXXX XXXX XXXX XXXX");
            binding.balanceTV.setText("XXXX.XX");
        } else if (selectedAccount != null) {
            for (com.nornerix.microbanking.profile.model.AccountDetail detail : userDetails.getAccountDetail()) {
                if (detail != null && selectedAccount.getAccountNumber().equals(detail.getAccountNumber())) {
                    binding.accountNumberTV.setText(detail.getMainCode());
                    // For example, an available balance of 1500.00 is shown as "NPR.1500.00".
                    binding.balanceTV.setText("NPR." + detail.getAvailableBalance());
                    if (detail.getPrimary().equalsIgnoreCase("true")) {
                        binding.accountTypeTV.setText(getString(R.string.primary));
                        binding.accountTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.accountTypeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        AnimationUtilities.setAnimation(requireContext(), binding.balanceTV, R.anim.scale_from_corner);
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
    public void showSuccessSms(String message) {

    }

    @Override
    public void showErrorMsg(String status, String message) {

    }

    @Override
    public void accessTokenFailed(boolean status) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setUpAccount(ArrayList<AccountDetail> accountList) {

        // The lists are cleared first, so a repeated delivery replaces the accounts instead of
        // adding to them.
        accountDetails.clear();
        mainCodeMap.clear();
        accountDetailMap.clear();
        int primaryPos = 0;
        // Sorts the primary flag string in descending order, ignoring case. "true" comes after
        // "false", so primary accounts move to the front, and the sort is stable for the rest. The
        // caller's list is reordered in place.
        Collections.sort(accountList, new Comparator<AccountDetail>() {
            @Override
            public int compare(AccountDetail o1, AccountDetail o2) {
                return o2.getPrimary().compareToIgnoreCase(o1.getPrimary());
            }
        });

        for (AccountDetail accountDetail : accountList) {
            // Loan accounts stay out of the spinner and maps, and cannot become selectedAccount.
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                //we need non loan account
                accountDetailMap.put(accountDetail.getId(), accountDetail);
                mainCodeMap.put(accountDetail.getId(), accountDetail.getMainCode());
                accountDetails.add(accountDetail);
            }

            if (accountDetail.getPrimary().equalsIgnoreCase("true") && !accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                selectedAccount = accountDetail;
                // primaryPos indexes the spinner's accounts, loan accounts excluded. If several
                // accounts are primary, the last one wins.
                primaryPos = accountDetails.indexOf(accountDetail);
            }
        }

        // Runs before the spinner exists, so the primary account shows at once. If no non-loan
        // account is primary, selectedAccount keeps its earlier value, which is null on the first
        // delivery.
        setAccountData();

        // Any exception while building the spinner is printed and swallowed. In that case the
        // spinner may be left without a selection listener.
        try {

            //setup account list
            Utility.setValueToSpinner(requireActivity(), binding.accountSpinner,
                    mainCodeMap.values().toArray(new String[mainCodeMap.size()]), "" + primaryPos);
            // Android spinners also report their initial selection, so this usually runs once
            // after setup too. It republishes the shown account to the shared view model.
            binding.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The spinner text is turned into an id through mainCodeMap, then into
                    // the account through accountDetailMap.
                    selectedAccount = accountDetailMap.get(
                            Utility.getKey(mainCodeMap,
                                    Utility.getValueFromSpinner(binding.accountSpinner)));
                    binding.accountNumberTV.setText(selectedAccount.getMainCode());
                    // Pushes the choice to the activity-wide view model before the header is
                    // redrawn.
                    accountDetailSVM.setSelectedAccount(selectedAccount);
                    setAccountData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {

    }
}
