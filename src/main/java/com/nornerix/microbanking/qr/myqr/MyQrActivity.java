/*
 * Shows the customer's own QR code. onCreate builds a QrPresenter that hands itself back through
 * setPresenter, then asks it for the QR of the user's name and primary account. The presenter
 * answers through showPersonalQr, which puts the QR into FonePayQrFragment, or through
 * showErrorMsg or accessTokenFailed. The progress methods share one dialog field. The payment
 * callbacks of the shared QrContract.View are implemented as empty.
 */
package com.nornerix.microbanking.qr.myqr;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The customer's own QR: fetches the QR of the primary account and shows it in
 * FonePayQrFragment, its PDF when there is one, else its image.
 */
public class MyQrActivity extends BaseActivity implements QrContract.View {

    private QrContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the top-up layout, which has to provide titleName, backBtn and the container that
        // showPersonalQr fills.
        setContentView(R.layout.activity_top_up);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.my_qr);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        TmkSharedPreferences preferences = new TmkSharedPreferences(this);
        // The new presenter is not kept here. The next lines use the presenter field at once, so
        // they depend on this constructor calling setPresenter before it returns.
        new QrPresenter(this, ((MoboScanApplication) getApplication()).getDaoSession(), preferences, this);
        // Runs only on a fresh start. After a recreation the fragment manager restores
        // FonePayQrFragment on its own, so the QR is not fetched again.
        if (savedInstanceState == null) {
            // The user details are stored as JSON. The name sent is the first and last name joined
            // by one space, so "A" and "B" give "A B", and a null part becomes the text "null"
            // through string concatenation.
            Details details = new Gson().fromJson(preferences.getUserDetails(), Details.class);
            presenter.getPersonalQr(details.getFirstName() + " " + details.getLastName(),
                    String.valueOf(preferences.getPrimaryAcoountId()));
        }
    }

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponseMain) {
        MyQrResponseMain.Details qr = myQrResponseMain.getDetails();
        // The PDF path is chosen when it is neither null nor empty; otherwise the image path is
        // used as it is. For example, pdfPath "" and imagePath "qr/1.png" give "qr/1.png".
        String url = qr.getPdfPath() != null && !qr.getPdfPath().isEmpty() ? qr.getPdfPath() : qr.getImagePath();
        // commitAllowingStateLoss lets an answer that arrives after onSaveInstanceState still
        // replace the fragment instead of throwing. The change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FonePayQrFragment.newInstance(url))
                .commitAllowingStateLoss();
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call creates a new dialog and keeps only the newest one, so hideProgress can
        // dismiss only the last dialog shown.
        progressDialog = Utility.showCustomDialog(this);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // Dismissing with state loss allowed avoids an exception when the activity has already
            // saved its state.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showErrorDialog(this, title, msg);
    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenFailed) {
        // Shows the re-login prompt whatever the flag says. Its callback opens the lock screen
        // tagged with this class's simple name and returns Unit.INSTANCE, the value the Kotlin
        // callback type expects.
        Utility.showReLoginView(this, () -> {
            showLockScreen(MyQrActivity.class.getSimpleName());
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean isValid() {
        // This screen has no input, so validation always passes.
        return true;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
    }

    @Override
    public void onPaymentSuccess(QRResponse qrResponse) {
    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse) {
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {
    }

    @Override
    public void onDetailsFetched(QPayResponse qPayResponse) {
    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails) {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void showSuccessSms(String msg) {
    }
}
