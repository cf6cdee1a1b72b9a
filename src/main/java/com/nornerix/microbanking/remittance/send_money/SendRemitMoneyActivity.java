/*
 * Shows the chosen provider's name as the screen title and closes on the back button; the provider
 * arrives as a Parceler-wrapped extra.
 */
package com.nornerix.microbanking.remittance.send_money;

import android.os.Bundle;
import android.widget.TextView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;

import org.parceler.Parcels;

/**
 * The send screen of a remittance provider, given under key_remittanceServiceDetails.
 */
public class SendRemitMoneyActivity extends BaseActivity {

    /**
     * Callers put the wrapped RemittanceServiceDetail under this key before starting the screen,
     * and onCreate reads it back under the same key.
     */
    public static String key_remittanceServiceDetails = "remittanceServiceDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_remit_money);
        // When no service comes through, the title falls back to the generic send string;
        // otherwise it is the service's name.
        RemittanceServiceDetail service = Parcels.unwrap(getIntent().getParcelableExtra(key_remittanceServiceDetails));
        ((TextView) findViewById(R.id.titleName)).setText(service == null ? getString(R.string.remittance_send) : service.getService());
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
    }
}
