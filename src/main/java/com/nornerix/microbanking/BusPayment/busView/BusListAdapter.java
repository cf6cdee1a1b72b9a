/*
 * Shows each BusDetails of the given list as a row with its name, its route and departure, and its
 * fare, and reports the tapped row's bus to a listener. The list is kept by reference, not copied,
 * so rows show whatever the caller's list holds when RecyclerView next binds. The listener is read
 * only when a row is tapped, so it can be set before or after the adapter is attached.
 */
package com.nornerix.microbanking.BusPayment.busView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.BusPayment.busView.pojo.BusDetails;
import com.nornerix.microbanking.R;

import java.util.List;

/**
 * The buses of the travel date; tapping one hands it to the listener.
 */
public class BusListAdapter extends RecyclerView.Adapter<BusListAdapter.BusViewHolder> {

    private final Context context;
    private final List<BusDetails> busDetailsList;
    /**
     * Null until setBusSelectListener is called; taps made while it is null do nothing.
     */
    private BusSelectListener busSelectListener;

    public interface BusSelectListener {
        void onBusSelected(BusDetails busDetails);
    }

    public BusListAdapter(Context context, List<BusDetails> busDetailsList) {
        this.context = context;
        this.busDetailsList = busDetailsList;
    }

    public void setBusSelectListener(BusSelectListener busSelectListener) {
        this.busSelectListener = busSelectListener;
    }

    @NonNull
    @Override
    public BusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent to get its layout params but does not attach, because
        // RecyclerView adds the row itself.
        return new BusViewHolder(LayoutInflater.from(context).inflate(R.layout.row_bus_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusViewHolder holder, int position) {
        BusDetails busDetails = busDetailsList.get(position);
        holder.busNameTV.setText(busDetails.getBusName());
        // Route line is from, to and time, e.g. from "A", to "B" and departure "07:30" give "A -
        // B, 07:30".
        holder.routeTV.setText(busDetails.getFrom() + " - " + busDetails.getTo() + ", " + busDetails.getDepartureTime());
        // Fare is a String appended right after the npr string resource with no separator added
        // here, so any spacing must come from that resource or from the fare itself.
        holder.fareTV.setText(context.getString(R.string.npr) + busDetails.getFare());
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so a recycled row always reports the BusDetails it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (busSelectListener != null) {
                busSelectListener.onBusSelected(busDetails);
            }
        });
    }

    @Override
    public int getItemCount() {
        return busDetailsList.size();
    }

    static class BusViewHolder extends RecyclerView.ViewHolder {
        final TextView busNameTV;
        final TextView routeTV;
        final TextView fareTV;

        BusViewHolder(View itemView) {
            super(itemView);
            busNameTV = itemView.findViewById(R.id.busNameTV);
            routeTV = itemView.findViewById(R.id.routeTV);
            fareTV = itemView.findViewById(R.id.fareTV);
        }
    }
}
