/*
 * A RecyclerView adapter that shows one row per account: its type, number, balances, rate, accrued
 * interest and branch. Each row has a details section that opens and closes on tap, and an icon
 * that opens a dialog with a summary the user can share. The application's DaoSession turns branch
 * codes into branch names, both on the row and in the dialog. The preferences supply the bank name
 * for that summary and store the expanded flag.
 */
package com.nornerix.microbanking.profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountListViewHolder> {
    Context context;
    ArrayList<AccountDetail> accountDetailArrayList;
    DaoSession daoSession;
    TmkSharedPreferences preferences;
    /**
     * The caller's list is stored by reference, so later changes to it show once the adapter is
     * notified. Preferences and the DAO session are fetched once here and reused for every row.
     */
    public AccountListAdapter(Context context, ArrayList<AccountDetail> accountDetailArrayList) {
        this.context=context;
        this.accountDetailArrayList=accountDetailArrayList;
        this.preferences = new TmkSharedPreferences(context);
        // The cast needs the app's Application class to be MoboScanApplication, or construction
        // fails with a ClassCastException.
        this.daoSession=((MoboScanApplication)context.getApplicationContext()).getDaoSession();
    }

    @NonNull
    @Override
    public AccountListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view= LayoutInflater.from(context).inflate(R.layout.sample_account_list_layout,viewGroup,false);
        return new AccountListViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull AccountListViewHolder holder, int i) {
        AccountDetail accountDetail = accountDetailArrayList.get(i);
        // The primary flag is a string compared without regard to case, so "TRUE" counts as
        // primary, while "false" or "yes" gives Secondary Account.
        holder.accountTypeTV.setText(accountDetail.getPrimary().equalsIgnoreCase("true") ? "Primary Account" :
                "Secondary Account");
        holder.accountNumberTV.setText(accountDetail.getAccountNumber());
        holder.accountTypeDetailsTV.setText(accountDetail.getAccountType());
        holder.clientCodeTV.setText(accountDetail.getClientCode());
        // The amount is prefixed with the currency string resource and a space.
        holder.accruedInterestTV.setText(context.getString(R.string.currencyTypes) + " " +accountDetail.getAccruedInterest());

        // Some clients do not show the interest rate
        if (Constant.CLIENT_ID  == "G9J4QBQNMK") {
            holder.interestRateTV.setText("N/A");
        }

        else if (Constant.CLIENT_ID  ==  "7AH33XU7XB") {
            holder.interestRateTV.setText("N/A");
        }
        else {
            // The rate text gets a percent sign, so a rate of 5.5 shows as "5.5%".
            holder.interestRateTV.setText(accountDetail.getInterestRate() + "%");
        }
        // A null balance still gets the currency prefix, followed by "NA" in place of the amount.
        holder.actualBalanceTV.setText(context.getString(R.string.currencyTypes) + " " +(accountDetail.getActualBalance() != null ? accountDetail.getActualBalance()
                : "NA"));
        holder.availableBalanceTV.setText(context.getString(R.string.currencyTypes) + " " + (accountDetail.getAvailableBalance() != null ? accountDetail.getAvailableBalance()
                : "NA"));
        // Branch name and code are joined by a hyphen, so code 012 with name Main shows
        // "Main-012".
        holder.branchNameTV.setText(String.format("%s-%s", Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()), accountDetail.getBranchCode()));

        // This flag hides or shows the whole interest-rate row, whatever text the client checks
        // above put into it.
        if (Constant.SHOW_INTEREST_RATE) {
            holder.interestRateView.setVisibility(View.VISIBLE);
        } else {
            holder.interestRateView.setVisibility(View.GONE);
        }

        // The dialog text uses getMainCode as the account number, not the getAccountNumber value
        // shown on the row.
        holder.downloadInvoiceIV.setOnClickListener(v -> {
            try {
                // If the preferences hold no bank name, the bank_name_new resource is used, and a
                // null holder name becomes an empty string.
                String customerDetailsTxt = "Bank Name: " + (preferences.getBankName() != null ? preferences.getBankName() : context.getResources().getString(R.string.bank_name_new)) + "\n " +
                        "Account Number: " + accountDetailArrayList.get(i).getMainCode() +
                        "\nAccount Holder's Name: " + (accountDetailArrayList.get(i).getAccountHolderName() != null ?  accountDetailArrayList.get(i).getAccountHolderName() : "") +
                        "\nAccount Type: " + accountDetailArrayList.get(i).getAccountType() + "\nBranch: " + Utility.getBranchByCode(daoSession, accountDetailArrayList.get(i).getBranchCode());

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Share passes the same text to Utility.shareDetails, and Cancel dismisses the
                // dialog. Since it is cancelable, back or an outside tap also closes it.
                builder.setMessage(customerDetailsTxt).setCancelable(true)
                        .setPositiveButton(context.getString(R.string.share), (dialogInterface, id) -> Utility.shareDetails(context, customerDetailsTxt))
                        .setNegativeButton(context.getString(R.string.cancel),
                                (dialog1, id) -> dialog1.dismiss());
                final AlertDialog dialog = builder.create();
                // Button colours are set in the show listener because the dialog's buttons only
                // exist once it is shown.
                dialog.setOnShowListener(dialogInterface -> {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorRed));
                });
                dialog.setTitle(context.getString(R.string.account_info));
                dialog.show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        });

        // Each row's expanded state is its own details' visibility. A tap flips it, changes only
        // this row's views and stores the new state in the shared flag.
        holder.expandableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed rows show the "more" icon and expanded rows show the "less" icon, so
                // the two icons always swap together.
                if (holder.detailsRootLayout.getVisibility() == View.VISIBLE) {
                    holder.detailsRootLayout.setVisibility(View.GONE);
                    holder.moreExpandableIV.setVisibility(View.VISIBLE);
                    holder.lessExpandableIV.setVisibility(View.GONE);
                    preferences.setExpandableLayoutHideShowView(false);
                }else {
                    holder.detailsRootLayout.setVisibility(View.VISIBLE);
                    holder.lessExpandableIV.setVisibility(View.VISIBLE);
                    holder.moreExpandableIV.setVisibility(View.GONE);
                    preferences.setExpandableLayoutHideShowView(true);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return accountDetailArrayList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated, so that binding a recycled row
     * does not search the view tree again.
     */
    public class AccountListViewHolder extends RecyclerView.ViewHolder{
        TextView accountTypeTV,clientCodeTV,accruedInterestTV,accountTypeDetailsTV,interestRateTV,actualBalanceTV,availableBalanceTV;
        TextView accountNumberTV, branchNameTV;
        LinearLayout detailsRootLayout, expandableLayout;
        ImageView moreExpandableIV, lessExpandableIV;
        ImageView downloadInvoiceIV;
        LinearLayout interestRateView;

        public AccountListViewHolder(@NonNull View itemView) {
            super(itemView);
            accountTypeTV = itemView.findViewById(R.id.accountTypeTV);
            clientCodeTV = itemView.findViewById(R.id.clientCodeTV);
            accruedInterestTV = itemView.findViewById(R.id.accruedInterestTV);
            accountTypeDetailsTV = itemView.findViewById(R.id.accountTypeDetailsTV);
            interestRateTV = itemView.findViewById(R.id.interestRateTV);
            actualBalanceTV = itemView.findViewById(R.id.actualBalanceTV);
            availableBalanceTV = itemView.findViewById(R.id.availableBalanceTV);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            detailsRootLayout = itemView.findViewById(R.id.detailsRootLayout);
            moreExpandableIV = itemView.findViewById(R.id.moreExpandableIV);
            lessExpandableIV = itemView.findViewById(R.id.lessExpandableIV);
            branchNameTV = itemView.findViewById(R.id.branchNameTV);
            downloadInvoiceIV = itemView.findViewById(R.id.donwloadInvoiceTV);
            interestRateView = itemView.findViewById(R.id.interestRateView);
        }
    }
}
