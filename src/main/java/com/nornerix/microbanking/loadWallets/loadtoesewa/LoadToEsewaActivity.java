/*
 * Shows the details of a wallet load requested by a scanned QR code and then hands the payment to
 * the inherited QR payment flow. Two extras must both be present: a parcelled QPayDetails and the
 * wallet as JSON. A presenter is built before setUpPayment runs.
 */
package com.nornerix.microbanking.loadWallets.loadtoesewa;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QrPayActivity;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;

/**
 * A wallet load that a scanned QR code asks for: the wallet (extra "id", its JSON) and the QR's
 * details (extra "qPayWalletDetails"); paid through the QR payment.
 */
public class LoadToEsewaActivity extends QrPayActivity implements QrContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_details);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.load_wallet);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // If this extra is missing, details is null and building the detail line below throws.
        QPayDetails details = getIntent().getParcelableExtra("qPayWalletDetails");
        // The id extra carries the whole wallet as JSON, not an id. If the extra is missing, Gson
        // returns null and getName throws.
        WalletDetail wallet = new Gson().fromJson(getIntent().getStringExtra("id"), WalletDetail.class);
        ((TextView) findViewById(R.id.detailsTV)).setText(getString(R.string.qr_wallet_details,
                wallet.getName(), details.getAccountNumber(), details.getName(), details.getAmount()));
        // The presenter is not kept in a field, and it is built before setUpPayment is called.
        new QrPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(), null, this);
        setUpPayment(details);
    }
}
