/*
 * Reads the scanned receiver from the intent and prints its details. It offers fixed amounts in a
 * horizontal list and one transfer option in a two-column grid. Picking an amount also fills the
 * inherited amount field, and the summary line appears only once both an amount and an option are
 * chosen. A QrPresenter is created with this activity, and setUpPayment, inherited from
 * QrPayActivity, continues the payment with the same details.
 */
package com.nornerix.microbanking.connectIps;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.adapter.ConnectAmountAdapter;
import com.nornerix.microbanking.connectIps.adapter.FundTransferMenuAdapter;
import com.nornerix.microbanking.connectIps.pojo.ConnectIPSAmountModel;
import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QrPayActivity;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;

import org.parceler.Parcels;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A transfer to another bank that a scanned QR code asks for (bundle "QR_DATA_TO_TRANSFER",
 * wrapped with Parceler): its receiver, the preset amounts (a chosen one is the amount to pay) and
 * the transfer options to choose; paid through the QR payment.
 */
public class ConnectIPSActivity extends QrPayActivity implements QrContract.View {

    private double amount;
    private FundTransferMenu option;
    private TextView selectionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_ips);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.qr_connect_ips);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // Needs the extras and the parcelable to be present; Parcels.unwrap turns the Parceler
        // wrapper back into QPayDetails.
        QPayDetails details = Parcels.unwrap(getIntent().getExtras().getParcelable("QR_DATA_TO_TRANSFER"));
        ((TextView) findViewById(R.id.detailsTV)).setText(getString(R.string.qr_receiver_details,
                details.getName(), details.getAccountNumber(), details.getBankName(), details.getAmount()));
        selectionTV = findViewById(R.id.selectionTV);

        // These presets are fixed here and not taken from the QR data.
        List<ConnectIPSAmountModel> amounts = Arrays.asList(new ConnectIPSAmountModel(500),
                new ConnectIPSAmountModel(1000), new ConnectIPSAmountModel(2000), new ConnectIPSAmountModel(5000));
        ConnectAmountAdapter amountAdapter = new ConnectAmountAdapter(this, amounts);
        amountAdapter.setAmountSelectionListener(selected -> {
            amount = selected;
            amountET().setText(String.valueOf(selected));
            showSelection();
        });
        RecyclerView amountRV = findViewById(R.id.amountRV);
        amountRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        amountRV.setAdapter(amountAdapter);

        // A single option with id 0, whose description names the receiver's bank and account
        // number.
        List<FundTransferMenu> options = Collections.singletonList(new FundTransferMenu(0, getString(R.string.qr_connect_ips),
                getString(R.string.qr_transfer_option_description, details.getBankName(), details.getAccountNumber()), R.drawable.mbank_logo));
        FundTransferMenuAdapter optionAdapter = new FundTransferMenuAdapter(options);
        optionAdapter.setOnItemClickListener(id -> {
            // The clicked value is used as a position in options, so it must stay within the
            // list's size; with one entry, only 0 fits.
            option = options.get(id);
            showSelection();
        });
        RecyclerView optionRV = findViewById(R.id.transferOptionRV);
        optionRV.setLayoutManager(new GridLayoutManager(this, 2));
        optionRV.setAdapter(optionAdapter);
        // The presenter is not kept in a field here.
        new QrPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(), null, this);
        setUpPayment(details);
    }

    /**
     * Writes nothing until both are set: while amount is 0 or no option is picked, the line stays
     * unchanged. After choosing 500 and the option, it shows "500.0" with the option's title,
     * because amount is a double.
     */
    private void showSelection() {
        if (amount > 0 && option != null) {
            selectionTV.setText(getString(R.string.qr_transfer_selection, String.valueOf(amount), option.getTitle()));
        }
    }
}
