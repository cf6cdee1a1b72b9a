/*
 * Opens the notifications page from the home's menu and checks the list against the server. It
 * checks the rows, the customer's seen time that opening the page sets, and how seen rows lose
 * their bold titles. It also checks back handling: back starts the home while the page is open and
 * finishes the home once the page has been popped.
 */
package com.nornerix.microbanking.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.HomeMenu;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;

/** The notifications screen from the home's menu: the customer's list, marked seen. */
public class NotificationsScreenTest extends BankTest {

    private static RecyclerView list(MainActivity home) {
        return home.findViewById(R.id.notificationRV);
    }

    private static String seenAt() {
        // The customer record is read under the server state's lock; a missing field gives null,
        // which the waits treat as not yet seen.
        synchronized (server.state()) {
            return server.state().customerByMobile(MOBILE).has("notificationsSeenAt")
                    ? server.state().customerByMobile(MOBILE).get("notificationsSeenAt").getAsString() : null;
        }
    }

    private static boolean bold(RecyclerView list, int row) {
        Typeface typeface = ((TextView) list.getChildAt(row).findViewById(R.id.titleTV)).getTypeface();
        // A null typeface counts as not bold, so such a row reads as seen.
        return typeface != null && typeface.isBold();
    }

    @Test
    public void listsTheCustomersNotificationsAndMarksThemSeen() {
        MainActivity home = login(MOBILE, MPIN);
        HomeMenu.open(home, R.string.notifications);
        // The rows and the seen time come from separate steps, so the wait needs all of them: the
        // view, three rows and the stored time.
        waitUntil(() -> list(home) != null && list(home).getChildCount() == 3 && seenAt() != null);
        assertEquals(View.GONE, home.findViewById(R.id.noDataFound).getVisibility());
        assertEquals("Loan instalment due", ((TextView) list(home).getChildAt(0).findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Festival offer", ((TextView) list(home).getChildAt(1).findViewById(R.id.titleTV)).getText().toString());
        // The stored time begins with the date in yyyy-MM-dd form, compared with today in the
        // default time zone.
        assertTrue(seenAt().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        // Opened again, the same notifications come back seen.
        home.getSupportFragmentManager().popBackStackImmediate();
        HomeMenu.open(home, R.string.notifications);
        waitUntil(() -> list(home) != null && list(home).getChildCount() == 3 && !bold(list(home), 0));

        home.getOnBackPressedDispatcher().onBackPressed();
        // Back on the notifications page starts the home activity instead of popping the fragment.
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());

        // Once the notifications are left, back is the home's own again.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertNull(started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void showsTheEmptyViewWithoutNotifications() {
        synchronized (server.state()) {
            // The server's notifications are replaced by an empty array before login, so the page
            // has nothing to load.
            server.state().data.add("notifications", new JsonArray());
        }
        MainActivity home = login(MOBILE, MPIN);
        HomeMenu.open(home, R.string.notifications);
        waitUntil(() -> home.findViewById(R.id.noDataFound) != null && home.findViewById(R.id.noDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(home).getVisibility());
    }
}
