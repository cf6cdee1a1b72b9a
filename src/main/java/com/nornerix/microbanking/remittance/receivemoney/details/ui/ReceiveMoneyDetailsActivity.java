/*
 * Lists a remittance's details as label/value rows, using the adapter from the confirm dialog. The
 * details arrive in the intent as a JSON object string. The provider's name becomes the title when
 * a provider was passed. Rows keep the JSON key order, and every value is turned into text.
 */
package com.nornerix.microbanking.remittance.receivemoney.details.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataAdapter;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.remittance.receivemoney.ui.ReceiveRemitMoneyActivity;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Shows the details of a looked-up remittance ("receiveRemitDetails", JSON) under its provider's
 * name.
 */
public class ReceiveMoneyDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money_details);
        // The provider arrives wrapped with Parceler under ReceiveRemitMoneyActivity's key. If
        // that yields null, the generic receive-money title is used instead.
        RemittanceServiceDetail service = Parcels.unwrap(getIntent().getParcelableExtra(ReceiveRemitMoneyActivity.key_receive_remittanceServiceDetails));
        ((TextView) findViewById(R.id.titleName)).setText(service == null ? getString(R.string.receive_money) : service.getService());
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());

        // Parsed into a LinkedHashMap so the rows keep the JSON order. A missing extra makes Gson
        // return null, which leaves the list empty.
        Map<String, Object> details = new Gson().fromJson(getIntent().getStringExtra("receiveRemitDetails"),
                new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        LinkedHashMap<String, String> rows = new LinkedHashMap<>();
        if (details != null) {
            // String.valueOf renders each value. Gson reads JSON numbers into an Object slot as
            // doubles, so 500 is shown as 500.0.
            details.forEach((label, value) -> rows.put(label, String.valueOf(value)));
        }
        RecyclerView detailsRV = findViewById(R.id.detailsRV);
        detailsRV.setLayoutManager(new LinearLayoutManager(this));
        detailsRV.setAdapter(new ConfirmDataAdapter(rows, this));
    }
}
