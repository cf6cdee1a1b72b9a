/*
 * Collects an MPIN and returns it to the activity that started this one for a result. The button
 * rejects a blank entry with an error on the input layout and otherwise finishes with RESULT_OK.
 * The back button finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.nornerix.microbanking.authPayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.utility.Constant;

/**
 * Asks for the MPIN that authorises a payment; the result carries it under Constant.MPIN, with
 * Constant.isAuthenticated set. Going back gives no result.
 */
public class PaymentAuthenticationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_authentication);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.enter_mpin);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        TextInputLayout mpinTIL = findViewById(R.id.mpinTIL);
        EditText mpinET = findViewById(R.id.mpinET);
        findViewById(R.id.authenticateBtn).setOnClickListener(v -> {
            // Trimmed first, so an entry of only spaces counts as empty and the MPIN returned has
            // no surrounding spaces.
            String mpin = mpinET.getText().toString().trim();
            if (mpin.isEmpty()) {
                mpinTIL.setError(getString(R.string.mpin_required));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(Constant.isAuthenticated, true).putExtra(Constant.MPIN, mpin));
            finish();
        });
    }
}
