/*
 * Shows a searchable list of departure sectors passed in by the caller, and returns the tapped one
 * as the activity result. The sector list arrives as a serializable extra and is copied into the
 * adapter. Typing in the search box narrows the adapter's visible list. The result carries the
 * filtered list together with the position inside it, so the caller must index that returned list
 * rather than its own copy.
 */
package com.nornerix.microbanking.airlinesPaymebt.availabilityCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.adapter.AirlinesFromCityAdapter;
import com.nornerix.microbanking.databinding.ActivityAirlinesFromCityListBinding;
import com.nornerix.microbanking.model.airlines.AirlinesSector;

import java.io.Serializable;
import java.util.List;

public class AirlinesFromCityListActivity extends AppCompatActivity {
    ActivityAirlinesFromCityListBinding binding;
    List<AirlinesSector> airlinesSectorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAirlinesFromCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleName.setText(getString(R.string.select_from_city));

        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        binding.backBtn.setOnClickListener(view -> finish());

        setBackgroundColor();

        if (getIntent() != null) {
            // If the extra is absent, the list stays null and setSectorList then leaves the
            // adapter empty.
            airlinesSectorList = (List<AirlinesSector>) getIntent().getSerializableExtra("airlinesSelectFromCity");
        }
        AirlinesFromCityAdapter fromCityAdapter = new AirlinesFromCityAdapter(this);
        // Filled before setAdapter, so the first layout already sees every sector.
        fromCityAdapter.setSectorList(airlinesSectorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.fromCityRV.setLayoutManager(linearLayoutManager);
        binding.fromCityRV.setAdapter(fromCityAdapter);

        binding.searchViewPayments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text goes to the filter too, which then shows the full list again.
                fromCityAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        fromCityAdapter.setFromCityListener(new AirlinesFromCityAdapter.FromCityCallBack() {
            @Override
            public void onClickFromCity(int position, List<AirlinesSector> filterSectorList) {

                // The position indexes the filtered list. For example, with two matches shown,
                // position 1 is the second match, wherever it sat in the full list.
                setResult(RESULT_OK, new Intent()
                        .putExtra("selectFromCity", (Serializable) filterSectorList)
                        .putExtra("fromCityPosition", position));
                finish();
            }
        });

    }

    /**
     * Gives the root layout a faint primary-color wash.
     */
    private void setBackgroundColor() {
        binding.parentLayoutColor.setBackgroundColor(ContextCompat.getColor(AirlinesFromCityListActivity.this, R.color.colorPrimary));
        // Alpha 20 of 255 is about 8% opacity. It must follow setBackgroundColor, which replaces
        // the background drawable this call changes.
        binding.parentLayoutColor.getBackground().setAlpha(20);
    }


}
