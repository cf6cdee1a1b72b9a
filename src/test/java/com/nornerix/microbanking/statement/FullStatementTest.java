/*
 * Checks the full statement screen against rows the test writes into the fake server's shared
 * state. record appends a transaction and moves the account balance, recentRows seeds three such
 * rows before every test, and open logs in and builds FullStatementActivity from the intent the
 * menu started. statement waits until the list holds a header plus the expected rows, while
 * rangeSheet and pickDate drive the custom range sheet and its date pickers. The tests cover the
 * default thirty-day view, the weekly, quarterly and monthly presets, a custom range with its PDF
 * download, an empty range, a customer with no eligible account and a reversed range.
 */
package com.nornerix.microbanking.statement;

import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.FullStatementActivity;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountDetailDao;
import com.nornerix.microbanking.payment.PaymentFlowTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

public class FullStatementTest extends BankTest {

    /** A row of the account dated days ago, leaving the account's balance as it says. */
    static void record(String account, int daysAgo, String type, int amount, String remarks) {
        // The balance update and the new row are made under the state's lock, so any other user of
        // that shared state sees both changes together.
        synchronized (server.state()) {
            JsonObject a = server.state().accountByNumber(account);
            // A DEBIT lowers the balance and any other type raises it. With the three rows of
            // recentRows the account goes 25000 → 26000 → 25500 → 23500, which are the opening and
            // closing balances the first test expects.
            BigDecimal balance = a.get("balance").getAsBigDecimal().add(BigDecimal.valueOf("DEBIT".equals(type) ? -amount : amount));
            a.addProperty("balance", balance);
            JsonObject t = new JsonObject();
            t.addProperty("id", server.state().nextId("transactions"));
            t.addProperty("accountNumber", account);
            // Dates are ISO strings relative to today, so the default thirty-day window always
            // contains the rows dated 20, 10 and 2 days ago.
            t.addProperty("date", LocalDate.now().minusDays(daysAgo).toString());
            t.addProperty("amount", amount);
            t.addProperty("type", type);
            t.addProperty("remarks", remarks);
            // Each row carries the running balance after it; the graph history later shows this
            // value as the row's balance.
            t.addProperty("balance", balance);
            server.state().list("transactions").add(t);
        }
    }

    @Before
    public void recentRows() {
        record("00100000001001", 20, "CREDIT", 1000, "Bonus");
        record("00100000001001", 10, "DEBIT", 500, "Water bill");
        record("00100000001001", 2, "DEBIT", 2000, "Shopping");
    }

    static FullStatementActivity open() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.full_statement);
        return Robolectric.buildActivity(FullStatementActivity.class, PaymentFlowTest.awaitStarted(home, FullStatementActivity.class)).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold the header and that many rows. */
    static RecyclerView statement(FullStatementActivity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.fullStatementRecyclerView);
        // The count is rows + 1 because position 0 is the header with account, dates and balances.
        // The adapter may still be null while the screen loads, or after an empty result.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1);
        return list;
    }

    static void pickDate(FullStatementActivity screen, View field, int year, int month, int day) {
        assertTrue(field.performClick());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2024, 4, 31) selects 31 May 2024 and the field
        // shows "2024-05-31".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posts, so the field holds the
        // picked date before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View rangeSheet(FullStatementActivity screen) {
        assertTrue(screen.findViewById(R.id.filterView).performClick());
        // The latest dialog is the range sheet; the root view of its proceed button gives access
        // to the from and to fields.
        return ShadowDialog.getLatestDialog().findViewById(R.id.asProceedBtn).getRootView();
    }

    @Test
    public void theStatementOpensForThirtyDaysFiltersByPresetAndRangeAndDownloadsItsPdf() throws IOException {
        FullStatementActivity screen = open();
        RecyclerView list = statement(screen, 3);
        View header = rowOf(list, 0);
        assertEquals("001SA0000101", text(header, R.id.accountNumberTextView));
        assertEquals(LocalDate.now().minusDays(30).toString(), text(header, R.id.fromDate));
        assertEquals(LocalDate.now().toString(), text(header, R.id.toDate));
        assertEquals("NPR 25000.00", text(header, R.id.openingbalance));
        assertEquals("NPR 23500.00", text(header, R.id.closingbalance));
        View newest = rowOf(list, 1);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(newest, R.id.statementDate));
        assertEquals("2000.00", text(newest, R.id.debit));
        // A debit row leaves the credit column empty. Rows come newest first, so position 3 is the
        // oldest row, the Bonus credit.
        assertEquals("", text(newest, R.id.credit));
        assertEquals("Shopping", text(newest, R.id.tv_remarks));
        assertEquals("1000.00", text(rowOf(list, 3), R.id.credit));

        assertTrue(screen.findViewById(R.id.weeklyStatementFilterView).performClick());
        // The weekly preset keeps only the row from two days ago. The quarterly preset then shows
        // two rows and marks its own label in the primary colour.
        statement(screen, 1);
        assertTrue(screen.findViewById(R.id.quaterlyStatementFilterView).performClick());
        statement(screen, 2);
        assertEquals(screen.getColor(R.color.colorPrimary), ((TextView) screen.findViewById(R.id.quaterlyStatementFilterTV)).getCurrentTextColor());

        View sheet = rangeSheet(screen);
        pickDate(screen, sheet.findViewById(R.id.asFromEtDate), 2024, 4, 1);
        pickDate(screen, sheet.findViewById(R.id.asToEtDate), 2024, 4, 31);
        assertEquals("2024-05-31", text(sheet, R.id.asToEtDate));
        assertTrue(sheet.findViewById(R.id.asProceedBtn).performClick());
        // The May 2024 range holds four rows that come from the server's own data, not from
        // recentRows. It opens at 1000 and closes at 9000, with Groceries first and the oldest row
        // dated 2024-05-01.
        list = statement(screen, 4);
        assertEquals("NPR 1000.00", text(rowOf(list, 0), R.id.openingbalance));
        assertEquals("NPR 9000.00", text(rowOf(list, 0), R.id.closingbalance));
        assertEquals("Groceries", text(rowOf(list, 1), R.id.tv_remarks));
        assertEquals("2024-05-01", text(rowOf(list, 4), R.id.statementDate));

        assertTrue(screen.findViewById(R.id.pdfDownloadIV).performClick());
        Intent viewer = PaymentFlowTest.awaitStarted(screen, PdfViewerActivity.class);
        // The PDF is decoded as ISO-8859-1 so that each byte maps to one character, which lets the
        // text operands in parentheses be matched as plain strings.
        String pdf = new String(Files.readAllBytes(Paths.get(viewer.getStringExtra(PdfViewerActivity.filePath))), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf, pdf.contains("(Opening balance: NPR 1000.00)"));
        assertTrue(pdf, pdf.contains("(2024-05-15  DEBIT 6500.00  9000.00  Groceries)"));
        assertTrue(pdf, pdf.contains("(Closing balance: NPR 9000.00)"));
    }

    @Test
    public void aRangeWithoutRowsShowsTheNoDataNoteInPlaceOfTheOldRows() {
        FullStatementActivity screen = open();
        statement(screen, 3);
        View sheet = rangeSheet(screen);
        // January 2023 has no rows, so the screen drops the adapter and shows the no-data note.
        // The monthly preset then restores the three recent rows and hides the note.
        pickDate(screen, sheet.findViewById(R.id.asFromEtDate), 2023, 0, 1);
        pickDate(screen, sheet.findViewById(R.id.asToEtDate), 2023, 0, 31);
        assertTrue(sheet.findViewById(R.id.asProceedBtn).performClick());
        waitUntil(() -> screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) screen.findViewById(R.id.fullStatementRecyclerView)).getAdapter());
        assertTrue(screen.findViewById(R.id.monthlyStatementFilterView).performClick());
        statement(screen, 3);
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void aPresetWithNoAccountToShowAsksNothing() {
        MainActivity home = login(MOBILE, MPIN);
        // A customer whose only account is a loan: the picker has nothing to select.
        AccountDetailDao accounts = MoboScanApplication.get().getDaoSession().getAccountDetailDao();
        for (AccountDetail account : accounts.loadAll()) {
            if (!"loan".equals(account.getAccountMode())) accounts.delete(account);
        }
        openMenu(home, R.string.full_statement);
        FullStatementActivity screen = Robolectric.buildActivity(FullStatementActivity.class, PaymentFlowTest.awaitStarted(home, FullStatementActivity.class)).setup().get();
        // With no selectable account the weekly preset loads nothing, and after the looper idles
        // the list still has no adapter.
        assertTrue(screen.findViewById(R.id.weeklyStatementFilterView).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) screen.findViewById(R.id.fullStatementRecyclerView)).getAdapter());
    }

    @Test
    public void aRangeThatEndsBeforeItStartsGetsTheServersMessage() {
        FullStatementActivity screen = open();
        statement(screen, 3);
        View sheet = rangeSheet(screen);
        pickDate(screen, sheet.findViewById(R.id.asFromEtDate), 2024, 5, 10);
        // The range runs from 10 June back to 10 May 2024. The server rejects it, the screen shows
        // the server's message in a dialog, and the earlier three rows stay in the list.
        pickDate(screen, sheet.findViewById(R.id.asToEtDate), 2024, 4, 10);
        assertTrue(sheet.findViewById(R.id.asProceedBtn).performClick());
        waitUntil(() -> "The start date is after the end date.".equals(PaymentFlowTest.dialogContent()));
        statement(screen, 3);
    }
}
