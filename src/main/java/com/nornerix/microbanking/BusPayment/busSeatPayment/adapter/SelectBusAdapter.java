/*
 * Draws one cell for each bus seat, with an icon and a seat number whose drawable and tint depend
 * on the seat's display name, booking status, bookability and selection flag. The adapter reads
 * the seat list on every bind, so changes to a seat show only after that position is rebound. Taps
 * on bookable seats go to the single listener set through onSeatSelectedListener, together with
 * the adapter position. Taps are dropped when no listener is set.
 */
package com.nornerix.microbanking.BusPayment.busSeatPayment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusSeat;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class SelectBusAdapter extends RecyclerView.Adapter<SelectBusAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept as the same list the caller passed in, not a copy. It must be non-null, because
     * getItemCount and every bind read it directly.
     */
    List<BusSeat> busSeats;
    onSeatSelected seatSelected;

    public SelectBusAdapter(Context context, List<BusSeat> busSeatList) {
        this.context = context;
        this.busSeats = busSeatList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_select_seat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Three cases, all compared ignoring case. A seat whose display name is not "na" and whose
        // status is "no" gets the unselected icon. A seat with a real name and status "yes" gets
        // the booked icon. Anything else, such as a name of "na" or any other status string, is
        // drawn as a blank transparent cell.
        if (!busSeats.get(position).getDisplayName().equalsIgnoreCase("na") &&
                busSeats.get(position).getBookingStatus().equalsIgnoreCase("no")) {
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.drawable.ic_seat_unselected))
                    .into(holder.seatIcon);
            Utility.changeDrawableColor(context, holder.seatIcon, R.color.secondaryText);
            holder.seatNumber.setText(busSeats.get(position).getDisplayName());
        } else if (!busSeats.get(position).getDisplayName().equalsIgnoreCase("na") &&
                busSeats.get(position).getBookingStatus().equalsIgnoreCase("yes")) {
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.drawable.ic_seat_booked))
                    .into(holder.seatIcon);
            Utility.changeDrawableColor(context, holder.seatIcon, R.color.secondaryText);
            holder.seatNumber.setText(busSeats.get(position).getDisplayName());
        } else {
            // Holders are recycled, so the text must be cleared here. Otherwise a gap cell could
            // keep the number of the seat it showed before.
            holder.seatNumber.setText("");

            // Only this branch catches a missing resource. The stack trace is printed and the icon
            // keeps whatever it showed before.
            try {
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.ic_transparent))
                        .into(holder.seatIcon);
                Utility.changeDrawableColor(context, holder.seatIcon, R.color.colorWhite);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }

        // Runs on every bind, so one line is logged each time a seat is bound or rebound.
        Log.e("BusSeatAdapter", "busSeat Obj: " + new Gson().toJson(busSeats.get(position)));
        // The selected or unselected colour is applied only to bookable seats. Non-bookable seats
        // keep the tint set above, and their number the unselected colour.
        if (busSeats.get(position).getCanBeBooked()) {
            if (busSeats.get(position).getIsSelected()) {
                Utility.changeDrawableColor(context, holder.seatIcon, R.color.colorGreen);
                holder.seatNumber.setTextColor(context.getResources().getColor(R.color.colorGreen));
            } else {
                Utility.changeDrawableColor(context, holder.seatIcon, R.color.secondaryText);
                holder.seatNumber.setTextColor(context.getResources().getColor(R.color.secondaryText));
            }
        } else {
            holder.seatNumber.setTextColor(context.getResources().getColor(R.color.secondaryText));
        }

        // A new listener replaces the holder's previous one on each bind. It uses the position
        // captured at bind time, and it checks getCanBeBooked again when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (busSeats.get(position).getCanBeBooked()) {
                    if (seatSelected != null)
                        seatSelected.onSeatSelect(busSeats.get(position), position);
                }

            }
        });
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void onSeatSelectedListener(onSeatSelected seatSelected) {
        this.seatSelected = seatSelected;
    }

    @Override
    public int getItemCount() {
        return busSeats.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView seatIcon;
        TextView seatNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            seatIcon = itemView.findViewById(R.id.seat_status);
            seatNumber = itemView.findViewById(R.id.seat_number);
        }
    }

    /**
     * Implemented by the screen that owns the seat grid. onSeatSelect receives the tapped seat and
     * its adapter position.
     */
    public interface onSeatSelected {
        void onSeatSelect(BusSeat busSeat, int position);

        void onSeatDeselect(BusSeat busSeat);
    }
}
