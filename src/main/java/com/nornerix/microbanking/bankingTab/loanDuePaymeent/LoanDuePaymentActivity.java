/*
 * Pre-fills a transfer form from a loan or fixed-deposit record passed in the launching intent,
 * then runs a fund transfer through a FundTransferContract presenter that calls back into this
 * view. The transfer button asks the presenter to validate and check the recipient account, and
 * setAccountValidation then shows a confirmation dialog. Proceeding either requests an OTP
 * (showVerificationAndContinue) or goes straight to PIN/fingerprint authentication, whose result
 * in onActivityResult triggers presenter.fundTransfer and, later, showSuccessMsg. Shared state is
 * the sender account from the AccountDetailSVM view model, the branch picked by prefill or by the
 * branch picker, and any OTP the user entered.
 */
package com.nornerix.microbanking.bankingTab.loanDuePaymeent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferContract;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferPresenter;
import com.nornerix.microbanking.bankingTab.fundTransfer.SelectBankBranchActivity;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.adapter.TransactionAmountDetailAdapter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityLoanDuePaymentBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Implements the view half of the fund-transfer contract, so the presenter drives progress,
 * errors, validation results and success through the overrides below.
 */
public class LoanDuePaymentActivity extends BaseActivity implements FundTransferContract.View {

    // region Variables
    ActivityLoanDuePaymentBinding binding;
    /**
     * Set only by the observer in configureAccountSVM, so it stays null until the account view
     * model publishes a value; isValid, the confirm dialog, the receipt and the transfer all read
     * it.
     */
    private AccountDetail selectedAccount;
    /**
     * Set either by matching the record's branch id in setLoanData or setDepositData, or by the
     * branch picker result; isValid reports an error while it is null.
     */
    private BranchDetail selectedBranch;
    CustomProgressDialogFragment customProgressDialogFragment;
    /**
     * Loaded once from the local DAO in onCreate; it is used to match the prefilled branch and is
     * sent to the branch picker as JSON.
     */
    private List<BranchDetail> branchList;
    private FundTransferContract.Presenter presenter;
    /**
     * Stays empty unless the OTP path runs, and is passed as the last argument to
     * presenter.fundTransfer.
     */
    String otpReceived = "";
    /**
     * Distinguishes the branch picker result from the authentication result (10001) in
     * onActivityResult.
     */
    int branchRequestCode = 505;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanDuePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureToolbar();
        Utility.setBackgroundColor(binding.rootView);

        // The branch list must be loaded before the intent data is applied, because setLoanData
        // and setDepositData loop over it to find the record's branch.
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        presenter = new FundTransferPresenter(this, daoSession, this);
        branchList = daoSession.getBranchDetailDao().loadAll();

        if (getIntent().getExtras() != null) {
            // The "where" extra picks the mode: "loanpay" or "depositPay", compared
            // case-insensitively; any other value or a missing extra leaves the form empty for
            // manual entry.
            String type = getIntent().getStringExtra("where");
            Details detailsInfo = Parcels.unwrap(getIntent().getExtras().getParcelable("customerAccountDetailsInfo"));
            if(type!=null && type.equalsIgnoreCase("loanpay")) {
                CustomerLoanInfoDetails dueLoanInfoDetails = Parcels.unwrap(getIntent().getExtras().getParcelable("dueLoanPaymentAmount"));
                setLoanData(dueLoanInfoDetails, detailsInfo);
            }  else if (type!=null && type.equalsIgnoreCase("depositPay")){
            CustomerFixedDepositDetails customerFixedDepositDetails = Parcels.unwrap(getIntent().getExtras().getParcelable("depositInfoDetails"));
            setDepositData(customerFixedDepositDetails, detailsInfo);
            }

        }

        // The observer is registered before the account fragment is attached, so the first account
        // the view model publishes is captured.
        configureAccountSVM();
        getSupportFragmentManager().beginTransaction().replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "").commit();
        initClickListeners();
    }

    private void configureAccountSVM() {
        AccountDetailSVM accountDetailSVM = new ViewModelProvider(this).get(AccountDetailSVM.class);
        accountDetailSVM.selectedAccount.observe(this, accountDetail -> selectedAccount = accountDetail);
    }

    /**
     * Returns without touching the form if either object is null. Any exception inside the try is
     * printed, and the remaining steps are skipped; for example, an unparsable due amount leaves
     * the amount empty, the branch unmatched and the breakdown hidden.
     */
    private void setLoanData(CustomerLoanInfoDetails info, Details details) {
        if (details == null || info == null) return;
        binding.etAccountHolderName.setText(details.getFullName());
        binding.etAccountNumber.setText(info.getAccountNumber());

        try {
            String totalPayable = getTotalPayable(info);
            binding.etAmount.setText(totalPayable);

            // The loop does not break, so if several branches share the same code, the last match
            // ends up selected.
            for (BranchDetail branchDetail : branchList) {
                if (info.getBranchId().equalsIgnoreCase(branchDetail.getBranchCode())) {
                    selectedBranch = branchDetail;
                    binding.spinnerBankBranch.setSelection(branchList.indexOf(branchDetail));
                    binding.selectBranchTV.setText(branchDetail.getName());
                }
            }

            // The breakdown section is made visible before its list is filled; the deposit path
            // hides it instead.
            binding.transactionAmountDetailRoot.setVisibility(View.VISIBLE);
            setTransactionAmountDetail(info);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills name and account number like the loan path, but leaves the amount empty with only a
     * hint, so the user types what to deposit.
     */
    private void setDepositData(CustomerFixedDepositDetails info, Details details) {
        if (details == null || info == null) return;
        binding.etAccountHolderName.setText(details.getFullName());
        binding.etAccountNumber.setText(info.getAccountNumber());

        try {
            binding.etAmount.setHint(getString(R.string.amount));

            for (BranchDetail branchDetail : branchList) {
                if (info.getBranchId().equalsIgnoreCase(branchDetail.getBranchCode())) {
                    selectedBranch = branchDetail;
                    binding.spinnerBankBranch.setSelection(branchList.indexOf(branchDetail));
                    binding.selectBranchTV.setText(branchDetail.getName());
                }
            }
            binding.transactionAmountDetailRoot.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums fine, interest and instalment, then subtracts the discount. Example: fine "100",
     * interest "20.5", instalment "1000", discount "50" gives 1070.5, returned as "1070.5"; a
     * whole total such as 1000 comes back as "1000.0". Empty strings count as zero, and only the
     * discount is null-checked.
     */
    private String getTotalPayable(CustomerLoanInfoDetails info) {
        String dueFine = info.getDueFine();
        String dueInterest = info.getDueInterest();
        String dueInstallment = info.getDueInstallment();
        String discount = info.getDiscount();

        double total = 0;

        if (!dueFine.isEmpty()) {
            total += Double.parseDouble(dueFine);
        }
        if (!dueInterest.isEmpty()) {
            total += Double.parseDouble(dueInterest);
        }
        if (!dueInstallment.isEmpty()) {
            total += Double.parseDouble(dueInstallment);
        }

        if (discount != null && !discount.isEmpty()) {
            total -= Double.parseDouble(discount);
        }

        return String.valueOf(total);
    }


    /**
     * Rows keep insertion order because the map is a LinkedHashMap, so the adapter lists
     * instalment, interest, fine and rebate in that order. Each row is formatted with
     * Utility.formatDecimalNumber, while the total row uses the raw getTotalPayable string, which
     * matches the prefilled amount.
     */
    private void setTransactionAmountDetail(CustomerLoanInfoDetails info) {
        LinkedHashMap<String, String> transactionDetailMap = new LinkedHashMap<>();

        transactionDetailMap.put(getString(R.string.installment), getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(info.getDueInstallment()));
        transactionDetailMap.put(getString(R.string.due_interest), getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(info.getDueInterest()));
        transactionDetailMap.put(getString(R.string.fine), getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(info.getDueFine()));
        transactionDetailMap.put(getString(R.string.rebate), getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(info.getDiscount()));

        //total amount to pay
        TextView totalAmountTV, totalAmountTitle;
        totalAmountTitle = binding.totalAmountLayout.findViewById(R.id.titleTV);
        totalAmountTV = binding.totalAmountLayout.findViewById(R.id.valueTV);

        totalAmountTitle.setText(getString(R.string.total_amount));
        totalAmountTV.setText(getString(R.string.currencyTypes) + " " + getTotalPayable(info));

        TransactionAmountDetailAdapter transactionAmountDetailAdapter = new TransactionAmountDetailAdapter(transactionDetailMap);
        binding.transactionAmountDetailView.setLayoutManager(new LinearLayoutManager(this));
        binding.transactionAmountDetailView.setAdapter(transactionAmountDetailAdapter);
    }

    private void configureToolbar() {
        View backBtn = binding.toolbar.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> finish());

        TextView title = binding.toolbar.findViewById(R.id.titleName);
        // The title reuses the fund-transfer string, because this screen performs a fund transfer
        // to the loan or deposit account.
        title.setText(getString(R.string.fund_transfer));

    }

    private void initClickListeners() {

        // The third argument to accountValidation is always an empty string, and the branch is
        // passed by its local id rather than its code.
        binding.fundTransferButton.setOnClickListener(v -> {
            if (presenter.isValid())
                presenter.accountValidation(binding.etAccountNumber.getText().toString(), binding.etAccountHolderName.getText().toString(), "", String.valueOf(selectedBranch.getId()));
        });

        binding.selectBranchLayout.setOnClickListener((v) -> {

            Intent branchIntent = new Intent(LoanDuePaymentActivity.this, SelectBankBranchActivity.class);
            // The picker receives the whole branch list serialized under "branchName" and returns
            // its choice as JSON under "branchDetails", handled in onActivityResult.
            branchIntent.putExtra("branchName", new Gson().toJson(branchList));
            startActivityForResult(branchIntent, branchRequestCode);
        });

        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the remarks error as soon as any text is present; errors on the other
                // fields are cleared only by their own handlers.
                if (charSequence != null && !charSequence.toString().isEmpty())
                    binding.tilRemarks.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Builds the receipt in display order from the current form values and the sender's main code,
     * then adds the server message and transaction identifier from the response.
     */
    @Override
    public void showSuccessMsg(FundTransferResponse response) {
        Map<String, String> responseMap = new LinkedHashMap<>();
        CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
        responseMap.put(getString(R.string.service_name), getString(R.string.fund_transfer));
        responseMap.put(getString(R.string.sender_account_number), selectedAccount.getMainCode());
        responseMap.put(getString(R.string.receiver_account_number), binding.etAccountNumber.getText().toString());
        responseMap.put(getString(R.string.receiver_account_name), binding.etAccountHolderName.getText().toString());
        responseMap.put(getString(R.string.amount), binding.etAmount.getText().toString());

        commonResponseDetails.setDetailMap(responseMap);
        commonResponseDetails.setMessage(response.getMessage());
        commonResponseDetails.setTransactionIdentifier(response.getDetails().getTransactionIdentifier());

        ResponsesFragment.getInstance(commonResponseDetails).show(getSupportFragmentManager(), "RESPONSE");

    }


    /**
     * Every check runs, with no early return, so all field errors appear at once; the result is
     * false if any check fails. The holder name must contain a space-separated second word: "Ram
     * Thapa" passes, while "Ram" and "Ram " both fail, because split drops the trailing empty
     * string.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        // An account with id 0 is treated the same as no account being selected.
        if (selectedAccount == null || selectedAccount.getId() == 0) {
            Toast.makeText(LoanDuePaymentActivity.this, R.string.please_select_account, Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (binding.etAccountNumber.getText().toString().isEmpty()) {
            binding.tilAccount.setError(getString(R.string.please_enter_recipient_account));
            valid = false;
        }
        if (binding.etAccountHolderName.getText().toString().isEmpty()) {
            binding.tilAccountHolderName.setError(getString(R.string.please_enter_recipient_account_name));
            valid = false;
        } else if (binding.etAccountHolderName.getText().toString().split(" ").length == 1) {
            binding.tilAccountHolderName.setError(getString(R.string.please_enter_recipient_full_name));
            valid = false;
        }
        if (binding.etAmount.getText().toString().isEmpty()) {
            binding.tilAmount.setError(getString(R.string.please_enter_amount));
            valid = false;
        }


        if (TextUtils.isEmpty(binding.etRemarks.getText().toString())) {
            binding.tilRemarks.setError(getString(R.string.please_enter_remarks));
            valid = false;
        }

        if (selectedBranch == null) {
            binding.selectedBranchTil.setError(getString(R.string.please_select_branch));
            valid = false;
        }


        return valid;
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries) {

    }

    /**
     * Only a status of "valid" (case-insensitive) leads on; any other status does nothing in this
     * method. A match percentage above 90 colours the dialog green, and exactly 90.0 counts as
     * red.
     */
    @Override
    public void setAccountValidation(ValidationDetail response) {
        if (response.getStatus().equalsIgnoreCase("valid")) {
            //detail dialog show
            LinkedHashMap<String, String> confirmData = new LinkedHashMap<>();
            confirmData.put(getString(R.string.service_name), getString(R.string.fund_transfer));
            confirmData.put(getString(R.string.sender_account_number), selectedAccount.getMainCode());
            confirmData.put(getString(R.string.receiver_account_number), binding.etAccountNumber.getText().toString());
            confirmData.put(getString(R.string.receiver_account_name), binding.etAccountHolderName.getText().toString());
            confirmData.put(getString(R.string.amount), binding.etAmount.getText().toString());
            confirmData.put(getString(R.string.remarks), binding.etRemarks.getText().toString());
            confirmData.put(getString(R.string.message), response.getMessage() + ". " + getString(R.string.do_you_want_to_continue));
            if (response.getMatchPercentage() > 90.0) {
                confirmData.put("colorCode", "green");
            } else {
                confirmData.put("colorCode", "red");
            }


            // The proceed listener is attached after show, which still works because it can only
            // fire on a later user click.
            ConfirmDataDialog dialog = new ConfirmDataDialog(confirmData, "");
            dialog.show(getSupportFragmentManager(), "");
            dialog.setOnProceedListener(new ConfirmDataDialog.ProceedListener() {
                @Override
                public void onProceedClicked() {
                    // Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER decides the path: with OTP,
                    // the presenter requests a code and the flow continues in
                    // showVerificationAndContinue; without it, authentication starts at once.
                    if (Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER)
                        presenter.checkOtpVerification("Fund_Transfer", 0L, Utility.parseStringToLong(binding.etAmount.getText().toString()));
                    else showUsePinOrFingerprint();
                }
            });


        }
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    /**
     * Once an OTP arrives, it is stored for the transfer call and PIN/fingerprint authentication
     * starts. Resending re-runs the presenter's validity check before requesting a new code with
     * the same service name and amount.
     */
    @Override
    public void showVerificationAndContinue(ReqOtpResponse otpResponse) {
        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                otpReceived = otp;
                showUsePinOrFingerprint();
            }

            @Override
            public void onResendCode() {
                if (presenter.isValid())
                    presenter.checkOtpVerification("Fund_Transfer", 0L, Utility.parseStringToLong(binding.etAmount.getText().toString()));

            }

            @Override
            public void onDismmiss() {

            }
        });

        verifyFragment.show(getSupportFragmentManager(), "");

    }

    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The title and message are ignored; the returned dialog is kept so hideProgress can dismiss
     * it.
     */
    @Override
    public void showProgress(String title, String msg) {
        try {
            customProgressDialogFragment = Utility.showCustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            // dismissAllowingStateLoss lets the dialog close even after the activity state has
            // been saved, and the null check covers hide calls that come without a prior show.
            if (customProgressDialogFragment != null)
                customProgressDialogFragment.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        try {
            Utility.showInfoDialog(this, title, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String message) {
        // The fixed title and content strings are shown, and the message parameter is not used.
        new MaterialDialog.Builder(this).title(getString(R.string.fund_transfer_request_sent)).content(getString(R.string.an_sms_with_fund_transfer_request_has_been_sent_you_ll_soon_receive_an_sms_informing_about_your_transaction_status))
                .neutralText(R.string.ok).show();

    }

    @Override
    public void accessTokenFailed(boolean failed) {
        if (failed) {

            // On token failure, a re-login prompt is shown, and its callback opens the lock screen
            // for this activity; nothing happens when failed is false.
            Utility.showReLoginView(this, () -> {
                showLockScreen();
                return null;
            });
        }
    }

    private void showLockScreen() {
        showLockScreen(this.getClass().getSimpleName());
    }

    @Override
    public void showUsePinOrFingerprint() {

        // Request code 10001 is matched in onActivityResult to continue the transfer.
        startActivityForResult(new Intent(this, PaymentAuthenticationActivity.class), 10001);

    }

    @Override
    public void clearFields() {
    }

    /**
     * Handles two results. A branch picker result replaces selectedBranch. An authentication
     * result calls fundTransfer only when the isAuthenticated extra is true, and canceled or
     * data-less results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == branchRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (data.getStringExtra("branchDetails") != null) {
                    // A malformed JSON result is caught, and the previous branch selection stays
                    // in place.
                    selectedBranch = new Gson().fromJson(data.getStringExtra("branchDetails"), BranchDetail.class);
                    binding.selectBranchTV.setText(selectedBranch.getName());
                    binding.selectedBranchTil.setErrorEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            boolean isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);

            if (isAuthenticated) {
                String mpin = data.getStringExtra(Constant.MPIN);
                // The destination account is the branch code joined to the typed account number;
                // for example, branch "001" and account "12345" send "00112345". The MPIN comes
                // from the authentication result, and otpReceived is still empty when OTP was
                // skipped.
                presenter.fundTransfer(selectedAccount.getAccountNumber(), selectedBranch.getBranchCode() + binding.etAccountNumber.getText().toString(),
                        Long.parseLong(String.valueOf(selectedBranch.getId())), binding.etAccountHolderName.getText().toString(), binding.etAmount.getText().toString(),
                        mpin, TextUtils.isEmpty(binding.etRemarks.getText().toString()) ? "" : binding.etRemarks.getText().toString(), otpReceived);
            }
        }
    }

}
