/*
 * Shows an account's full statement. onCreate sets up the views and a presenter, and the
 * presenter's getAccounts result comes back through setUpAccounts. That method fills the account
 * spinner with non-loan accounts and, when it finds the intent's account or a primary one,
 * requests the last 30 days. Preset cards and a bottom-sheet date range set the shared fromDate
 * and toDate fields, and each request passes isFormValid before getStatement hands the account,
 * dates and stored PIN to the presenter. Results return through showFullStatement, which renders a
 * header plus newest-first rows and stores the PDF URL that the download icon uses.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.AccountSpinnerAdapter;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.adapter.StatementRecyclerAdapter;
import com.nornerix.microbanking.bankingTab.statement.mvp.AccountStatementContract;
import com.nornerix.microbanking.bankingTab.statement.mvp.AccountStatementPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.MiniStatementDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.support.FileUtils;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.DateTimeUtils;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class FullStatementActivity extends BaseActivity implements AccountStatementContract.View {
    private MaterialDialog progressDialog;
    private AccountStatementContract.Presenter presenter;
    /**
     * Empty until a statement arrives; while it stays empty the download icon shows a toast
     * instead of downloading.
     */
    String statementPdfUrl = "";
    ImageView pdfDownloadIV;
    LinearLayout noDataLayout, rootView;
    /**
     * Account that the next request uses, set by the spinner listener or by the preselection in
     * setUpAccounts; while it is null, isFormValid returns false.
     */
    private com.nornerix.microbanking.model.AccountDetail selectedAccount;
    ArrayList<AccountStatementDtos> accountStatementList = new ArrayList<>();
    /**
     * Range bounds as yyyy-MM-dd text, shared by the presets and the filter sheet; they are null
     * until one of those runs, and clearFields empties them.
     */
    private String fromDate;
    private String toDate;
    private AccountDetail accountDetailFromIntent;
    /**
     * Today's date, captured once in onCreate; mMonth is zero-based like Calendar, so formatting
     * adds one, and the presets and date pickers start from these values.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private TmkSharedPreferences preferences;
    private PermissionManager permissionManager;
    /**
     * Request code handed to PermissionManager when asking for the storage permission below API
     * 33.
     */
    private final int storageRequestCode = 1002;
    private Spinner spinnerAccount;
    /**
     * Only the non-loan accounts, in spinner order, so a spinner position indexes straight into
     * this list.
     */
    private final List<com.nornerix.microbanking.model.AccountDetail> accountDetails = new ArrayList<>();
    private CardView weeklyStatementView, quaterlyStatementView, monthlyStatementView, filterView;
    private TextView weeklyStatementTV, quaterlyStatementTV, monthlyStatementTV, filterTV;
    /**
     * Labels of the three presets and the custom filter, in the order setColorToSelectedFilter
     * walks them.
     */
    private final List<TextView> filterViewList = new ArrayList<TextView>();
    RecyclerView fullStatementRecyclerView;
    StatementRecyclerAdapter fullStatementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_statement);

        // initView must run first because it assigns rootView and the filter labels that the next
        // calls use.
        initView();
        Utility.setBackgroundColor(rootView);
        configureToolbar();
        preferences = new TmkSharedPreferences(FullStatementActivity.this);
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The presenter field is only assigned in setPresenter, so this constructor has to call
        // back into setPresenter before getAccounts runs below.
        new AccountStatementPresenter(FullStatementActivity.this, daoSession, this);
        if (getIntent() != null)
            accountDetailFromIntent = getIntent().getParcelableExtra("accountDetails");
        // Captured before getAccounts, because setUpAccounts may request a 30-day statement built
        // from these values.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        permissionManager = new PermissionManager(this);
        // The accounts come back through setUpAccounts.
        presenter.getAccounts();
        initClickListeners();
    }

    private void initView() {
        pdfDownloadIV = findViewById(R.id.pdfDownloadIV);
        rootView = findViewById(R.id.rootView);
        spinnerAccount = findViewById(R.id.spinnerAccount);
        weeklyStatementView = findViewById(R.id.weeklyStatementFilterView);
        quaterlyStatementView = findViewById(R.id.quaterlyStatementFilterView);
        monthlyStatementView = findViewById(R.id.monthlyStatementFilterView);
        filterView = findViewById(R.id.filterView);
        weeklyStatementTV = findViewById(R.id.weeklyStatementFilterTV);
        quaterlyStatementTV = findViewById(R.id.quaterlyStatementFilterTV);
        monthlyStatementTV = findViewById(R.id.monthlyStatementFilterTV);
        filterTV = findViewById(R.id.filterTV);
        filterViewList.add(weeklyStatementTV);
        filterViewList.add(quaterlyStatementTV);
        filterViewList.add(monthlyStatementTV);
        filterViewList.add(filterTV);
        noDataLayout = findViewById(R.id.noDataLayout);
        fullStatementRecyclerView = findViewById(R.id.fullStatementRecyclerView);

    }

    private void initClickListeners() {
        pdfDownloadIV.setOnClickListener(view -> {
            // statementPdfUrl stays empty until showFullStatement has run at least once.
            if (statementPdfUrl == null || statementPdfUrl.isEmpty()) {
                Toast.makeText(this, R.string.unable_to_download_pdf, Toast.LENGTH_SHORT).show();
                return;
            }
            checkPermissionAndDownloadPdf();
        });
        // Preset buttons request the statement once isFormValid passes. The "quaterly" preset
        // covers 15 days.
        weeklyStatementView.setOnClickListener(v -> {
            getStatementWithDays(7);
            setColorToSelectedFilter(weeklyStatementTV);
        });
        quaterlyStatementView.setOnClickListener(v -> {
            getStatementWithDays(15);
            setColorToSelectedFilter(quaterlyStatementTV);
        });
        monthlyStatementView.setOnClickListener(v -> {
            getStatementWithDays(30);
            setColorToSelectedFilter(monthlyStatementTV);
        });
        // The custom filter is highlighted as soon as the sheet opens, before any date is picked
        // or a request is made.
        filterView.setOnClickListener(v -> {
            displayFilterDialog();
            setColorToSelectedFilter(filterTV);
        });
    }

    /**
     * Paints the given label in the primary color and the other three black; matching is by
     * reference, so the argument must be one of the list's own views.
     */
    private void setColorToSelectedFilter(TextView selectedTextView) {

        for (TextView textView : filterViewList) {
            if (selectedTextView == textView)
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            else textView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        }

    }

    private void configureToolbar() {
        TextView titleTV = findViewById(R.id.titleName);
        ImageView backBtn = findViewById(R.id.backBtn);
        titleTV.setText(getString(R.string.full_statement));
        backBtn.setOnClickListener(view -> finish());
    }

    /**
     * From API 33 the download runs without asking for WRITE_EXTERNAL_STORAGE; below it the
     * request goes through PermissionManager, with getPdf wrapped in the Callable.
     */
    private void checkPermissionAndDownloadPdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPdf();
        } else {
            permissionManager.requestPermission(this, null, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.downloadRationaleMsg), getString(R.string.storageRationaleMsg), storageRequestCode, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    getPdf();
                    return null;
                }
            });
        }
    }

    private void getPdf() {
        FileUtils.downloadPdf(this, statementPdfUrl);
    }

    /**
     * toDate is the captured date and fromDate is the given days earlier, both as yyyy-MM-dd. Nothing
     * is requested while no account is selected.
     */
    private void getStatementWithDays(int days) {
        // One is added because mMonth is zero-based; the end date is the day captured in onCreate,
        // not the clock at click time.
        StringBuilder toDateBuilder = getFormattedDate(mDay, mMonth + 1, mYear);
        fromDate = DateTimeUtils.getPastDates("yyyy-MM-dd", days);
        toDate = toDateBuilder.toString();
        Log.e("Full Statement ", "From Date: " + fromDate + " \tTo Date: " + toDateBuilder);
        if (isFormValid())
            getStatement(fromDate, toDate);
    }

    private void getStatement(String fromDate, String toDate) {
        // Callers run isFormValid first, so selectedAccount is not null here; its number is also
        // stored in the shared Constant.Account_Number.
        Constant.Account_Number = selectedAccount.getAccountNumber();
        String pin = preferences.getMpin();
        presenter.getFullStatement(Constant.Account_Number, fromDate, toDate, pin);
    }

    /**
     * Opens a bottom sheet preset to the last 30 days through today; fromDate and toDate are
     * seeded from that text, so Proceed works without any picking.
     */
    private void displayFilterDialog() {
        BottomSheetDialog mdatePickerBottomDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.date_selector_for_full_statement, null, false);

        mdatePickerBottomDialog.setContentView(sheetView);
        mdatePickerBottomDialog.setCancelable(false);
        mdatePickerBottomDialog.setCanceledOnTouchOutside(true);
        mdatePickerBottomDialog.show();
        final TextView toDateFilterTV = sheetView.findViewById(R.id.asToEtDate);
        final TextView fromDateFilterTV = sheetView.findViewById(R.id.asFromEtDate);
        final Button proceedFilterBtn = sheetView.findViewById(R.id.asProceedBtn);
        ImageView dismissBottomDialog = sheetView.findViewById(R.id.closeIV);

        fromDateFilterTV.setText(DateTimeUtils.getPastDates("yyyy-MM-dd", 30));
        toDateFilterTV.setText(Utility.getCurrentDate());
        fromDate = fromDateFilterTV.getText().toString();
        toDate = toDateFilterTV.getText().toString();

        // DatePickerDialog reports a zero-based month, hence the +1; each listener updates both
        // the shared field and its label.
        DatePickerDialog.OnDateSetListener fromDateListener = (datePicker, year, month, dayOfMonth) -> {
            fromDateFilterTV.setText(this.fromDate = getFormattedDate(dayOfMonth, month + 1, year).toString());
        };
        DatePickerDialog.OnDateSetListener toDateListener = (datePicker, year, month, dayOfMonth) -> {
            toDateFilterTV.setText(this.toDate = getFormattedDate(dayOfMonth, month + 1, year).toString());
        };

        fromDateFilterTV.setOnClickListener(v -> {
            showDatePicker("FROM", fromDateListener);
        });
        toDateFilterTV.setOnClickListener(v -> {
            showDatePicker("TO", toDateListener);
        });
        // The sheet closes only when validation passes, so it stays open behind any error dialog.
        proceedFilterBtn.setOnClickListener(view -> {
            if (fromDate.isEmpty() || toDate.isEmpty())
                Toast.makeText(this, R.string.please_select_filter_date, Toast.LENGTH_SHORT).show();
            else {
                if (isFormValid()) {
                    getStatement(fromDate, toDate);
                    mdatePickerBottomDialog.dismiss();
                }
            }
        });

        dismissBottomDialog.setOnClickListener(view -> {
            mdatePickerBottomDialog.dismiss();
        });
    }

    /**
     * Opens on the date captured in onCreate and caps the selection at the current time, so no
     * future date can be picked; the tag only labels which bound the picker edits.
     */
    private void showDatePicker(String tag, DatePickerDialog.OnDateSetListener dateSetListener) {
        DatePickerDialog datePicker = new DatePickerDialog(this, R.style.AlertDialogTheme, dateSetListener, mYear, mMonth, mDay);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.getDatePicker().setTag(tag);
        datePicker.show();
    }

    /**
     * Zero-pads month and day to two digits after the year, so month 3 and day 12 give the parts
     * 03 and 12; month must already be one-based.
     */
    private StringBuilder getFormattedDate(int day, int month, int year) {
        return new StringBuilder()
                .append(year).append("-")
                .append(month > 9 ? month : "0" + month).append("-")
                .append(day > 9 ? day : "0" + day);
    }

    @Override
    public void setPresenter(AccountStatementContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showProgress(String title, String message) {
        // The dialog is made non-cancelable, so it stays until hideProgress dismisses it.
        progressDialog = Utility.showProgressDialog(this, title, message);
        progressDialog.setCancelable(false);
    }


    @Override
    public void hideProgress() {
        // Guards against a hide that arrives before any show.
        if (progressDialog != null)
            progressDialog.dismiss();
    }


    @Override
    public void showErrorMsg(String title, String message) {
        // Any exception from building the dialog is printed and dropped, so showing an error
        // cannot end the activity.
        try {
            Utility.showInfoDialog(this, title, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String title) {
        // The title argument is not used; the dialog shows fixed strings.
        new MaterialDialog.Builder(this)
                .title(R.string.statement_request_sent)
                .content(R.string.an_sms_with_statement_request_has_been_sent_you_ll_soon_receive_an_sms_with_a_mini_statement)
                .neutralText(R.string.ok)
                .show();
    }

    /**
     * Mini statements are not shown on this screen; the method only satisfies the contract.
     */
    @Override
    public void showStatement(MiniStatementDetail result) {
    }

    @Override
    public void showFullStatement(List<AccountStatementDtos> accountStatementDtos, Details details) {

        // Attaches the selected account to the header details before rendering; the PDF URL is
        // then the base URL joined with the returned path, which lets the download icon work.
        details.setAccountDetail(selectedAccount);
        showStatement(accountStatementDtos, details); statementPdfUrl = NetworkUtil.BASE_URL + details.getPdfUrl();
    }

    private void showStatement(List<AccountStatementDtos> accountStatementDtos, Details detailsOfTransaction) {
        // A null or empty result clears the previous list and shows the no-data layout.
        if (accountStatementDtos == null || accountStatementDtos.isEmpty() || detailsOfTransaction == null) {
            fullStatementRecyclerView.setAdapter(null);
            showNoDataLayout();
            return;
        }
        // Hides the no-data layout left over from an earlier empty result.
        noDataLayout.setVisibility(View.GONE);
        List<AccountStatementDtos> accountStatementList = sortedAccountStatmentListItems(accountStatementDtos);

        // Position 0 holds the Details header and the sorted rows follow, so the adapter receives
        // mixed item types.
        List<Object> listItems = new ArrayList<>();
        listItems.add(detailsOfTransaction);
        listItems.addAll(accountStatementList);

        // A new adapter and layout manager replace the previous ones on each result.
        StatementRecyclerAdapter adapter = new StatementRecyclerAdapter(listItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        fullStatementRecyclerView.setLayoutManager(linearLayoutManager);
        fullStatementRecyclerView.setNestedScrollingEnabled(true);

        fullStatementRecyclerView.setAdapter(adapter);
    }

    /**
     * Sorts a copy so the caller's list stays untouched; the comparator swaps its operands, which
     * gives descending order by transaction date, newest first.
     */
    private List<AccountStatementDtos> sortedAccountStatmentListItems(List<AccountStatementDtos> accountStatementList) {
        List<AccountStatementDtos> list = new ArrayList<>();
        list.addAll(accountStatementList);
        Collections.sort(list, new Comparator<AccountStatementDtos>() {
            @Override
            public int compare(AccountStatementDtos o1, AccountStatementDtos o2) {
                return o2.getTransactionDate().compareTo(o1.getTransactionDate());
            }
        });
        return list;
    }

    private void showNoDataLayout() {
        noDataLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The toolbar and views are set up instead by configureToolbar and initView from onCreate.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }


    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled; any other failure leaves the screen as it is.
        if (isExpired) {
            // Marks the token expired in preferences, then opens the lock screen with this class's
            // simple name once the dialog is dismissed.
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired),
                    getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                dialog.dismiss();
                                showLockScreen(getClass().getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * Runs every check instead of stopping at the first, so several messages can appear at once.
     * No account or a loan account gives false. An empty fromDate shows a dialog and gives false.
     * An empty toDate shows its own dialog and returns false; otherwise the accumulated result is
     * returned. fromDate and toDate must be non-null when this runs.
     */
    @Override
    public boolean isFormValid() {
        boolean valid = (selectedAccount != null);
        if (selectedAccount != null && selectedAccount.getAccountMode().equalsIgnoreCase("loan")) {
            Toast.makeText(this, getString(R.string.unavailable_for_loan_account), Toast.LENGTH_LONG).show();
            valid = false;
        }

        if (fromDate.isEmpty()) {
            Utility.showInfoDialog(this, getString(R.string.error), getString(R.string.please_select_starting_date));
            valid = false;
        }
        if (toDate.isEmpty()) {
            Utility.showInfoDialog(this, getString(R.string.error)
                    , getString(R.string.please_select_ending_date));
        } else {
            return valid;
        }
        return false;
    }


    @Override
    public void setUpAccounts(ArrayList<com.nornerix.microbanking.model.AccountDetail> accountDetails) {
        // Loan accounts are dropped, so positions in the spinner match this filtered list.
        this.accountDetails.clear();
        if (accountDetails != null) {
            for (com.nornerix.microbanking.model.AccountDetail account : accountDetails) {
                if (!(account.getAccountMode().equalsIgnoreCase("loan"))) {
                    this.accountDetails.add(account);
                }
            }
            try {
                final AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(this, this.accountDetails);
                spinnerAccount.setAdapter(adapter);
                // Keeps selectedAccount in step with the user's choice, looked up by spinner
                // position.
                spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            selectedAccount = FullStatementActivity.this.accountDetails.get(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Preselects the intent's account, matched by account number ignoring case, or
                // otherwise the first account whose primary flag is "true". A match also requests
                // 30 days and highlights the monthly preset; with no match nothing is requested.
                if (accountDetailFromIntent != null) {
                    for (int i = 0; i < this.accountDetails.size(); i++) {
                        com.nornerix.microbanking.model.AccountDetail accountDetail = this.accountDetails.get(i);
                        if (accountDetail.getAccountNumber().equalsIgnoreCase(accountDetailFromIntent.getAccountNumber())) {
                            selectedAccount = accountDetail;
                            spinnerAccount.setSelection(i);
                            getStatementWithDays(30);
                            setColorToSelectedFilter(monthlyStatementTV);
                            return;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i < this.accountDetails.size(); i++) {
                            com.nornerix.microbanking.model.AccountDetail accountDetail = this.accountDetails.get(i);
                            // getPrimary is compared as text, so only the string "true", in any
                            // letter case, counts.
                            if (accountDetail.getPrimary().equalsIgnoreCase("true")) {
                                selectedAccount = accountDetail;
                                spinnerAccount.setSelection(i);
                                getStatementWithDays(30);
                                setColorToSelectedFilter(monthlyStatementTV);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void clearFields() {
        // Resets the spinner to its first item and empties both dates, so isFormValid fails until
        // a preset or the sheet sets them again.
        spinnerAccount.setSelection(0);
        fromDate = "";
        toDate = "";
    }
}
