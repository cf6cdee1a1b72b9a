/*
 * Shows one account's card with its balance, account number, accrued interest and type, built from
 * a NewAccountListClass that arrives in the fragment arguments through Parceler. A
 * shared-preferences flag decides whether these figures are shown or replaced by placeholder text,
 * and tapping the eye icon flips that flag and redraws. setUserData runs once arguments are
 * unwrapped and again on every resume, so a mask change made elsewhere is visible when the
 * fragment comes back. Tapping the card publishes the account detail to the activity-scoped
 * ProfileSelectionSVM, and the deposit area opens AddDepositActivity.
 */
package com.nornerix.microbanking.main.home.homeAccountList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.add_deposit.AddDepositActivity;
import com.nornerix.microbanking.databinding.FragmentUserAccountBinding;
import com.nornerix.microbanking.interfaces.EventCallback;
import com.nornerix.microbanking.main.home.model.ProfileSelectionSVM;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AnimationUtilities;

import org.parceler.Parcels;

public class UserAccountFragment extends Fragment{
    private FragmentUserAccountBinding binding;
    /**
     * Bundle key shared by newInstance, which writes it, and onViewCreated, which reads it back.
     */
    static String ARG_ACCOUNT_DETAIL = "ARG_ACCOUNT_DETAIL";
    TmkSharedPreferences preferences;

    NewAccountListClass accountObj;

    /**
     * Wraps the account with Parceler so it fits in a Bundle; onViewCreated unwraps it with
     * Parcels.unwrap under the same key.
     */
    public static UserAccountFragment newInstance(NewAccountListClass accountDetail) {
        UserAccountFragment userAccFragment = new UserAccountFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT_DETAIL, Parcels.wrap(accountDetail));
        userAccFragment.setArguments(args);
        return userAccFragment;
    }

    private ProfileSelectionSVM profileSelectionSVM;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        eventCallback = value -> {
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_account, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the first setUserData call because that method reads the mask flag;
        // onResume comes after onViewCreated, so the field is set by then.
        preferences = new TmkSharedPreferences(requireContext());
        if (getArguments() != null) {
            accountObj = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT_DETAIL));
            if (accountObj != null) {
                setUserData();
            }
        }


        // Scoped to the activity rather than the fragment, so every observer using the same
        // activity's view model sees the selection published on tap.
        profileSelectionSVM = new ViewModelProvider(requireActivity()).get(ProfileSelectionSVM.class);

        Glide.with(requireContext()).load(R.drawable.ic_add_deposit).into(binding.addDepositIV);
        initClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on each resume so the card follows the stored mask flag; on first display this
        // repeats the call already made in onViewCreated.
        setUserData();
    }

    private void initClickListeners() {
        binding.visibleAccountIV.setOnClickListener(view -> {
            // Reads the stored flag, writes its inverse, then repaints, so the preference and the
            // card change together.
            boolean maskedActualBalance = preferences.isMaskAccountDetail();
            preferences.setMaskAccountDetail(!maskedActualBalance);
            setUserData();
        });
        binding.addDepositLayout.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), AddDepositActivity.class));
        });
        binding.userProfileRootView.setOnClickListener(view -> profileSelectionSVM.onProfileClick(accountObj.getAccountDetail()));
    }

    private void setUserData() {
        if(accountObj != null){
            boolean maskAccountDetail = preferences.isMaskAccountDetail();
            // Masked mode overwrites all five text fields, including the account-type and label
            // fields, with fixed placeholder strings.
            if (maskAccountDetail) {
                binding.tvActualBalanceBottom.setText("XXXX.XX");
                binding.tvAccountNumber.setText("XXXXXXXXXX");
                binding.interestAmountTV.setText("XXXXXXXXXX");
                binding.accountNumberTV.setText("XXXX.XXX");
                binding.interestTV.setText("XXXXXX.XX");
            } else {
                // A null balance or interest becomes "NA" after the currency prefix, so the field
                // reads the currency string, a space, then "NA".
                binding.tvActualBalanceBottom.setText(getString(R.string.currencyTypes) + " " + (accountObj.getAccountDetail().getAvailableBalance() != null ? accountObj.getAccountDetail().getAvailableBalance() : "NA"));
                binding.tvAccountNumber.setText(accountObj.getAccountDetail().getMainCode() != null ? accountObj.getAccountDetail().getMainCode() : "NA");
                binding.interestAmountTV.setText(getString(R.string.currencyTypes) + " " + (accountObj.getAccountDetail().getAccruedInterest() != null ? accountObj.getAccountDetail().getAccruedInterest(): "NA"));
                binding.accountNumberTV.setText(accountObj.getAccountDetail().getAccountType()+" "+ getString(R.string.account));
                binding.interestTV.setText(getString(R.string.accrued_interest));
            }
            // The icon shows the current state: visibility-off while masked, visibility while
            // figures are shown.
            binding.visibleAccountIV.setImageResource(maskAccountDetail ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);

            // The primary value is a string compared case-insensitively, so "TRUE" also counts;
            // any other value hides both the eye toggle and the deposit entry.
            if(accountObj.accountDetail.getPrimary().equalsIgnoreCase("true")){
                binding.visibleAccountIV.setVisibility(View.VISIBLE);
                binding.addDepositLayout.setVisibility(View.VISIBLE);
            }else{
                binding.visibleAccountIV.setVisibility(View.GONE);
                binding.addDepositLayout.setVisibility(View.GONE);
            }
        }

        // Sits outside the null check, so the balance animation plays on every call, even when no
        // account was supplied.
        AnimationUtilities.setAnimation(requireContext(), binding.tvActualBalanceBottom, R.anim.scale_from_corner);
    }

    EventCallback eventCallback;
}
