/*
 * onCreate branches on the launching intent. With "contents" it shows the text and hides the
 * payment part, and the screen stays display-only. Otherwise it unwraps the QPayResponse and fills
 * the details text. It then creates the QrPresenter, which passes itself back through
 * setPresenter, and hands the details to setUpPayment, in that order.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;

import org.parceler.Parcels;

/**
 * A payment a scanned QR code asks for: the bank's own code (extra "contents"), shown only, or a
 * merchant's code (extra "payload") with its payment details (extra "qPayResponse", wrapped with
 * Parceler), paid through the QR payment.
 */
public class Qr_Payment_Activity extends QrPayActivity implements QrContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any view lookup, including the ones inside setUpPayment.
        setContentView(R.layout.activity_qr_details);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.qr_payment);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        TextView detailsTV = findViewById(R.id.detailsTV);
        // Only the presence of the extra decides the branch. A "contents" extra holding null still
        // takes this branch.
        if (getIntent().hasExtra("contents")) {
            detailsTV.setText(getString(R.string.qr_contents, getIntent().getStringExtra("contents")));
            findViewById(R.id.qrPayLayout).setVisibility(View.GONE);
        } else {
            // Parcels.unwrap reverses a Parceler wrap. Both the response and its details are used
            // at once, so the caller must supply both.
            QPayResponse response = Parcels.unwrap(getIntent().getParcelableExtra("qPayResponse"));
            QPayDetails details = response.getDetails();
            detailsTV.setText(getString(R.string.qr_merchant_details, response.getMessage(), details.getName(),
                    details.getAmount(), getIntent().getStringExtra("payload")));
            // The preferences are passed as null here, unlike in MyQrActivity. The presenter is
            // not stored locally because it reaches the base class through setPresenter.
            new QrPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(), null, this);
            // Runs after the presenter exists, so that pay later finds it set.
            setUpPayment(details);
        }
    }
}
