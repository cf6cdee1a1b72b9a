/*
 * Screen that lists month names and returns the tapped one to the activity that started it for a
 * result, then closes. It reuses the office-selection layout and its RecyclerView. The adapter
 * reports the tap through its listener, and that listener sets the result and finishes.
 */
package com.nornerix.microbanking.topupAll.khanePani;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.databinding.ActivitySelectOfficeBinding;

public class SelectMonthActivity extends AppCompatActivity {
    ActivitySelectOfficeBinding binding;
    SelectMonthAdapter selectMonthAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectOfficeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectMonthAdapter = new SelectMonthAdapter(getApplicationContext());
        // Vertical, non-reversed list, with nested scrolling turned off so the enclosing layout
        // handles scrolling.
        binding.rvSelectOffice.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvSelectOffice.setNestedScrollingEnabled(false);
        binding.rvSelectOffice.setAdapter(selectMonthAdapter);
        binding.rvSelectOffice.setVisibility(View.VISIBLE);

        // The caller reads the chosen name from the "selectedMonth" extra of a RESULT_OK intent.
        // Backing out without a tap leaves the default cancelled result.
        selectMonthAdapter.setOnMonthSelectedListener(selectedMonth -> {
            setResult(RESULT_OK, new Intent().putExtra("selectedMonth", selectedMonth));
            finish();
        });
    }
}
