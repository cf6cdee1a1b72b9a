/*
 * Drives a RecyclerView that shows an account statement from one mixed list. Details entries
 * become a summary card with account number, date range and opening and closing balances, and
 * every other entry is cast to AccountStatementDtos and shown as a numbered transaction row.
 * getItemViewType picks the layout with an instanceof test, and onBindViewHolder repeats the same
 * test so its casts match the holder it receives.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;

import java.util.List;

public class StatementRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed list of Details and AccountStatementDtos objects; the index into it is the adapter
     * position, which also gives each row's number and stripe colour.
     */
    private final List<Object> dataList;
    /**
     * View type codes from getItemViewType: 1 for a Details summary, 2 for any other entry.
     */
    public final int LAYOUT_ONE = 1;
    public final int LAYOUT_TWO = 2;


    public StatementRecyclerAdapter(List<Object> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the summary layout; any other value gets the transaction row layout.
        if (viewType == LAYOUT_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statement_closing_view_layout, parent, false);
            return new ClosingViewLayoutViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fullstatementlayout, parent, false);
            return new StatementListItemsViewHolder(view);
        }


    }

    /**
     * The lint warning is suppressed because the balance texts are built by joining a resource
     * string and a value.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList.get(position) instanceof Details) {
            Details details = (Details) dataList.get(position);

            ClosingViewLayoutViewHolder closingViewLayoutViewHolder = ((ClosingViewLayoutViewHolder) holder);
            closingViewLayoutViewHolder.accountNumberTextView.setText(details.getAccountDetail().getMainCode());
            closingViewLayoutViewHolder.fromDate.setText(details.getFromDate());
            closingViewLayoutViewHolder.toDate.setText(details.getToDate());
            // A balance shows as the currency-type string, a space, then the value, so a closing
            // balance of 1500 ends in " 1500".
            closingViewLayoutViewHolder.closingBalance.setText(holder.itemView.getContext().getString(R.string.currencyTypes) + " " + details.getClosingBalance());
            closingViewLayoutViewHolder.openingBalance.setText(holder.itemView.getContext().getString(R.string.currencyTypes) + " " + details.getOpeningBalance());

        } else {
            final AccountStatementDtos accountStatementDtos = (AccountStatementDtos) dataList.get(position);
            StatementListItemsViewHolder statementListItemsViewHolder = ((StatementListItemsViewHolder) holder);

            // Stripes alternate by adapter position, Details entries included: position 1 is
            // white, position 2 grey. Both branches set a colour so a recycled view never keeps
            // the previous row's stripe.
            if (position % 2 == 1) {
                statementListItemsViewHolder.itemView.setBackgroundColor(statementListItemsViewHolder.itemView.getContext().getResources().getColor(R.color.colorWhite));

            } else {
                statementListItemsViewHolder.itemView.setBackgroundColor(statementListItemsViewHolder.itemView.getContext().getResources().getColor(R.color.colorGrey));
            }


            // The serial number is the position plus one, so the entry at position 3 shows 4.
            statementListItemsViewHolder.SCNO.setText(String.valueOf(position + 1));
            statementListItemsViewHolder.Date.setText(accountStatementDtos.getTransactionDate());

            String debit = accountStatementDtos.getDebit();
            String credit = accountStatementDtos.getCredit();

            // Both columns are blanked first because a recycled holder may still show another
            // row's amounts.
            statementListItemsViewHolder.Debit.setText("");
            statementListItemsViewHolder.Credit.setText("");

            if (debit != null || credit != null) {
                // A debit wins only if it is non-empty and its parsed value is nonzero of either
                // sign: "-20" shows as a debit, while debit "0" with credit "500" falls through
                // and shows 500 as a credit. A debit that is not a number makes parseDouble throw.
                if (debit != null && !debit.isEmpty() && Math.abs(Double.parseDouble(debit)) > 0) {
                    statementListItemsViewHolder.Debit.setText(debit);
                    statementListItemsViewHolder.Credit.setText("");
                } else {
                    statementListItemsViewHolder.Credit.setText(credit == null ? "" : credit);
                    statementListItemsViewHolder.Debit.setText("");
                }
            } else {
                statementListItemsViewHolder.Debit.setText("");
                statementListItemsViewHolder.Credit.setText("");
            }

            // A missing balance shows as 0 and missing remarks as blank.
            statementListItemsViewHolder.Balance.setText(accountStatementDtos.getBalance() != null ? accountStatementDtos.getBalance() : "0");
            statementListItemsViewHolder.tv_remarks.setText(accountStatementDtos.getRemarks() != null ? accountStatementDtos.getRemarks() : "");

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Must use the same instanceof test as onBindViewHolder, or the casts there would meet the
        // wrong holder type.
        if (dataList.get(position) instanceof Details)
            return LAYOUT_ONE;
        else
            return LAYOUT_TWO;

    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }


    static class ClosingViewLayoutViewHolder extends RecyclerView.ViewHolder {
        TextView accountNumberTextView, fromDate, toDate, openingBalance, closingBalance;

        public ClosingViewLayoutViewHolder(View view) {
            super(view);
            accountNumberTextView = view.findViewById(R.id.accountNumberTextView);
            fromDate = view.findViewById(R.id.fromDate);
            toDate = view.findViewById(R.id.toDate);
            openingBalance = view.findViewById(R.id.openingbalance);
            closingBalance = view.findViewById(R.id.closingbalance);

        }
    }

    /**
     * Holds the serial number, date, debit, credit, balance and remarks views of one transaction
     * row.
     */
    static class StatementListItemsViewHolder extends RecyclerView.ViewHolder {
        TextView SCNO, Date, Debit, Balance, Credit, tv_remarks;

        public StatementListItemsViewHolder(View itemView) {
            super(itemView);

            SCNO = itemView.findViewById(R.id.scNo);
            Date = itemView.findViewById(R.id.statementDate);
            Debit = itemView.findViewById(R.id.debit);
            Credit = itemView.findViewById(R.id.credit);
            Balance = itemView.findViewById(R.id.balance);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
        }

    }
}
