/*
 * Completes a transfer started from a QR code. onCreate unwraps the scanned details, shows them,
 * creates the presenter and hands the details to the inherited setUpPayment. Proceeding asks the
 * presenter for an OTP or goes straight to the PIN or fingerprint step. The OTP from
 * VerifyFragment is kept in otpReceived and sent with the MPIN in pay. Success ends in a receipt,
 * and a request sent by SMS ends in a dialog.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QrPayActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import org.parceler.Parcels;

import java.util.ArrayList;

/**
 * A transfer within the bank that a scanned QR code asks for (bundle "QR_DATA_TO_TRANSFER",
 * wrapped with Parceler): shows its receiver and amount, and sends it as the loan payment does:
 * an OTP when the amount needs one, the MPIN, then the transfer.
 */
public class FundTransferActivity extends QrPayActivity implements FundTransferContract.View {

    private FundTransferContract.Presenter presenter;
    /**
     * Stays empty until VerifyFragment delivers a code, so a transfer made without the OTP step
     * sends an empty OTP.
     */
    private String otpReceived = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_details);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.fund_transfer);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // Parcels.unwrap turns the Parcelable stored under QR_DATA_TO_TRANSFER back into
        // QPayDetails.
        QPayDetails details = Parcels.unwrap(getIntent().getExtras().getParcelable("QR_DATA_TO_TRANSFER"));
        ((TextView) findViewById(R.id.detailsTV)).setText(getString(R.string.qr_receiver_details,
                details.getName(), details.getAccountNumber(), details.getBankName(), details.getAmount()));
        // The new presenter is not kept by this line; the presenter field is filled only through
        // setPresenter.
        new FundTransferPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(), this);
        setUpPayment(details);
    }

    @Override
    protected void onProceed() {
        // The Constant flag picks the path. With OTP checking on, the presenter is asked with type
        // Fund_Transfer, micamt 0 and the amount field parsed to a long, and its answer arrives in
        // showVerificationAndContinue. With the flag off, the MPIN or fingerprint step starts at
        // once.
        if (Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER)
            presenter.checkOtpVerification("Fund_Transfer", 0L, Utility.parseStringToLong(amountET().getText().toString()));
        else showUsePinOrFingerprint();
    }

    /** The QR gives the account number itself, so no branch goes with it. */
    @Override
    protected void pay(String mpin) {
        // 0L is passed as branchId. The amount goes as the field's raw text, and the OTP is
        // whatever otpReceived holds.
        presenter.fundTransfer(selectedAccount.getAccountNumber(), details.getAccountNumber(), 0L, details.getName(),
                amountET().getText().toString(), mpin, remarks(), otpReceived);
    }

    @Override
    public void showSuccessMsg(FundTransferResponse response) {
        // The receipt shows the server's message and the transaction identifier from the response
        // details.
        showReceipt(response.getMessage(), response.getDetails().getTransactionIdentifier());
    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse otpResponse) {
        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        // A code from the sheet is stored before the PIN step starts, so pay sends it. A resend
        // reruns onProceed, which asks the presenter again while the flag is on.
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                otpReceived = otp;
                showUsePinOrFingerprint();
            }

            @Override
            public void onResendCode() {
                onProceed();
            }

            @Override
            public void onDismmiss() {
            }
        });
        verifyFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showSuccessSms(String message) {
        new MaterialDialog.Builder(this).title(getString(R.string.fund_transfer_request_sent)).content(getString(R.string.an_sms_with_fund_transfer_request_has_been_sent_you_ll_soon_receive_an_sms_informing_about_your_transaction_status))
                .neutralText(R.string.ok).show();
    }

    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The QR fixes the receiver, so beneficiary lists and destination-name checks have nothing to
     * update here.
     */
    @Override
    public void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries) {
    }

    @Override
    public void setAccountValidation(ValidationDetail response) {
    }
}
