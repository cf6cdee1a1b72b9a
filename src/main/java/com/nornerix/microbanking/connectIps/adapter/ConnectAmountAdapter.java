/*
 * Lists preset payment amounts as tappable text and reports the tapped amount to one registered
 * AmountSelectionCallBack. The callback is set through setAmountSelectionListener, separately from
 * the constructor. It must be in place before any row is tapped, because onClick calls it
 * directly.
 */
package com.nornerix.microbanking.connectIps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.ConnectIPSAmountModel;

import java.util.List;

public class ConnectAmountAdapter extends RecyclerView.Adapter<ConnectAmountAdapter.ConnectAmountViewHolder> {

    List<ConnectIPSAmountModel> connectIPSAmountModelList;
    Context context;
    AmountSelectionCallBack amountSelectionCallBack;

    public void setAmountSelectionListener(AmountSelectionCallBack amountSelectionCallBack) {

        this.amountSelectionCallBack = amountSelectionCallBack;

    }

    /**
     * This stored context, not the parent's, is the one used to inflate every row.
     */
    public ConnectAmountAdapter(Context context, List<ConnectIPSAmountModel> connectIPSAmountModelList) {
        this.context = context;
        this.connectIPSAmountModelList = connectIPSAmountModelList;


    }


    @NonNull
    @Override
    public ConnectAmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.connect_ips_selection_amount_layout_sample, parent, false);
        return new ConnectAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectAmountViewHolder holder, int position) {
        ConnectIPSAmountModel connectIPSAmountModel = connectIPSAmountModelList.get(position);
        holder.amountTV.setText(String.valueOf(connectIPSAmountModel.getAmount()));
        // The amount sent on tap is parsed back from the text just set, so it matches what
        // String.valueOf produced; a model amount of 500 yields 500.0.
        final double amount = Double.parseDouble(holder.amountTV.getText().toString());

        // A new listener is set on every bind, replacing the one a recycled holder kept from its
        // earlier position.
        holder.amountTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amountSelectionCallBack.onAmountSelected(amount);

            }
        });


    }

    @Override
    public int getItemCount() {
        return connectIPSAmountModelList.size();
    }

    public class ConnectAmountViewHolder extends RecyclerView.ViewHolder {

        TextView amountTV;

        public ConnectAmountViewHolder(View itemView) {
            super(itemView);
            amountTV = itemView.findViewById(R.id.amountTV);


        }
    }

    /**
     * Receives the chosen amount as a double.
     */
    public interface AmountSelectionCallBack {
        void onAmountSelected(double amount);


    }

}
