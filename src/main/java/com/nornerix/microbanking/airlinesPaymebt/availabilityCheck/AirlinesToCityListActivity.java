/*
 * Shows a searchable list of arrival sectors supplied by the caller, and returns the chosen one as
 * the activity result. The sectors come in through the intent, are copied into the adapter, and
 * are narrowed as text is typed in the city search field. A tap sends back the currently filtered
 * list and the tapped position within it, then closes the screen. The caller must read the sector
 * from the returned list, because the position is only valid there.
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
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.adapter.AirlinesToCityAdapter;
import com.nornerix.microbanking.databinding.ActivityAirlinesToCityListBinding;
import com.nornerix.microbanking.model.airlines.AirlinesSector;

import java.io.Serializable;
import java.util.List;

public class AirlinesToCityListActivity extends AppCompatActivity {
    ActivityAirlinesToCityListBinding binding;
    List<AirlinesSector> airlinesSectorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAirlinesToCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /* set title name */
        binding.titleName.setText(getString(R.string.select_to_city));
        if (getIntent() != null) {
            // A missing extra leaves this null, which setSectorList turns into an empty adapter.
            airlinesSectorList = (List<AirlinesSector>) getIntent().getSerializableExtra("airlinesSelectToCity");
        }
        AirlinesToCityAdapter toCityAdapter = new AirlinesToCityAdapter(AirlinesToCityListActivity.this);
        // The adapter copies the sectors, so filtering never changes the list received from the
        // intent.
        toCityAdapter.setSectorList(airlinesSectorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AirlinesToCityListActivity.this);
        binding.toCityRv.setLayoutManager(linearLayoutManager);
        binding.toCityRv.setAdapter(toCityAdapter);
        toCityAdapter.setToCityListener(new AirlinesToCityAdapter.ToCityCallBack() {
            @Override
            public void onClickToCity(int position, List<AirlinesSector> sectorList) {
                // Both extras are needed together. For example, after typing "mum" with one match
                // shown, position 0 refers to that single match, not to the first sector of the
                // full list.
                setResult(RESULT_OK, new Intent().putExtra("selectToCity", (Serializable) sectorList)
                        .putExtra("selectToCityPosition", position));
                finish();

            }
        });
        setBackgroundColor();
        // Back finishes with no result, so the caller receives RESULT_CANCELED.
        binding.backBtn.setOnClickListener(view -> finish());

        binding.searchCityNameED.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text goes to the filter too, which then shows every sector again.
                toCityAdapter.getFilter().filter(charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Tints the root layout with the primary color at low opacity. The alpha step must come
     * second, because setBackgroundColor installs the drawable it changes.
     */
    private void setBackgroundColor() {
        /* set parent backgroundColor setting */
        binding.parentLayoutColor.setBackgroundColor(ContextCompat.getColor(AirlinesToCityListActivity.this, R.color.colorPrimary));
        /* set background opacity */
        binding.parentLayoutColor.getBackground().setAlpha(20);
    }
}
