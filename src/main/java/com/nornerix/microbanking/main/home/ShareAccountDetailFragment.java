/*
 * Bottom sheet that shows one account's details and lets the user share them as text. newInstance
 * wraps the AccountDetail with Parceler into the fragment arguments. onViewCreated unwraps it and
 * fills holder name and number from it, bank name and mobile number from TmkSharedPreferences, and
 * the branch as "name-code" through a DAO lookup. The share button rebuilds a multi-line string
 * from the text views, so it sends exactly what is displayed, and hands it to
 * Utility.shareDetails. Cancel and close both call the listener stored by
 * setOnDialogSelectionListener, which the host must set before either button is tapped.
 */
package com.nornerix.microbanking.main.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentShareAccountDetailBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.utility.Utility;

import java.util.Objects;

import org.parceler.Parcels;

public class ShareAccountDetailFragment extends BottomSheetDialogFragment {

    /**
     * Bundle key under which newInstance stores the wrapped account and onViewCreated reads it
     * back.
     */
    private static final String accountDetails = "accountDetails";
    private FragmentShareAccountDetailBinding binding;

    private AccountDetail accountDetail;

    public static ShareAccountDetailFragment newInstance(AccountDetail accountDetail) {
        ShareAccountDetailFragment fragment = new ShareAccountDetailFragment();
        Bundle bundle = new Bundle();
        // Parcels.wrap turns the AccountDetail into a Parcelable, which requires it to be a type
        // Parceler can handle.
        bundle.putParcelable(accountDetails, Parcels.wrap(accountDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated and confirmAndShareDetails both read the views
        // later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_account_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            accountDetail = Parcels.unwrap(getArguments().getParcelable(accountDetails));
            // When the argument is missing or unwraps to null, the text views keep their layout
            // defaults, but the buttons below are still wired.
            if (accountDetail != null) {
                binding.accountHolderNameTV.setText(accountDetail.getAccountHolderName());
                binding.accountNumberTV.setText(accountDetail.getAccountNumber());

                TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(requireContext());
                DaoSession daoSession = ((MoboScanApplication) Objects.requireNonNull(requireActivity()).getApplication()).getDaoSession();
                binding.bankNameTV.setText(tmkSharedPreferences.getBankName() != null ? tmkSharedPreferences.getBankName() : "");
                // For example, branch code "012" whose lookup returns "Main" is shown as
                // "Main-012".
                binding.branchNameTV.setText(String.format("%s-%s", Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()), accountDetail.getBranchCode()));
                // The stored username is what gets shown as the mobile number.
                binding.mobileNumberTV.setText(tmkSharedPreferences.getUsername() != null ? tmkSharedPreferences.getUsername() : "");
            }
        }

        //shares the account details
        binding.shareDetailsBtn.setOnClickListener(v -> {
            confirmAndShareDetails();
        });

        //cancel sharing details
        binding.cancelBtn.setOnClickListener(v -> {
            // Only notifies the host; the fragment does not dismiss itself here.
            listener.onCancelClicked();
        });

        //cancel sharing details
        binding.closeIV.setOnClickListener(v -> {
            listener.onCancelClicked();
        });
    }

    //builds the account details text and shares it
    private void confirmAndShareDetails() {
        try {
            // Each line is a localized label, a separator and the on-screen text; the bank-name
            // line uses a space instead of a colon.
            String shareText = getString(R.string.account_holder_s_name) + ": " +
                    binding.accountHolderNameTV.getText().toString() + "\n" +
                    getString(R.string.account_number) + ": " +
                    binding.accountNumberTV.getText().toString() + "\n" +
                    getString(R.string.bank_name) + " " +
                    binding.bankNameTV.getText().toString() + "\n" +
                    getString(R.string.branch) + ": " +
                    binding.branchNameTV.getText().toString() + "\n" +
                    getString(R.string.mobile_number) + ": " +
                    binding.mobileNumberTV.getText().toString();

            Utility.shareDetails(requireContext(), shareText);
        } catch (Resources.NotFoundException e) {
            // Only a missing string resource is caught, in which case nothing is shared.
            e.printStackTrace();
        }
    }

    /**
     * Stays null until the host calls setOnDialogSelectionListener, and the cancel and close
     * handlers use it without a null check.
     */
    OnDialogSelectionListener listener;

    public interface OnDialogSelectionListener {
        void onCancelClicked();
    }

    public void setOnDialogSelectionListener(OnDialogSelectionListener listener) {
        this.listener = listener;
    }
}
