/*
 * Simple-interest screen: the calculate button checks that the principal, rate and period fields
 * are non-empty, in that order, and names the first missing one in a snackbar. When all are
 * present it computes the interest for a period given in months and fills the interest, principal
 * and total fields, then reveals the detail layout. The header strip gets the same faint primary
 * tint as the EMI screen.
 */
package com.nornerix.microbanking.more.interestRateView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityInterestRateBinding;

import java.text.DecimalFormat;

public class InterestRateActivity extends AppCompatActivity {

    ActivityInterestRateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInterestRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBackgroundColor();
        binding.titleName.setText(getString(R.string.interest_calculator));
        listener();
    }

    private void setBackgroundColor() {
        binding.linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Alpha 20 of 255 makes the primary colour a faint tint, about eight percent opaque.
        binding.linearLayout.getBackground().setAlpha(20);
    }

    private void listener() {
        binding.backBtn.setOnClickListener(view -> finish());

        binding.calculateBtn.setOnClickListener(view -> {
            // Nested checks stop at the first empty field, so the detail layout stays hidden until
            // all three are filled.
            if (!TextUtils.isEmpty(binding.princpalAmountEV.getText().toString())){
                if (!TextUtils.isEmpty(binding.interestRateEV.getText().toString())){
                    if (!TextUtils.isEmpty(binding.timePeriod.getText().toString())){
                        interestCalculate();
                        binding.detailLayout.setVisibility(View.VISIBLE);
                    }else {
                        showSnackBar(getString(R.string.time_period_required));
                    }

                }else {
                    showSnackBar(getString(R.string.interest_rate_required));
                }

            }else {
                showSnackBar(getString(R.string.principal_amount_is_required));
            }
        });
    }

    private void interestCalculate() {
        double principalAmount = Double.parseDouble(binding.princpalAmountEV.getText().toString());
        double interestRate = Double.parseDouble(binding.interestRateEV.getText().toString());
        double timePeriod = Double.parseDouble(binding.timePeriod.getText().toString());

        // Simple interest with the time period given in months
        double interestAmount = principalAmount * interestRate / 100 * (timePeriod / 12);
        // Example: principal 10000, rate 10, period 6 gives 10000 × 10 / 100 × 0.5 = 500, shown as
        // "500", with a total of "10500".
        DecimalFormat df = new DecimalFormat("##.##");

        // The npr string is joined directly to the number with no space added here, unlike the EMI
        // screen's literal "NPR " prefix.
        binding.interstAmountTV.setText(getString(R.string.npr)+df.format(interestAmount));
        binding.principalAMountTV.setText(getString(R.string.npr)+df.format(principalAmount));
        // The total is principal plus simple interest.
        binding.totalAmountTV.setText(getString(R.string.npr)+df.format(interestAmount + principalAmount));

    }

    private void showSnackBar(String message){
        // Long snackbar on the root layout.
        Snackbar.make(binding.rootLayout, message,Snackbar.LENGTH_LONG).show();
    }
}
