/*
 * Shows the transfer detail fragment inside a signed-in MainActivity, built from a transfer given
 * as a JSON string, and checks the texts on the page. show() swaps the page into the container and
 * advances the main looper so the bound values appear. texts() then reads them in layout order.
 * The test shows a bank transfer first, then the same JSON turned into a cooperative one, and
 * checks that the title label and name position change to match.
 */
package com.nornerix.microbanking.transactiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.transactiondetails.fragments.banktransfer.BlankTransferFragmentsDetails;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The transfer detail page, bound from the transfer's JSON. */
public class TransferDetailTest extends BankTest {

    /**
     * Reads the text of each direct child in layout order. The cast fails if the root is not a
     * ViewGroup or any child is not a TextView. The assertions below depend on these positions.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Every call signs in again, so each page gets a fresh host activity.
     */
    private static View show(String json) {
        MainActivity host = login(MOBILE, MPIN);
        BlankTransferFragmentsDetails page = BlankTransferFragmentsDetails.newInstance(json);
        // commitNow runs the transaction at once instead of queuing it, so the page has its view
        // by the time show returns.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        // The bound values land on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page.getView();
    }

    @Test
    public void showsTheTransferAndNamesACooperative() {
        String bank = "{\"bankName\":\"Everest Bank\",\"accountNumber\":\"00100000001002\",\"accountName\":\"Sita Sharma\","
                + "\"amount\":\"1500.00\",\"remarks\":\"Rent\",\"transactionDate\":\"2024-05-12 10:15:00\",\"coop\":false}";
        List<String> shown = texts(show(bank));
        // containsAll only checks that the values are present, not their order. The one order
        // check is that the "Bank name" label comes first.
        assertTrue(shown.containsAll(List.of("Everest Bank", "00100000001002", "Sita Sharma", "1500.00", "Rent", "2024-05-12 10:15:00")));
        assertEquals("Bank name", shown.get(0));

        // String replacement keeps every other field the same. It relies on the exact
        // "\"coop\":false" spelling used above.
        String coop = bank.replace("Everest Bank", "Janata Saving Cooperative").replace("\"coop\":false", "\"coop\":true");
        View page = show(coop);
        assertEquals(page.getContext().getString(R.string.cooperative_name), ((TextView) page.findViewById(R.id.tvCustomerBankNameTitle)).getText().toString());
        // With coop true, the cooperative's name is the second child of the page.
        assertEquals("Janata Saving Cooperative", texts(page).get(1));
    }
}
