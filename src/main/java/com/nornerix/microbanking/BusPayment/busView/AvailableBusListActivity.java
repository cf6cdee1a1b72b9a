/*
 * Lists the buses found for a search and opens seat selection for the bus the user taps. onCreate
 * unwraps two Parceler extras, the bus list and the booking parameters. It shows the travel date
 * converted from year-first to day-first form, and it fills the recycler only when the list has at
 * least one bus. A tap stores the chosen bus in that same booking-parameters object, then passes
 * the object on to BusSelectSeatActivity under the same key.
 */
package com.nornerix.microbanking.BusPayment.busView;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.BusPayment.busView.pojo.BusBookingParams;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusDetails;
import com.nornerix.microbanking.BusPayment.seatSelection.BusSelectSeatActivity;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityAvailableBusListBinding;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.List;

import org.parceler.Parcels;

public class AvailableBusListActivity extends AppCompatActivity {

    /**
     * The extra key for the bus list only. The booking parameters use the literal key
     * "busBookingParams", both when read here and when passed on.
     */
    public static String BUS_DETAILS = "BUS_DETAILS";
    ActivityAvailableBusListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAvailableBusListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configToolbar();
        Utility.setBackgroundColor(binding.rootLayout);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                List<BusDetails> busDetailsList = Parcels.unwrap(bundle.getParcelable(BUS_DETAILS));
                BusBookingParams busBookingParams = Parcels.unwrap(bundle.getParcelable("busBookingParams"));
                if (busBookingParams != null) {
                    String selectedDate = busBookingParams.getDate();
                    // Parses yyyy-MM-dd and prints the same date as dd-MM-yyyy. Any parse failure
                    // is caught and printed, including a null date, and the date view keeps its
                    // layout text.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        binding.tvSelectedDate.setText(displayDateFormat.format(dateFormat.parse(selectedDate)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With a missing or empty list, no adapter or layout manager is attached, so the
                // recycler stays empty.
                if (busDetailsList != null && !busDetailsList.isEmpty()) {
                    configureBusList(busDetailsList, busBookingParams);
                }
            }
        }
    }

    private void configToolbar() {
        TextView tvTitle = binding.toolbar.findViewById(R.id.titleName);
        ImageView backBtn = binding.toolbar.findViewById(R.id.backBtn);
        tvTitle.setText(getText(R.string.bus_sewa));
        backBtn.setOnClickListener(v -> finish());
    }

    private void configureBusList(List<BusDetails> busDetailsList, BusBookingParams busBookingParams) {
        binding.recyclerSelectBus.setLayoutManager(new LinearLayoutManager(this));
        BusListAdapter busListAdapter = new BusListAdapter(this, busDetailsList);
        binding.recyclerSelectBus.setAdapter(busListAdapter);
        // The callback uses the busBookingParams captured here. If that extra was absent, it is
        // null, and the resulting exception is caught below and shown as a toast.
        busListAdapter.setBusSelectListener(busDetails -> {
            try {
                // This changes the shared params object itself, so tapping a different bus later
                // overwrites the earlier choice before it is wrapped again.
                busBookingParams.setSelectedBusDetails(busDetails);
                Intent intent = new Intent(this, BusSelectSeatActivity.class);
                // With SINGLE_TOP, if BusSelectSeatActivity is already at the top of the task, the
                // intent is delivered to that instance instead of starting a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle bundle = new Bundle();
                bundle.putParcelable("busBookingParams", Parcels.wrap(busBookingParams));
                intent.putExtras(bundle);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.unable_to_proceed_please_try_again, Toast.LENGTH_LONG).show();
            }
        });
    }
}
