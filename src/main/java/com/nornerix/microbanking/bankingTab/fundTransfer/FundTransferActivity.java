package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.os.Bundle;
import android.widget.TextView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;

import org.parceler.Parcels;

/**
 * A transfer within the bank that a scanned QR code asks for (bundle "QR_DATA_TO_TRANSFER",
 * wrapped with Parceler): shows its receiver and amount.
 */
public class FundTransferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_details);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.fund_transfer);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        QPayDetails details = Parcels.unwrap(getIntent().getExtras().getParcelable("QR_DATA_TO_TRANSFER"));
        ((TextView) findViewById(R.id.detailsTV)).setText(getString(R.string.qr_receiver_details,
                details.getName(), details.getAccountNumber(), details.getBankName(), details.getAmount()));
    }
}
