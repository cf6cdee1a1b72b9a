/*
 * The flow runs in a fixed order. A subclass sets a layout that includes titleName, etAmount,
 * tilAmount, etRemarks, payBtn and accountDetailLayout, creates its presenter, and only then calls
 * setUpPayment. A tap on Pay runs isValid, then the confirm dialog, then onProceed, then
 * PaymentAuthenticationActivity, then onActivityResult, then pay. A successful answer comes back
 * through onQpayPaymentSuccess to showReceipt. selectedAccount and details are the state all these
 * steps read. Both the confirm dialog and the receipt take their rows from paymentDetails.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The payment the screens a scanned QR code opens share: the source account, the amount (the
 * QR's, else typed) and the remarks; Pay checks them, confirms, asks the MPIN, sends the payment
 * and shows the receipt. By default the payment is the QR payment of the QR presenter, whose view
 * methods are here for the screens that implement QrContract.View.
 */
public abstract class QrPayActivity extends BaseActivity {

    /**
     * Set only by the AccountDetailSVM observer registered in setUpPayment. It stays null until
     * that LiveData delivers an account, which is why isValid checks it before any step reads it.
     */
    protected AccountDetail selectedAccount;
    /**
     * Set by setUpPayment. paymentDetails and pay read the receiver's name and account from it, so
     * both need setUpPayment to have run first.
     */
    protected QPayDetails details;
    /**
     * Filled in through setPresenter when a presenter hands itself over. pay needs it to be set.
     */
    private QrContract.Presenter qrPresenter;
    private CustomProgressDialogFragment customProgressDialogFragment;

    /** Sets up the payment part of the layout (include_qr_pay) for what the QR code pays. */
    protected void setUpPayment(QPayDetails details) {
        this.details = details;
        // setText treats a null amount as empty text.
        amountET().setText(details.getAmount());
        // The field is locked when the QR states an amount and editable otherwise. Amount "500"
        // gives a read-only "500"; a null or empty amount gives an empty field the user can type
        // into.
        amountET().setEnabled(TextUtils.isEmpty(details.getAmount()));
        // The view model is scoped to this activity. Each account it publishes replaces
        // selectedAccount, and the observer stops once the activity is destroyed.
        new ViewModelProvider(this).get(AccountDetailSVM.class).selectedAccount.observe(this, account -> selectedAccount = account);
        // A plain commit attaches the account view asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "").commit();
        // Each tap validates first. Only a valid tap builds the confirm dialog, and its proceed
        // listener leads to onProceed.
        findViewById(R.id.payBtn).setOnClickListener(view -> {
            if (isValid()) {
                ConfirmDataDialog dialog = new ConfirmDataDialog(paymentDetails(), "");
                dialog.show(getSupportFragmentManager(), "");
                dialog.setOnProceedListener(this::onProceed);
            }
        });
    }

    protected EditText amountET() {
        // Looked up on every call rather than cached. It is protected so a subclass can return a
        // different field.
        return findViewById(R.id.etAmount);
    }

    protected String remarks() {
        // getText().toString() gives "" for an empty field, so remarks are sent as an empty string
        // rather than null.
        return ((EditText) findViewById(R.id.etRemarks)).getText().toString();
    }

    public boolean isValid() {
        // Both checks always run, so the account toast and the amount error can appear at the same
        // time. An account id of 0 counts as no account.
        boolean valid = true;
        if (selectedAccount == null || selectedAccount.getId() == 0) {
            Toast.makeText(this, R.string.please_select_account, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // The parsed amount must be above zero. "250" passes and clears the field's error, while
        // "0" fails and shows please_enter_amount.
        boolean hasAmount = Utility.parseStringToLong(amountET().getText().toString()) > 0;
        ((TextInputLayout) findViewById(R.id.tilAmount)).setError(hasAmount ? null : getString(R.string.please_enter_amount));
        return valid && hasAmount;
    }

    /** The rows of the confirm dialog and of the receipt. */
    private LinkedHashMap<String, String> paymentDetails() {
        // LinkedHashMap keeps insertion order, so the rows appear in this order in both the
        // confirm dialog and the receipt. The values are read from the fields each time, so the
        // receipt shows what the fields hold when the answer arrives.
        LinkedHashMap<String, String> rows = new LinkedHashMap<>();
        rows.put(getString(R.string.service_name), ((TextView) findViewById(R.id.titleName)).getText().toString());
        // The confirm rows show the account's main code, while pay sends getAccountNumber.
        rows.put(getString(R.string.sender_account_number), selectedAccount.getMainCode());
        rows.put(getString(R.string.receiver_account_number), details.getAccountNumber());
        rows.put(getString(R.string.receiver_account_name), details.getName());
        rows.put(getString(R.string.amount), amountET().getText().toString());
        rows.put(getString(R.string.remarks), remarks());
        return rows;
    }

    /** After the confirm dialog: the MPIN. */
    protected void onProceed() {
        // Protected so a subclass can step in between the confirmation and the authentication.
        showUsePinOrFingerprint();
    }

    public void showUsePinOrFingerprint() {
        // The same request code is checked again in onActivityResult.
        startActivityForResult(new Intent(this, PaymentAuthenticationActivity.class), 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pays only when every condition holds: this request code, RESULT_OK, a result intent, and
        // an authenticated flag of true. A cancelled or failed authentication does nothing and
        // leaves the screen as it was.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra(Constant.isAuthenticated, false)) {
            // getStringExtra returns null when the MPIN extra is missing, and that null is passed
            // on as it is.
            pay(data.getStringExtra(Constant.MPIN));
        }
    }

    /** Sends the payment with the MPIN. */
    protected void pay(String mpin) {
        // Sends the chosen account, the QR's receiver name and account, the amount text as typed
        // or prefilled, the MPIN and the remarks.
        qrPresenter.qrPayment(selectedAccount.getAccountNumber(), details.getName(), details.getAccountNumber(),
                amountET().getText().toString(), mpin, remarks());
    }

    protected void showReceipt(String message, String transactionIdentifier) {
        // Builds the rows again from the current fields, so it has to run while this screen's
        // views still exist. The receipt fragment is shown under the tag "RESPONSE".
        CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
        commonResponseDetails.setDetailMap(paymentDetails());
        commonResponseDetails.setMessage(message);
        commonResponseDetails.setTransactionIdentifier(transactionIdentifier);
        ResponsesFragment.getInstance(commonResponseDetails).show(getSupportFragmentManager(), "RESPONSE");
    }

    public void setPresenter(QrContract.Presenter presenter) {
        qrPresenter = presenter;
    }

    public void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse) {
        // The server's message and transaction identifier go to the receipt unchanged.
        showReceipt(qPayPaymentResponse.getMessage(), qPayPaymentResponse.getTransactionIdentifier());
    }

    public void onPaymentSuccess(QRResponse qrResponse) {
    }

    public void showPersonalQr(MyQrResponseMain myQrResponseMain) {
    }

    public void onDetailsFetched(QPayResponse qPayResponse) {
    }

    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails) {
    }

    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
    }

    public void showBalaceLimitDialog(LimitDetails limitDetails) {
    }

    public void showProgress(String title, String message) {
        try {
            // If the dialog cannot be shown, the exception is printed and swallowed so the flow
            // goes on, and the field keeps its previous dialog.
            customProgressDialogFragment = Utility.showCustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        // Only the dialog stored by the latest showProgress call is dismissed.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    public void showErrorMsg(String title, String message) {
        // Errors are shown in the info dialog here; MyQrActivity shows its errors in the error
        // dialog instead.
        Utility.showInfoDialog(this, title, message);
    }

    public void accessTokenFailed(boolean failed) {
        // The re-login prompt appears only when the flag is true. Its callback returns null as the
        // callback's result.
        if (failed) {
            Utility.showReLoginView(this, () -> {
                // The lock screen is tagged with the runtime subclass's simple name, for example
                // Qr_Payment_Activity.
                showLockScreen(getClass().getSimpleName());
                return null;
            });
        }
    }

    public void showSuccessSms(String message) {
    }

    public void clearFields() {
    }

    public void initToolbar() {
    }

    public void initViews() {
    }
}
