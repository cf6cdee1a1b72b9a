/*
 * Loan instalment screen: the calculate button checks the loan amount, annual rate and period
 * fields in that order and shows a snackbar for the first empty one. When all three are filled it
 * computes the monthly EMI, writes it to the result text and reveals the result layout. The header
 * strip is tinted with the primary colour at low opacity.
 */
package com.nornerix.microbanking.more.EmiCalculatorvView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityEmiCalculatorBinding;

import java.text.DecimalFormat;

public class EmiCalculatorActivity extends AppCompatActivity {

    ActivityEmiCalculatorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmiCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleName.setText(getString(R.string.emi_calculator));
        setBackgroundColor();
        listener();

    }

    private void setBackgroundColor() {
        binding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // After setBackgroundColor the background is a colour drawable; alpha 20 of 255 leaves it
        // at roughly eight percent opacity.
        binding.linearLayout.getBackground().setAlpha(20);
    }


    private void listener() {
        binding.backBtn.setOnClickListener(view -> finish());

        binding.calculateBtn.setOnClickListener(view -> {
            // The checks are nested, so only the first empty field gets a message and nothing is
            // calculated.
            if (!TextUtils.isEmpty(binding.loanAmountEV.getText())){
                if (!TextUtils.isEmpty(binding.interestRateEV.getText())){
                    if (!TextUtils.isEmpty(binding.timePeriod.getText())){
                        calculateEMI();
                        // The result layout becomes visible only after calculateEMI has set the
                        // text.
                        binding.totalCalculateLayout.setVisibility(View.VISIBLE);
                    }else {
                        showSnackBar(getString(R.string.time_period_required));
                    }

                }else {
                    showSnackBar(getString(R.string.interest_rate_required));
                }

            }else {
                showSnackBar(getString(R.string.loan_amount_price_required));
            }
        });
    }

    private void calculateEMI() {
        double loanAmount = Double.parseDouble(binding.loanAmountEV.getText().toString());
        double interestRate = Double.parseDouble(binding.interestRateEV.getText().toString());
        // Read as a count of months, since the formula compounds once per period at the monthly
        // rate.
        double time_period = Double.parseDouble(binding.timePeriod.getText().toString());
        // Monthly rate from the annual percentage
        double rate = interestRate / 1200.0;

        // Standard EMI: P·r·(1+r)^n / ((1+r)^n − 1). Example: 100000 at 12% over 12 months gives r
        // = 0.01 and an EMI of about 8884.88. An interest-free loan is the amount over the months.
        double emi = rate == 0 ? loanAmount / time_period : (loanAmount * rate * Math.pow(1 + rate, time_period)) / (Math.pow(1 + rate, time_period) - 1);

        // Keeps at most two fraction digits and drops trailing zeros, so 8884.8788 prints as
        // "8884.88" and 500.0 as "500"; the integer part is never cut.
        DecimalFormat df = new DecimalFormat("##.##");

        binding.emiTV.setText("NPR "+df.format(emi));
    }

    private void showSnackBar(String message){
        // The snackbar is anchored to the root layout.
        Snackbar.make(binding.rootLayout, message,Snackbar.LENGTH_LONG).show();
    }
}
