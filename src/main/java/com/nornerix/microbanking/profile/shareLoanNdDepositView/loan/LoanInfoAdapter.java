/*
 * Binds a list of loan records to RecyclerView rows showing dates, rate and amounts, and reports
 * taps on each row's due-payment view to a callback. The owner supplies the list in the
 * constructor and sets the DueLoanPaymentCLick listener. Every bind fills one row from one record
 * and attaches a listener that carries that record.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class LoanInfoAdapter extends RecyclerView.Adapter<LoanInfoAdapter.MyViewHolder> {
    /**
     * Held by reference from the constructor; its size is the row count.
     */
    List<CustomerLoanInfoDetails> customerLoanInfoList;
    /**
     * Must be set through setOnDueLoanPaymentCLick before a row's payment view is tapped, as the
     * listener calls it directly.
     */
    DueLoanPaymentCLick dueLoanPaymentCLick;

    public void setOnDueLoanPaymentCLick(DueLoanPaymentCLick dueLoanPaymentCLick) {
        this.dueLoanPaymentCLick = dueLoanPaymentCLick;
    }

    public LoanInfoAdapter(List<CustomerLoanInfoDetails> customerLoanInfoList) {
        this.customerLoanInfoList = customerLoanInfoList;
    }

    @Override
    public LoanInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loaninfo_layout_sample, parent, false);
        return new LoanInfoAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoanInfoAdapter.MyViewHolder holder, int position) {
        CustomerLoanInfoDetails specificLoanInfo = customerLoanInfoList.get(position);
        holder.accountNumberTV.setText(specificLoanInfo.getAccountNumber());
        holder.issueDateTV.setText(specificLoanInfo.getIssuedOn());
        holder.closingDateTV.setText(specificLoanInfo.getMaturesOn());
        holder.productTV.setText(specificLoanInfo.getProduct());
        holder.interestRateTV.setText(Utility.formatDecimalNumber(specificLoanInfo.getInterestRate()) + "%");
        // The currency string is read once per bind and reused as the prefix for the six amount
        // fields below. Each shows the currency, a space, then the number from
        // formatDecimalNumber.
        String currencyType = holder.itemView.getContext().getString(R.string.currencyTypes);
        holder.dueIntrstAmountTV.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getDueInterest()));
        holder.dueInstallmentTV.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getDueInstallment()));
        holder.balanceTV.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getBalance()));
        holder.disbursedTV.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getDisbursedAmount()));
        holder.dueFine.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getDueFine()));
        holder.rebateTV.setText(currencyType + " " + Utility.formatDecimalNumber(specificLoanInfo.getDiscount()));

        // This adapter sets no visibility on the payment view, so whether it shows depends on the
        // layout. The listener is reset on each bind so a recycled row reports its current loan.
        holder.dueLoanPaymentAmount.setOnClickListener(view -> {
            dueLoanPaymentCLick.onClick(specificLoanInfo);
        });

    }

    @Override
    public int getItemCount() {
        return customerLoanInfoList.size();
    }

    /**
     * Finds each child view once per inflated row so that binds do not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView accountNumberTV, issueDateTV, closingDateTV, interestRateTV,
                dueIntrstAmountTV, dueInstallmentTV, balanceTV, productTV, disbursedTV,
                dueLoanPaymentAmount, dueFine, rebateTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            issueDateTV = itemView.findViewById(R.id.issueDateTV);
            closingDateTV = itemView.findViewById(R.id.closingDateTV);
            interestRateTV = itemView.findViewById(R.id.interestRateTV);
            dueIntrstAmountTV = itemView.findViewById(R.id.dueIntrstAmountTV);
            dueInstallmentTV = itemView.findViewById(R.id.dueInstallmentTV);
            balanceTV = itemView.findViewById(R.id.balanceTV);
            productTV = itemView.findViewById(R.id.productTV);
            disbursedTV = itemView.findViewById(R.id.disbursedTV);
            dueLoanPaymentAmount = itemView.findViewById(R.id.dueLoanPaymentAmount);
            dueFine = itemView.findViewById(R.id.dueFine);
            rebateTV = itemView.findViewById(R.id.rebateTV);
        }
    }

    /**
     * Implemented by LoanInfoFragment to receive the loan whose payment view was tapped.
     */
    interface DueLoanPaymentCLick {
        void onClick(CustomerLoanInfoDetails customerLoanInfoDetails);
    }
}
