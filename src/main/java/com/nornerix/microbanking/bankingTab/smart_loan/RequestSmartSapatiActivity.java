/*
 * Lets a user request a Smart Sapati amount, checked against the loan limit carried in the
 * launching intent, and shows terms HTML that the presenter fetches on start. Pressing proceed
 * checks in turn the terms checkbox, an empty amount and the limit, then asks the presenter for
 * OTP verification. When showVerificationAndContinue is called, a VerifyFragment collects the OTP
 * into otpReceived and PaymentAuthenticationActivity is started. An authenticated result from that
 * activity sends the MPIN, the amount and the stored OTP to applyForSmartSapati. A success dialog
 * then leads to MainActivity, and an expired token sets a preference flag and opens the lock
 * screen.
 */
package com.nornerix.microbanking.bankingTab.smart_loan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityRequestSmartSapatiBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public class RequestSmartSapatiActivity extends BaseActivity implements SmartSapatiInterface.View {
    ActivityRequestSmartSapatiBinding binding;

    /**
     * Built on the first showProgress call and reused after that, so a later call keeps the first
     * title and message.
     */
    private MaterialDialog progressDialog;
    SmartSapatiInterface.Presenter presenter;
    DaoSession daoSession;
    /**
     * Read from the "sapatiObject" extra in onCreate. It is the only source of the loan limit, so
     * while it is null checkSapatiAmount rejects every amount.
     */
    SapatiEligibilityResponse sapatiEligibilityResponse;
    /**
     * Written by the OTP callback and read only when the authentication result arrives. Until then
     * it stays empty.
     */
    String otpReceived = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRequestSmartSapatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleName.setText(R.string.apply_for_smart_sapati);
        Utility.setBackgroundColor(binding.parentLayoutColor);

        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // Can be replaced later through setPresenter.
        presenter = new SmartSapatiPresenter(this, daoSession);

        // The reply comes back through onSapatiInfoFetched, which fills the web view.
        presenter.getSapatiInfo();
        initClickListeners();

        if (getIntent() != null) {
            // SmartSapatiFragment puts the eligibility response under this key when the user is
            // eligible.
            sapatiEligibilityResponse = (SapatiEligibilityResponse) getIntent().getSerializableExtra("sapatiObject");
            if (sapatiEligibilityResponse != null) {
                // Shows the currency label, a space and then the limit; a limit of 5000 displays
                // as the label followed by " 5000".
                binding.sapatiLimitTV.setText(getString(R.string.currencyTypes) + " "+""+sapatiEligibilityResponse.getDetails().getLoanLimit());
                binding.interestRateTV.setText(sapatiEligibilityResponse.getDetails().getInterestRate()+"%" );

            }
        }


    }

    private void initClickListeners() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.btnProceed.setOnClickListener(v -> {
                    // The checks run in order (terms, empty amount, limit), and the first one that
                    // fails shows its toast and stops the flow.
                    if (binding.checkbox.isChecked()) {
                        if (!binding.amountET.getText().toString().trim().isEmpty()) {
                            if (checkSapatiAmount()) {
                                // The amount is sent as a long parsed from the raw field text, not
                                // the trimmed text tested above.
                                presenter.checkOtpVerification(Constant.smart_loan_otp,0L,Utility.parseStringToLong((binding.amountET.getText().toString())));

                            }else {
                                Toast.makeText(this,R.string.amount_is_greater_than_sapati_limit,Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(this,R.string.amount_field_is_empty,Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(this,R.string.before_you_proceed_you_need_to_accept_terms_and_condition,Toast.LENGTH_LONG).show();
                    }

        });
        // Proceed is enabled only while the terms box is ticked, and the click handler checks the
        // box again anyway.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnProceed.setEnabled(isChecked);
        });

    }

    /**
     * Returns true only when a limit is known and the entered amount does not exceed it. With a
     * limit of 5000, "5000" passes and "5000.5" fails. Text that is not a number makes parseDouble
     * throw, the exception is caught, and the result is false.
     */
    private boolean checkSapatiAmount() {
        boolean isValid=false;
        try {
            if (sapatiEligibilityResponse != null && sapatiEligibilityResponse.getDetails() != null && sapatiEligibilityResponse.getDetails().getLoanLimit() != null) {
                double enteredSapatiAmount = Double.parseDouble(binding.amountET.getText().toString());
                if (sapatiEligibilityResponse.getDetails().getLoanLimit() >= enteredSapatiAmount) {
                    isValid=true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    private void navigateToAuthView() {

        Intent intent = new Intent(this, PaymentAuthenticationActivity.class);
        // The request code 10001 must match the one tested in onActivityResult.
        startActivityForResult(intent, 10001);


    }

    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {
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
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            // The first call builds the dialog through Utility. Later calls only make it
            // non-cancelable and show it again.
            progressDialog = Utility.showProgressDialog(this, title, message);
            progressDialog.setCancelable(false);
        }

    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();

    }


    @Override
    public void showErrorMsg(String title, String msg) {
        try {
            // Shows a failed-type dialog whose callback does nothing. Any exception from showing
            // it is printed and swallowed.
            Utility.showDialog(getSupportFragmentManager(), title, msg, Constant.DialogType.failed, () -> null);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only expiry is handled; when isExpired is false nothing happens.
        if (isExpired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(this);
            // The expired flag is saved before the dialog appears, so it persists even if the
            // dialog is never dismissed.
            tmkSharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                        // The lock screen opens only after the info dialog is dismissed, and it
                        // receives this class's simple name.
                        showLockScreen(getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If there is no result data, or isAuthenticated is false or missing, nothing is applied.
        if (requestCode == 10001) {
            if (data != null) {
                boolean isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);
                String mpin = data.getStringExtra(Constant.MPIN);
                if (isAuthenticated) {

                    // The amount is read from the field again at this point, together with the OTP
                    // captured earlier.
                    presenter.applyForSmartSapati(mpin, binding.amountET.getText().toString(), otpReceived);

                }
            }

        }

    }

    @Override
    public void showSuccessMsg(FundTransferResponse fundTransferResponse) {

    }

    @Override
    public void showSuccessSms(String resp) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {

    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {
        // Only the first detail's info is shown; when details are null or empty the web view stays
        // blank.
        if (sapatiInfoResponse.getDetails() != null && !sapatiInfoResponse.getDetails().isEmpty()) {
            String info = sapatiInfoResponse.getDetails().get(0).getInfo();

            // The HTML loads with no base URL and is decoded as UTF-8.
            binding.webview.loadDataWithBaseURL(null, info, "text/html; charset=utf-8", "UTF-8", null);
        }
    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse) {


    }

    @Override
    public void onCheckPreviousLoanFetched(PreviousSapatiResponse previousSapatiResponse) {

    }

    @Override
    public void onGetPreviousLoanFailed(String msg) {

    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {

    }

    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {
        try {

            // The success dialog's callback returns the user to the main screen.
            Utility.showDialog(getSupportFragmentManager(), getString(R.string.smart_sapati_applied_successfully), smartSapatiApplyResponse.getMessage(), Constant.DialogType.success, () -> {
                navigateToMain();
                return null;
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void navigateToMain() {
        // Finishing this activity after starting MainActivity keeps back navigation from returning
        // to the submitted form.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {

        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The OTP is stored first because navigateToAuthView only starts authentication,
                // and the OTP is needed later in onActivityResult.
                otpReceived = otp;
                navigateToAuthView();
            }

            @Override
            public void onDismmiss() {

            }

            @Override
            public void onResendCode() {

                // A new OTP is requested only if the amount field still has text, and it uses the
                // current amount.
                if (!binding.amountET.getText().toString().trim().isEmpty()) {
                    presenter.checkOtpVerification(Constant.smart_loan_otp, 0,Utility.parseStringToLong((binding.amountET.getText().toString())));
                }

            }
        });
        verifyFragment.show(getSupportFragmentManager(), "");

    }


}
