/*
 * Checks the transaction analytics card on the home screen and its details screen against the fake
 * server. The first test adds one more debit and reads the income and expense totals. It then
 * opens the details and checks the percentages, the progress values and the per-category lists on
 * each page of the ViewPager. The second test cuts the network and expects an error dialog once a
 * fresh analytics fragment is added.
 */
package com.nornerix.microbanking.transactionAnalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class TransactionAnalyticsTest extends BankTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks views up from the decor view, so the same lookup serves both activities and row
        // views.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView categories(AllTransactionAnalyticsDetailsActivity details, int page, int count) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        // The pager's fragments create their views lazily, so the list is looked up only after the
        // page's fragment has a view. It is read only once it holds count items and its first row
        // is bound.
        waitUntil(() -> ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
        RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.transactionAnalyticsRV);
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void homeCardAndDetailsShowIncomeAndExpensesByCategory() {
        // The extra DEBIT of 1000 on the second account, labelled Rent, is added under the state's
        // lock before login, so it is present when the analytics are fetched.
        synchronized (server.state()) {
            JsonObject transfer = new JsonObject();
            transfer.addProperty("accountNumber", "00100000001002");
            transfer.addProperty("date", "2024-07-01");
            transfer.addProperty("amount", 1000.00);
            transfer.addProperty("type", "DEBIT");
            transfer.addProperty("remarks", "Rent");
            transfer.addProperty("balance", 7000.00);
            server.state().list("transactions").add(transfer);
        }
        MainActivity home = login(MOBILE, MPIN);
        waitUntil(() -> !text(home, R.id.expenseNrsTV).isEmpty());
        // Amounts are printed as doubles, hence "65000.0" after the npr string.
        assertEquals(home.getString(R.string.npr) + " 65000.0", text(home, R.id.incomingNrsTV));
        assertEquals(home.getString(R.string.npr) + " 39000.0", text(home, R.id.expenseNrsTV));

        click(home, R.id.transactionAnalyticsLayout);
        Intent intent = awaitStarted(home);
        AllTransactionAnalyticsDetailsActivity details = Robolectric.buildActivity(AllTransactionAnalyticsDetailsActivity.class, intent).setup().get();
        // No log line under the tag "TAD" may contain the income figure.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("TAD")) {
            assertFalse(log.msg, log.msg.contains("65000"));
        }
        assertEquals("NPR 65000.0", text(details, R.id.totalAmountTV));
        assertEquals("NPR 39000.0", text(details, R.id.totalOutgoingTV));
        // Shares come from the two totals: 65000 / (65000 + 39000) = 62.50% and 39000 / 104000 =
        // 37.50%. The circular indicator shows 62.5 rounded to 63.
        assertEquals("62.50%", text(details, R.id.incomingPercentageTV));
        assertEquals("37.50%", text(details, R.id.outgoingPercentageTV));
        assertEquals(63, ((CircularProgressIndicator) details.findViewById(R.id.incomingProgressBar)).getProgress());
        assertEquals(View.VISIBLE, details.findViewById(R.id.detailView).getVisibility());

        RecyclerView income = categories(details, 0, 2);
        View salary = income.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Salary", text(salary, R.id.titleTV));
        assertEquals("NPR 60000.0", text(salary, R.id.amountTV));
        // Each category bar shows its share of the page total: 60000 / 65000 ≈ 92.3 gives 92 for
        // Salary, and 25000 / 39000 ≈ 64.1 gives 64 for Rent on the expenses page.
        assertEquals(92, ((LinearProgressIndicator) salary.findViewById(R.id.progressBar)).getProgress());

        // Tapping the expenses label moves the pager to page 1, whose list holds three categories.
        click(details, R.id.expensesTV);
        RecyclerView expenses = categories(details, 1, 3);
        View rent = expenses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rent", text(rent, R.id.titleTV));
        assertEquals("NPR 25000.0", text(rent, R.id.amountTV));
        assertEquals(64, ((LinearProgressIndicator) rent.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void analyticsThatCannotBeFetchedShowAnError() {
        MainActivity home = login(MOBILE, MPIN);
        goOffline();
        home.getSupportFragmentManager().beginTransaction()
                .add(R.id.transactionAnalyticsContainer, new TransactionAnalyticsFragment()).commitNow();
        String error = home.getString(R.string.error_encountered);
        // Dialogs are matched by their android.R.id.message text, so any shown dialog with the
        // error message ends the wait.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(android.R.id.message))
                .anyMatch(message -> message != null && error.contentEquals(message.getText())));
    }
}
