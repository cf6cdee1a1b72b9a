/*
 * Binds a list of deposit records to rows of a RecyclerView and reports pay-button taps to a
 * callback. The owner passes the list to the constructor and sets the DepositClickEvent. Each bind
 * fills the row's text views from one record and attaches a click listener that hands that record
 * back.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class FixedDepositAdapter extends RecyclerView.Adapter<FixedDepositAdapter.MyViewHolder> {
    /**
     * Held by reference from the constructor, so changes the owner makes to the list show on the
     * next bind; getItemCount reads its size.
     */
    List<CustomerFixedDepositDetails> fixedDepositDetailsList;
    /**
     * Must be set through setDepositClickEvent before a visible pay button is tapped, as the row
     * listener calls it directly.
     */
    DepositClickEvent depositClickEvent;

    public FixedDepositAdapter(List<CustomerFixedDepositDetails> fixedDepositDetailsList) {
        this.fixedDepositDetailsList = fixedDepositDetailsList;
    }

    public void setDepositClickEvent(DepositClickEvent depositClickEvent) {
        this.depositClickEvent = depositClickEvent;
    }

    @Override
    public FixedDepositAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixed_deposit_layout_sample, parent, false);
        return new FixedDepositAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FixedDepositAdapter.MyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CustomerFixedDepositDetails specificCustomerFixedDepositDetails = fixedDepositDetailsList.get(position);
        holder.accountNumberTV.setText(specificCustomerFixedDepositDetails.getAccountNumber());
        holder.openingDateTV.setText(specificCustomerFixedDepositDetails.getCreationDateNP());
        holder.closingDateTV.setText(specificCustomerFixedDepositDetails.getMaturityDateNP());
        holder.productTV.setText(specificCustomerFixedDepositDetails.getProduct());
        // The rate goes through Utility.formatDecimalNumber and gets a percent sign appended. The
        // three amount fields below instead get the currencyTypes string and a space as a prefix.
        holder.interestRateTV.setText(Utility.formatDecimalNumber(specificCustomerFixedDepositDetails.getInterestRate()) + "%");
        holder.interestFrequencyTV.setText(context.getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(specificCustomerFixedDepositDetails.getInstFrequency()));
        holder.transitionAmountTV.setText(context.getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(specificCustomerFixedDepositDetails.getInterestInTransit()));
        holder.balanceTV.setText(context.getString(R.string.currencyTypes) + " " + Utility.formatDecimalNumber(specificCustomerFixedDepositDetails.getBalance()));
        // Both branches set visibility because row views are recycled. Without the else, a button
        // shown for a recurring deposit would stay visible when the same view is rebound to
        // another product. The match ignores case, so "Recurring" also shows the button.
        if (specificCustomerFixedDepositDetails.getProductType().equalsIgnoreCase("recurring")) {
            holder.depositPayBtn.setVisibility(View.VISIBLE);
        } else {
            holder.depositPayBtn.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures the record now at this position,
        // not one from an earlier use of the view.
        holder.depositPayBtn.setOnClickListener(view -> {
            depositClickEvent.onDepositClick(specificCustomerFixedDepositDetails);
        });


    }

    @Override
    public int getItemCount() {
        return fixedDepositDetailsList.size();
    }

    /**
     * Looks up each child view once when the row is inflated; the pay button is the view with id
     * depositBtn, held as a TextView.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView accountNumberTV, openingDateTV, closingDateTV, interestRateTV,
                transitionAmountTV, interestFrequencyTV, balanceTV, productTV, depositPayBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            openingDateTV = itemView.findViewById(R.id.openingDateTV);
            closingDateTV = itemView.findViewById(R.id.closingDateTV);
            interestRateTV = itemView.findViewById(R.id.interestRateTV);
            transitionAmountTV = itemView.findViewById(R.id.transitionAmountTV);
            interestFrequencyTV = itemView.findViewById(R.id.interestFrequencyTV);
            balanceTV = itemView.findViewById(R.id.balanceTV);
            productTV = itemView.findViewById(R.id.productTV);
            depositPayBtn = itemView.findViewById(R.id.depositBtn);
        }
    }

    /**
     * Implemented by the fragment to receive the deposit whose pay button was tapped.
     */
    interface DepositClickEvent {
        void onDepositClick(CustomerFixedDepositDetails customerFixedDepositDetails);
    }
}
