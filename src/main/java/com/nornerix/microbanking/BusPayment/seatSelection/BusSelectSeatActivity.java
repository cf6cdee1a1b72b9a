/*
 * Reads the booking parameters from the Intent, titles the toolbar with the bus name and date, and
 * lays out the bus's seats in a grid. busSeats is the same list that SelectBusAdapter draws, so a
 * seat's isSelected flag is shared between them. The tap callback flips that flag, asks the
 * adapter to redraw only that cell, and then rebuilds the summary line by scanning the whole list.
 */
package com.nornerix.microbanking.BusPayment.seatSelection;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.BusPayment.busSeatPayment.adapter.SelectBusAdapter;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusBookingParams;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusDetails;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusSeat;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityBusSelectSeatBinding;
import com.nornerix.microbanking.utility.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The seat grid of the chosen bus on the travel date: tapping a free seat picks it, tapping it
 * again puts it back; the picked seats are listed below the grid.
 */
public class BusSelectSeatActivity extends AppCompatActivity {

    /** Cells per row: two seats, the aisle, two seats. */
    private static final int SEATS_PER_ROW = 5;

    ActivityBusSelectSeatBinding binding;
    /**
     * Same list object as the bus's seats and the adapter's data, never copied, so the flags set
     * here are what the grid draws.
     */
    private List<BusSeat> busSeats;
    private TextView selectedSeatsTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusSelectSeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utility.setBackgroundColor(binding.rootLayout);

        // Read with Parcels.unwrap under the key busBookingParams. The selected bus must already
        // be set on it, since its name and seats are read straight away.
        BusBookingParams busBookingParams = Parcels.unwrap(getIntent().getParcelableExtra("busBookingParams"));
        BusDetails busDetails = busBookingParams.getSelectedBusDetails();
        ((TextView) binding.toolbar.findViewById(R.id.titleName)).setText(busDetails.getBusName() + ", " + busBookingParams.getDate());
        binding.toolbar.findViewById(R.id.backBtn).setOnClickListener(v -> finish());

        busSeats = busDetails.getSeats();
        selectedSeatsTV = binding.frameContainer.findViewById(R.id.selectedSeatsTV);
        RecyclerView seatRV = binding.frameContainer.findViewById(R.id.seatRV);
        // Each cell takes one of SEATS_PER_ROW spans, so seat index i sits in row i / 5 and column
        // i % 5; e.g. index 7 is row 1, column 2, both counted from 0.
        seatRV.setLayoutManager(new GridLayoutManager(this, SEATS_PER_ROW));
        SelectBusAdapter selectBusAdapter = new SelectBusAdapter(this, busSeats);
        selectBusAdapter.onSeatSelectedListener(new SelectBusAdapter.onSeatSelected() {
            @Override
            public void onSeatSelect(BusSeat busSeat, int position) {
                // Toggle: a picked seat is unpicked through onSeatDeselect and any other seat is
                // picked; e.g. tapping A1 twice leaves it unpicked.
                if (busSeat.getIsSelected()) {
                    onSeatDeselect(busSeat);
                } else {
                    busSeat.setIsSelected(true);
                }
                // Only this cell is redrawn. The summary is rebuilt after the flag has changed, so
                // it lists the new state.
                selectBusAdapter.notifyItemChanged(position);
                showSelectedSeats();
            }

            @Override
            public void onSeatDeselect(BusSeat busSeat) {
                busSeat.setIsSelected(false);
            }
        });
        seatRV.setAdapter(selectBusAdapter);
        // Runs once at start, so seats already flagged in the parcel show in the summary, or "-"
        // when none are.
        showSelectedSeats();
    }

    /**
     * Walks busSeats in list order, not tap order; e.g. picking B2 and then A1, with A1 earlier in
     * the list, shows "A1, B2" after the selected_seats label.
     */
    private void showSelectedSeats() {
        List<String> selected = new ArrayList<>();
        for (BusSeat busSeat : busSeats) {
            if (busSeat.getIsSelected()) {
                selected.add(busSeat.getDisplayName());
            }
        }
        selectedSeatsTV.setText(getString(R.string.selected_seats) + " " + (selected.isEmpty() ? "-" : String.join(", ", selected)));
    }
}
