/*
 * Shows the entries of a string-to-string LinkedHashMap as label and value rows in a RecyclerView,
 * in the map's insertion order. The constructor copies the keys and values into two parallel lists
 * and removes the entries named message, colorcode, hasBackground and isValidatedUser (matched
 * without case), so getItemCount and onBindViewHolder share one filtered index space. Each row
 * inflates row_transaction_amount_details and writes the key into titleTV and the value into
 * valueTV.
 */
package com.nornerix.microbanking.bankingTab.loanDuePaymeent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionAmountDetailAdapter extends RecyclerView.Adapter<TransactionAmountDetailAdapter.MyViewHolder> {

    LinkedHashMap<String, String> data;
    List keys;
    List values;


    public TransactionAmountDetailAdapter(LinkedHashMap<String, String> data) {
        if (data != null) {
            this.data = data;
        }
        // Both lists are copied from the same LinkedHashMap in insertion order, so index i in each
        // refers to the same entry. The loop below walks from the end so that a removal never
        // shifts an index it has yet to visit.
        this.values = getValues(data);
        this.keys = getKeys(data);
        // internal entries are not rows: they are dropped here, so every row binds a shown entry
        for (int i = keys.size() - 1; i >= 0; i--) {
            String key = (String) keys.get(i);
            if (key.equalsIgnoreCase("message") || key.equalsIgnoreCase("colorcode") || key.equalsIgnoreCase("hasBackground") || key.equalsIgnoreCase("isValidatedUser")) {
                keys.remove(i);
                values.remove(i);
            }
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_amount_details, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Copies into a new ArrayList, so removing rows in the constructor leaves the caller's map
     * unchanged.
     */
    public static List getValues(final LinkedHashMap map) {
        return new ArrayList(map.values());
    }

    public static List getKeys(final LinkedHashMap map) {
        return new ArrayList(map.keySet());
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


                // internal entries are not shown as rows
                if (!((String) keys.get(position)).equalsIgnoreCase("message") &&
                        !((String) keys.get(position)).equalsIgnoreCase("colorcode") && !((String) keys.get(position)).equalsIgnoreCase("hasBackground") && !((String) keys.get(position)).equalsIgnoreCase("isValidatedUser")) {
                    // Position n shows the nth surviving key beside the nth surviving value; the
                    // two lists stay aligned because the constructor removes from both at the same
                    // index.
                    holder.key.setText((String)keys.get(position));
                holder.value.setText((String)values.get(position));
            }

        }




    @Override
    public int getItemCount() {

        // Counts rows after filtering. For example, a map of seven entries that includes message
        // and colorCode gives five rows.
        return keys.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView key, value;

        public MyViewHolder(@NonNull View view) {
            super(view);

            key = view.findViewById(R.id.titleTV);
            value = view.findViewById(R.id.valueTV);
        }


    }
}
