/*
 * Lets the user repay a loan ("smart sapati") from another of their accounts. The presenter's
 * account list arrives in setUpAccounts, which puts only loan-mode accounts in the spinner.
 * Picking one resolves its branch from the locally stored branches and requests its dues, which
 * onSmartSapatiDueFetched shows and totals into the amount field. The paying account comes from
 * the activity-scoped AccountDetailSVM. Proceed runs validateData, then server account validation,
 * then a confirmation dialog, an optional OTP step and PaymentAuthenticationActivity, and
 * onActivityResult finally calls presenter.fundTransfer. The fields sourceSelectedAccount,
 * destinationSelectedAccount, selectedBranch and otpReceived carry state across these asynchronous
 * callbacks.
 */
package com.nornerix.microbanking.bankingTab.smart_loan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.adapter.AccountSpinnerAdapter;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityPaySmartSapatiBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.ResponseFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.dataValidation.DataValidation;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class PaySmartSapatiActivity extends BaseActivity implements SmartSapatiInterface.View {
    ActivityPaySmartSapatiBinding binding;

    /**
     * Paying account, taken from AccountDetailSVM.selectedAccount. It stays null until that
     * LiveData emits, and validateData rejects null.
     */
    AccountDetail sourceSelectedAccount;
    /**
     * Loan account chosen in the spinner. It is the transfer's receiver and the account whose dues
     * are displayed.
     */
    AccountDetail destinationSelectedAccount;
    SmartSapatiInterface.Presenter presenter;
    DaoSession daoSession;
    private List<BranchDetail> branchDetails;
    /**
     * Branch whose code matches the destination account's branch code. It is null when no stored
     * branch matches, and validateData then blocks Proceed.
     */
    private BranchDetail selectedBranch;
    private MaterialDialog progressDialog;
    private final String TAG = "PaySmartSapati";
    /**
     * OTP entered in VerifyFragment. It stays empty when OTP verification is off and is passed to
     * fundTransfer unchanged.
     */
    String otpReceived = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySmartSapatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleName.setText(R.string.pay_smart_sapati);
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The presenter reports back through the SmartSapatiInterface.View callbacks this activity
        // implements, for example setUpAccounts and onSmartSapatiDueFetched.
        presenter = new SmartSapatiPresenter(this, daoSession);
        presenter.getAccounts();
        // All branches stored in the local DAO; getSelectedBranch searches this list by branch
        // code.
        branchDetails = daoSession.getBranchDetailDao().loadAll();
        configureAccountSVM();
        getSupportFragmentManager().beginTransaction().replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "").commit();
        setBackgroundColor();
        initClickListeners();
    }

    public void setBackgroundColor() {
        binding.parentLayoutColor.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // An alpha of 20 out of 255 leaves the primary colour as a faint tint behind the content.
        binding.parentLayoutColor.getBackground().setAlpha(20);
    }

    private void configureAccountSVM() {

        // The ViewModel is scoped to this activity, so any component that requests
        // AccountDetailSVM from the same activity gets this instance, and its selectedAccount
        // changes arrive here.
        AccountDetailSVM viewModel = new ViewModelProvider(this).get(AccountDetailSVM.class);

        viewModel.selectedAccount.observe(this, selectedAccount -> {
            this.sourceSelectedAccount = selectedAccount;

        });
    }

    private void initClickListeners() {
        binding.backBtn.setOnClickListener(v -> finish());

        binding.btnProceed.setOnClickListener(v -> {
            DataValidation validation = validateData();
            if (validation.status()) {
                // Checks the receiving loan account against its holder name and branch id. The
                // answer comes back in setAccountValidation, which opens the confirmation dialog.
                presenter.accountValidation(destinationSelectedAccount.getAccountNumber(), destinationSelectedAccount.getCustomer(), "", String.valueOf(selectedBranch.getId()));
            } else {
                Toast.makeText(this, validation.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in a fixed order (source account, destination account, then branch), and the
     * first failure's message is returned. An id of 0 counts as no selection.
     */
    private DataValidation validateData() {
        if (sourceSelectedAccount == null || sourceSelectedAccount.getId() == 0L) {
            return new DataValidation(false, getString(R.string.please_select_account));
        } else if (destinationSelectedAccount == null || destinationSelectedAccount.getId() == 0L) {

            return new DataValidation(false, getString(R.string.please_select_destination_account));

        }


        //validate for branch code
        if (selectedBranch == null) {
            return new DataValidation(false, getString(R.string.branch_id_cannot_be_null));
        }
        return new DataValidation(true, getString(R.string.validation_success));
    }

    public void showPaymentAuthenticationView() {
        Intent intent = new Intent(this, PaymentAuthenticationActivity.class);
        // Request code 10001 is the one onActivityResult matches to read the authentication
        // result.
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onGetPreviousLoanFailed(String errorMsg) {

    }

    @Override
    public void onCheckPreviousLoanFetched(PreviousSapatiResponse previousSapatiResponse) {

    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse) {

    }

    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> allAccounts) {

        // Accounts whose accountMode equals "loan" (case ignored) fill the spinner. A null list
        // changes nothing on screen.
        List<AccountDetail> loanAccountList = new ArrayList<>();
        List<AccountDetail> allOtherAccounts = new ArrayList<>();
        if (allAccounts != null) {

                for (AccountDetail accountDetail : allAccounts) {
                    if (accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                        loanAccountList.add(accountDetail);
                    }
                }
                for (AccountDetail accountDetail : allAccounts) {
                    if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                        allOtherAccounts.add(accountDetail);
                    }
                }

                AccountSpinnerAdapter accountSpinnerAdapter = new AccountSpinnerAdapter(this, loanAccountList);
                try {
                    binding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> p, View view, int position, long l) {
                            try {
                                // The adapter is built from loanAccountList, so a spinner position
                                // is also an index into that list.
                                destinationSelectedAccount = loanAccountList.get(position);
                                selectedBranch = getSelectedBranch(destinationSelectedAccount);
                                // The dues reply arrives in onSmartSapatiDueFetched, which fills
                                // the amount and breakdown fields.
                                presenter.getSmartSapatiDueDetail(destinationSelectedAccount.getAccountNumber());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> p) {

                        }
                    });
                    binding.spinnerAccount.setAdapter(accountSpinnerAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no loan accounts, the empty-state layout replaces the payment form.
                if (loanAccountList.size() > 0) {
                    binding.dataLayout.setVisibility(View.VISIBLE);
                    binding.noDataLayout.setVisibility(View.GONE);
                } else {
                    binding.dataLayout.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }

    }

    /**
     * Linear search that returns the first branch whose code equals the account's branch code,
     * ignoring case, or null when none matches.
     */
    private BranchDetail getSelectedBranch(AccountDetail accountDetail) {
        BranchDetail selectedBranch = null;
        for (BranchDetail branchDetail : branchDetails) {
            if (branchDetail.getBranchCode().equalsIgnoreCase(accountDetail.getBranchCode())) {
                selectedBranch = branchDetail;
                break;
            }
        }
        return selectedBranch;
    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {

    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {
        if (smartSapatiDueResponse != null) {
            // Fields are filled only when a principal is present. Each label gets the currency
            // string as a prefix, while amountET gets the bare total so the same text can be
            // parsed and sent later.
            if (smartSapatiDueResponse.getDetails().getPrincipal() != null) {
                binding.amountET.setText(calculateTotal(smartSapatiDueResponse));
                binding.principalTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getPrincipal().toString());
                binding.interestAmountTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getInterest().toString());
                binding.fineTV.setText(getString(R.string.currencyTypes) + " " + smartSapatiDueResponse.getDetails().getFine().toString());
                binding.totalTV.setText(getString(R.string.currencyTypes) + " " + calculateTotal(smartSapatiDueResponse));
            }

        }
    }

    /**
     * The parts are summed exactly, without trailing zeros. For example, 1000.75 + 50.5 + 0 gives
     * "1051.25". Any failure returns "".
     */
    private String calculateTotal(SmartSapatiDueResponse smartSapatiDueResponse) {
        String total = "";
        try {
            // Each part passes through its string form into BigDecimal, so the sum is exact in
            // decimal. For example, principal 500, interest 20.50 and fine 0 give "520.5".
            BigDecimal principle = new BigDecimal(smartSapatiDueResponse.getDetails().getPrincipal().toString());
            BigDecimal interest = new BigDecimal(smartSapatiDueResponse.getDetails().getInterest().toString());
            BigDecimal fine = new BigDecimal(smartSapatiDueResponse.getDetails().getFine().toString());
            // toPlainString keeps a whole sum such as 1000 from appearing as "1E+3" after
            // stripTrailingZeros.
            total = principle.add(interest).add(fine).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {
        // Only the status "valid" (case ignored) continues; any other status leaves the screen
        // unchanged.
        if (validationDetail.getStatus().equalsIgnoreCase("valid")) {
            LinkedHashMap<String, String> confirmData = new LinkedHashMap<>();
            confirmData.clear();
            confirmData.put(getString(R.string.service_name), getString(R.string.fund_transfer));
            confirmData.put(getString(R.string.sender_account_number), sourceSelectedAccount.getMainCode());
            // Shows the receiver number without its first three characters.
            confirmData.put(getString(R.string.receiver_account_number), destinationSelectedAccount.getAccountNumber().substring(3));
            confirmData.put(getString(R.string.receiver_account_name), destinationSelectedAccount.getCustomer());
            // The amount is taken as currently typed, which may differ from the computed due
            // total.
            confirmData.put(getString(R.string.amount), binding.amountET.getText().toString());
            confirmData.put(getString(R.string.remarks), binding.etRemarks.getText().toString());
            // The keys "message" and "colorCode" are among those that
            // TransactionAmountDetailAdapter drops from its rows.
            confirmData.put(getString(R.string.message), validationDetail.getMessage() + "." + getString(R.string.do_you_want_to_continue));
            String colorCode = "green";
            // Green needs a match strictly above 90: 91 gives green, and 90 gives red.
            if (validationDetail.getMatchPercentage() > 90) {
                colorCode = "green";
            } else {
                colorCode = "red";
            }
            confirmData.put("colorCode", colorCode);
            ConfirmDataDialog confirmDataDialog = new ConfirmDataDialog(confirmData, "");
            confirmDataDialog.show(getSupportFragmentManager(), "");
            confirmDataDialog.setOnProceedListener(() -> {

                // When OTP is required, the presenter's reply leads to
                // showVerificationAndContinue. Otherwise the flow goes straight to
                // PaymentAuthenticationActivity.
                if (Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER) {
                    try {
                        // The amount is truncated to a whole number for the OTP check, so
                        // "1051.25" is sent as 1051. If the text is not numeric, parsing throws
                        // and the catch stops the OTP request.
                        presenter.checkOtpVerification("Fund_Transfer", 0L, parseStringToLong(binding.amountET.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showPaymentAuthenticationView();
                }
            });
        }
    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {
        VerifyFragment verifyFragment = VerifyFragment.getInstance();

        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The OTP is kept for fundTransfer, and only then is the MPIN screen opened.
                otpReceived = otp;
                showPaymentAuthenticationView();
            }

            @Override
            public void onResendCode() {
                // A resend repeats the field checks and the same OTP request as the first attempt.
                DataValidation validation = validateData();
                if (validation.status()) {
                    presenter.checkOtpVerification("Fund_Transfer", 0L, parseStringToLong(binding.amountET.getText().toString()));

                }
            }

            @Override
            public void onDismmiss() {

            }
        });
        verifyFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showSuccessMsg(FundTransferResponse fundTransferResponse) {
        ResponseFragment responseFragment = ResponseFragment.getInstance(getString(R.string.fund_transfer_request), fundTransferResponse.getMessage());
        responseFragment.show(getSupportFragmentManager(), "RESPONSE");
    }

    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String tag, String msg) {
        // The dialog cannot be cancelled, so it stays until hideProgress is called.
        progressDialog = Utility.showProgressDialog(this, tag, msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // A guard for hide calls made before any progress dialog has been shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        try {
            Utility.showDialog(getSupportFragmentManager(), title, msg, Constant.DialogType.failed, () -> null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String msg) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.fund_transfer_request_sent))
                .content(getString(R.string.an_sms_with_fund_transfer_request_has_been_sent_you_ll_soon_receive_an_sms_informing_about_your_transaction_status))
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled. It is flagged in preferences, and closing the info
        // dialog opens the lock screen, which is given this class's simple name.
        if (isExpired) {
            TmkSharedPreferences preferences = new TmkSharedPreferences(this);
            preferences.setTokenExpired(true);
            MaterialDialog materialDialog = Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg));
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                        showLockScreen(getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request from showPaymentAuthenticationView is handled, and a result without
        // data, such as after backing out, is ignored.
        if (requestCode == 10001 && data != null) {
            boolean isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);
            String mpin = data.getStringExtra(Constant.MPIN);
            if (isAuthenticated) {

                // Here the amount is sent as the typed string rather than the truncated long used
                // for the OTP check. Empty remarks are sent as "".
                presenter.fundTransfer(sourceSelectedAccount.getAccountNumber(),
                        destinationSelectedAccount.getAccountNumber(),
                        selectedBranch.getId(),
                        destinationSelectedAccount.getCustomer(),
                        binding.amountET.getText().toString(),
                        mpin, (TextUtils.isEmpty(binding.etRemarks.getText().toString()) ? "" : binding.etRemarks.getText().toString()), otpReceived);
            }
        }

    }

    /**
     * Parses as a float and then casts, which drops the fraction toward zero: "1051.25" gives 1051
     * and "-3.9" gives -3. Non-numeric text throws NumberFormatException.
     */
    private Long parseStringToLong(String data) {
        float value = Float.parseFloat(data);
        return (long) value;

    }
}
