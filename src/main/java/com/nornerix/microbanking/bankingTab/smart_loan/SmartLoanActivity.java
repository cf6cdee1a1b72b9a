/*
 * Shows the activity_smart_loan layout and has no logic of its own.
 */
package com.nornerix.microbanking.bankingTab.smart_loan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class SmartLoanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_loan);
    }
}
