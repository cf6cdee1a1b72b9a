/*
 * Renders the balance graph on the home card and on the graph history screen, and checks the iBank
 * web view, after seeding the same three recent rows that FullStatementTest uses. pixels draws a
 * view into a bitmap of fixed size and counts the pixels of one colour, so a test can tell whether
 * the balance line was really drawn. The iBank test reads the token stored after login and checks
 * both the header the web view sends and the page the test server returns for it.
 */
package com.nornerix.microbanking.statement;

import static com.nornerix.microbanking.payment.PaymentFlowTest.await;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.main.home.IbankViewActivity;
import com.nornerix.microbanking.main.home.graph.GraphActivity;
import com.nornerix.microbanking.main.home.graph.GraphAndTransactionFragment;
import com.nornerix.microbanking.main.home.graph.GraphFragment;
import com.nornerix.microbanking.payment.PaymentFlowTest;
import com.nornerix.microbanking.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels for pixels to count.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphAndIbankTest extends BankTest {

    @Before
    public void recentRows() {
        FullStatementTest.record("00100000001001", 20, "CREDIT", 1000, "Bonus");
        FullStatementTest.record("00100000001001", 10, "DEBIT", 500, "Water bill");
        FullStatementTest.record("00100000001001", 2, "DEBIT", 2000, "Shopping");
    }

    /** The pixels of the colour in the view drawn at that size. */
    static int pixels(View view, int color) {
        // Exact 300 by 160 measure specs and a layout to the same bounds give the view a size even
        // though it is not attached to a window, so 48000 pixels are scanned.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 160);
        Bitmap bitmap = Bitmap.createBitmap(300, 160, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 160; y++) {
                // Only exact ARGB matches count, so antialiased edges of the line in other shades
                // are left out.
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    @Test
    public void theHomeDrawsThePrimaryAccountsBalanceOfTheLastThirtyDays() {
        MainActivity home = login(MOBILE, MPIN);
        GraphAndTransactionFragment card = await(home.getSupportFragmentManager(), GraphAndTransactionFragment.class);
        View graph = await(card.getChildFragmentManager(), GraphFragment.class).getView();
        assertEquals(View.GONE, card.getView().findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, graph.findViewById(R.id.statementRV).getVisibility());
        View line = ((ViewGroup) graph.findViewById(R.id.balanceGraph)).getChildAt(0);
        // More than 300 pixels of the primary colour means a line was drawn across the chart; the
        // statement list stays hidden on the home card.
        assertTrue(pixels(line, home.getColor(R.color.colorPrimary)) > 300);
    }

    @Test
    public void theGraphHistoryShowsTheGraphAndTheRowsNewestFirst() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.graph_history);
        GraphActivity history = Robolectric.buildActivity(GraphActivity.class, PaymentFlowTest.awaitStarted(home, GraphActivity.class)).setup().get();
        assertEquals(history.getString(R.string.graph_history), ((TextView) history.findViewById(R.id.titleName)).getText().toString());
        GraphAndTransactionFragment card = await(history.getSupportFragmentManager(), GraphAndTransactionFragment.class);
        View graph = await(card.getChildFragmentManager(), GraphFragment.class).getView();
        RecyclerView rows = graph.findViewById(R.id.statementRV);
        waitUntil(() -> rows.getAdapter() != null);
        // The three rows come from recentRows, newest first: the Shopping row from two days ago
        // carries the running balance 23500.00, and the last row is the Bonus credit.
        assertEquals(3, rows.getAdapter().getItemCount());
        View newest = rowOf(rows, 0);
        assertEquals(LocalDate.now().minusDays(2).toString(), ((TextView) newest.findViewById(R.id.statementDate)).getText().toString());
        assertEquals("23500.00", ((TextView) newest.findViewById(R.id.balance)).getText().toString());
        assertEquals("Bonus", ((TextView) rowOf(rows, 2).findViewById(R.id.tv_remarks)).getText().toString());
    }

    @Test
    public void theIbankPageLoadsWithTheAuthorizationHeader() throws IOException {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.ibank);
        IbankViewActivity ibank = Robolectric.buildActivity(IbankViewActivity.class, PaymentFlowTest.awaitStarted(home, IbankViewActivity.class)).setup().get();
        WebView page = ibank.findViewById(R.id.iBankWebView);
        String token = Utility.getToken(((MoboScanApplication) ibank.getApplication()).getDaoSession().getTokenResponseDao().loadAll().get(0));
        // The web view loads the server's ibank path, sending the stored token as its
        // authorization header.
        assertEquals(server.url() + "ibank", shadowOf(page).getLastLoadedUrl());
        assertEquals(token, shadowOf(page).getLastAdditionalHttpHeaders().get("authorization"));

        // The page is then fetched directly with the same header, to check that the server answers
        // with the customer's name and the account balance of 23500.00.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        connection.setRequestProperty("authorization", token);
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Sita Sharma") && html.contains("001SA0000101: NPR 23500.00"));
    }
}
