/*
 * RecyclerView adapter that shows one row per entry of the month string array resource. When a row
 * is tapped, it passes that row's text to a listener the host registers. The array is loaded once
 * in the constructor and fixes both the row count and the row labels.
 */
package com.nornerix.microbanking.topupAll.khanePani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public class SelectMonthAdapter extends RecyclerView.Adapter<SelectMonthAdapter.MyViewHolder> {
    String[] nepaleseMonthArray;
    onItemSelectedListener onItemSelectedListener;

    public SelectMonthAdapter(Context context) {
        // Only the resources are read from the context, and nothing is kept. The array length
        // becomes the item count, so twelve entries give twelve rows.
        nepaleseMonthArray = context.getResources().getStringArray(R.array.nepaleseMonthArray);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_month_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMonthAdapter.MyViewHolder holder, int position) {
        holder.selectMonth.setText(nepaleseMonthArray[position]);

        // The click handler captures the position given at bind time and reports the same string
        // shown in that row.
        holder.itemView.setOnClickListener(view -> {
            // A tap before any listener is registered does nothing.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onMonthSelected(nepaleseMonthArray[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nepaleseMonthArray.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView selectMonth;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            selectMonth = itemView.findViewById(R.id.selectMonthTv);
        }
    }

    /**
     * Single callback that receives the selected month's display text, not its index.
     */
    public interface onItemSelectedListener {
        void onMonthSelected(String selectedMonth);
    }

    /**
     * Replaces any earlier listener, and rows that are already bound pick up the new one on their
     * next tap.
     */
    public void setOnMonthSelectedListener(onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
