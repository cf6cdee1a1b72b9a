/*
 * Shows a list of bank accounts in a RecyclerView, one card per AccountDetail, with balances,
 * interest, client code and branch always expanded. The adapter keeps its own list, which
 * updateData replaces wholesale before redrawing every row. Branch names are looked up by code
 * through the application's DaoSession, and the bank name comes from TmkSharedPreferences, falling
 * back to a string resource. Tapping a card's download icon builds a plain-text account summary
 * and shows it in a dialog whose positive button passes it to the system share chooser.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ItemRowAccountListNewBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

public class AccountDetailsAndListAdapter extends RecyclerView.Adapter<AccountDetailsAndListAdapter.MyViewHolder> {

    Context context;
    /**
     * The adapter owns this list; updateData copies entries into it, so later changes to the
     * caller's list do not show here until updateData is called again.
     */
    ArrayList<AccountDetail> accountDetailArrayList = new ArrayList<>();
    boolean isSelected = false;
    DaoSession daoSession;
    TmkSharedPreferences sharedPreferences;

    public AccountDetailsAndListAdapter(Context context) {
        this.context = context;
        // The application context must be a MoboScanApplication, otherwise this cast throws
        // ClassCastException when the adapter is built.
        daoSession = ((MoboScanApplication) context.getApplicationContext()).getDaoSession();
        sharedPreferences = new TmkSharedPreferences(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemRowAccountListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // Holders are not recycled, so a row whose holder name is null never shows a name left
        // over from another account, since the name view is only ever switched to visible below.
        holder.setIsRecyclable(false);


        // The primary flag is a string compared case-insensitively, so "true" or "TRUE" gives the
        // primary colour and any other value gives the accent colour.
        if (accountDetailArrayList.get(i).getPrimary().equalsIgnoreCase("true")) {
            holder.binding.topIndicatorAccountDetails.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.binding.topIndicatorAccountDetails.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
        holder.binding.ivDownloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a missing resource is caught; it is logged and no dialog appears.
                try {
                    // The summary has one line per field, and the branch is shown as its looked-up
                    // name followed by the code in parentheses, for example "Branch: Main(012)"; a
                    // null holder name becomes an empty string.
                    final String text = "Bank Name: " +
                            (sharedPreferences.getBankName()
                                    != null ? sharedPreferences.getBankName() : context.getResources().getString(R.string.bank_name_new)) + "\n Account Number: " +
                            accountDetailArrayList.get(i).getMainCode() +
                            "\nAccount Holder's Name: " +
                            (accountDetailArrayList.get(i).getAccountHolderName() != null ? accountDetailArrayList.get(i).getAccountHolderName() : "") +
                            "\nAccount Type: " + accountDetailArrayList.get(i).getAccountType() +
                            "\nBranch: " + Utility.getBranchByCode(daoSession, accountDetailArrayList.get(i).getBranchCode()) +
                            "(" + accountDetailArrayList.get(i).getBranchCode() + ")";
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setMessage(text)
                            .setCancelable(true)
                            .setPositiveButton(context.getString(R.string.share), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // ACTION_SEND with type text/plain and the summary as
                                    // EXTRA_TEXT; wrapping it in createChooser makes the user pick
                                    // the target app each time.
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                                    sendIntent.setType("text/plain");
                                    context.startActivity(Intent.createChooser(sendIntent, "Share Text"));
                                }
                            })
                            .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    final AlertDialog alert = dialogBuilder.create();
                    // The dialog's buttons can only be fetched once it is shown, so their colours
                    // are set in the show listener rather than on the builder.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorRed));
                        }
                    });
                    alert.setTitle(context.getString(R.string.account_info));
                    alert.show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The account number is filled in but hidden; the visible number is the main code set on
        // the next line.
        holder.binding.tvAccountNumber.setText(accountDetailArrayList.get(i).getAccountNumber());
        holder.binding.tvAccountNumber.setVisibility(View.GONE);
        holder.binding.tvAccountNumber1.setText(accountDetailArrayList.get(i).getMainCode());
        if (accountDetailArrayList.get(i).getAccountHolderName() != null) {
            holder.binding.tvAccountHolderName.setVisibility(View.VISIBLE);
            holder.binding.tvAccountHolderName.setText(accountDetailArrayList.get(i).getAccountHolderName());
        }
        // A null balance shows "NA"; otherwise the currency string is prefixed, for example "NPR
        // 1500.00" when the resource holds NPR.
        holder.binding.tvBalance.setText(accountDetailArrayList.get(i).getAvailableBalance() != null ?
                context.getString(R.string.currencyTypes) + " " + accountDetailArrayList.get(i).getAvailableBalance() : "NA");
        holder.binding.tvAccountType.setText(accountDetailArrayList.get(i).getPrimary().equalsIgnoreCase("true") ?
                context.getString(R.string.primary_account) : context.getString(R.string.secondary_account));
        holder.binding.tvAccuratedIntrest.setText(context.getString(R.string.currencyTypes) + " " + accountDetailArrayList.get(i).getAccruedInterest());
        holder.binding.tvClientCode.setText(accountDetailArrayList.get(i).getClientCode());
        // The rate string gets a percent sign appended, so "5.5" is shown as "5.5%".
        holder.binding.tvIntrestRate.setText(accountDetailArrayList.get(i).getInterestRate().concat("%"));
        holder.binding.tvAccountType1.setText(accountDetailArrayList.get(i).getAccountType());
        // Every card is always bound expanded, with the arrow turned 270 degrees to match the open
        // state.
        holder.binding.layoutDetails.setVisibility(View.VISIBLE);
        holder.binding.arrowShow.setRotation(270f);
        // The branch is shown as name, dash, code, for example "Main-012", unlike the parentheses
        // used in the shared summary.
        holder.binding.tvBranch.setText(String.format("%s-%s", Utility.getBranchByCode(daoSession, accountDetailArrayList.get(i).getBranchCode()), accountDetailArrayList.get(i).getBranchCode()));
        holder.binding.tvActualBalance.setText(accountDetailArrayList.get(i).getActualBalance() != null ?
                context.getString(R.string.currencyTypes) + " " + accountDetailArrayList.get(i).getActualBalance() : "NA");

    }

    @Override
    public int getItemCount() {
        return accountDetailArrayList.size();
    }

    /**
     * Clearing before adding replaces the previous accounts instead of appending, and
     * notifyDataSetChanged makes every visible row rebind.
     */
    public void updateData(ArrayList<AccountDetail> userAccountsDataArrayList) {
        this.accountDetailArrayList.clear();
        this.accountDetailArrayList.addAll(userAccountsDataArrayList);
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps the generated binding so onBindViewHolder can reach the row's views
     * without lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRowAccountListNewBinding binding;

        public MyViewHolder(ItemRowAccountListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
