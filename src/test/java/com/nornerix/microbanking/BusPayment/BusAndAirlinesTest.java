/*
 * Tests two flows opened from the home menu after logging in. The bus test seeds a booking into
 * the server state, confirms the date picker, builds each started screen from its intent and
 * checks the bus list and the seat grid. The airline test filters both city pickers with search
 * text and reads the chosen sector back from each picker's result intent. Each activity is built
 * by hand from a started intent, because Robolectric only records started activities and does not
 * launch them.
 */
package com.nornerix.microbanking.BusPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.BusPayment.busView.AvailableBusListActivity;
import com.nornerix.microbanking.BusPayment.seatSelection.BusSelectSeatActivity;
import com.nornerix.microbanking.HomeMenu;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.AirlinesFromCityListActivity;
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.AirlinesToCityListActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.airlines.AirlinesSector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Bus tickets (date, buses, seats) and the airline city pickers, from the home's menu. */
public class BusAndAirlinesTest extends BankTest {

    /**
     * Reads a TextView inside a laid-out row; getChildAt covers only attached views, so the row
     * must be on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int row) {
        assertTrue(list.getChildAt(row).performClick());
        // Idling lets the handlers the click posted run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void busesOfTheChosenDateLeadToTheSeatsOfTheChosenBus() {
        String today = LocalDate.now().toString();
        // The server state is shared with the server's threads, so it is locked while the booking
        // is added.
        synchronized (server.state()) {
            JsonObject booking = new JsonObject();
            booking.addProperty("busId", 1);
            booking.addProperty("date", today);
            booking.addProperty("seat", "A2");
            // Books seat A2 on bus 1 for today, the same day the date picker confirms below.
            server.state().list("busBookings").add(booking);
        }
        MainActivity home = login(MOBILE, MPIN);
        HomeMenu.open(home, R.string.bus_sewa);
        // Idling lets the menu action show the date picker, so it can be fetched below as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming keeps the picker's preset day, today, as the date check on the buses screen
        // shows.
        Intent busesIntent = awaitStarted(home);
        AvailableBusListActivity buses = Robolectric.buildActivity(AvailableBusListActivity.class, busesIntent).setup().get();
        // The buses screen shows the date as dd-MM-yyyy, while the seeded booking uses the ISO
        // yyyy-MM-dd form from LocalDate.toString.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), ((TextView) buses.findViewById(R.id.tvSelectedDate)).getText().toString());
        RecyclerView busList = buses.findViewById(R.id.recycler_select_bus);
        // Two buses are laid out for the date, and the first one is tapped below.
        assertEquals(2, busList.getChildCount());
        assertEquals("Lakeside Deluxe", text(busList, 0, R.id.busNameTV));

        clickRow(busList, 0);
        BusSelectSeatActivity seats = Robolectric.buildActivity(BusSelectSeatActivity.class, started(buses)).setup().get();
        RecyclerView grid = seats.findViewById(R.id.seatRV);
        TextView selected = seats.findViewById(R.id.selectedSeatsTV);
        // Counts the adapter's items rather than laid-out children, so all 15 cells are counted
        // even if some are off screen.
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals("A1", text(grid, 0, R.id.seat_number));
        // The third cell has no seat label.
        assertEquals("", text(grid, 2, R.id.seat_number));

        // Of the three taps only the first selects a seat: afterwards the label shows just A1, so
        // neither the second cell nor the blank third is added to the selection.
        clickRow(grid, 0);
        clickRow(grid, 1);
        clickRow(grid, 2);
        assertEquals(seats.getString(R.string.selected_seats) + " A1", selected.getText().toString());
        // A selected seat's label turns green.
        assertEquals(seats.getColor(R.color.colorGreen), ((TextView) grid.getChildAt(0).findViewById(R.id.seat_number)).getCurrentTextColor());
        // Tapping A1 again deselects it, and an empty selection shows a dash.
        clickRow(grid, 0);
        assertEquals(seats.getString(R.string.selected_seats) + " -", selected.getText().toString());
    }

    /**
     * Reads the picker's result: the full sector list under listKey and the chosen index under
     * positionKey. A missing index defaults to -1, which makes get throw. The list arrives as a
     * serializable extra, so the generic cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static AirlinesSector picked(Activity picker, String listKey, String positionKey) {
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return ((List<AirlinesSector>) result.getSerializableExtra(listKey)).get(result.getIntExtra(positionKey, -1));
    }

    private static <T extends Activity> T pickerFromMenu(MainActivity home, int title, Class<T> picker) {
        HomeMenu.open(home, title);
        // The picker is built from the intent that the menu entry started.
        return Robolectric.buildActivity(picker, awaitStarted(home)).setup().get();
    }

    @Test
    public void cityPickersSearchTheSectorsAndReturnTheChosenCity() {
        MainActivity home = login(MOBILE, MPIN);
        AirlinesFromCityListActivity from = pickerFromMenu(home, R.string.select_from_city, AirlinesFromCityListActivity.class);
        RecyclerView fromList = from.findViewById(R.id.fromCityRV);
        assertEquals(5, fromList.getAdapter().getItemCount());
        ((EditText) from.findViewById(R.id.searchViewPayments)).setText("nagar");
        // Filtering can land after a looper turn, so each search text is waited on rather than
        // checked once; "nagar" matches a single sector.
        waitUntil(() -> fromList.getChildCount() == 1);
        ((EditText) from.findViewById(R.id.searchViewPayments)).setText("");
        // An empty search brings back all five sectors.
        waitUntil(() -> fromList.getAdapter().getItemCount() == 5);
        ((EditText) from.findViewById(R.id.searchViewPayments)).setText("POK");
        // "POK" finds Pokhara, so the match ignores case.
        waitUntil(() -> fromList.getChildCount() == 1);
        assertTrue(fromList.getChildAt(0).performClick());
        assertEquals("Pokhara", picked(from, "selectFromCity", "fromCityPosition").getSectorName());
        // Choosing a city sets RESULT_OK and finishes the picker.
        assertTrue(from.isFinishing());

        // The destination picker uses its own view ids and result keys but filters in the same
        // way.
        AirlinesToCityListActivity to = pickerFromMenu(home, R.string.select_to_city, AirlinesToCityListActivity.class);
        RecyclerView toList = to.findViewById(R.id.toCityRv);
        ((EditText) to.findViewById(R.id.searchCityNameED)).setText("POK");
        waitUntil(() -> toList.getChildCount() == 1);
        ((EditText) to.findViewById(R.id.searchCityNameED)).setText("");
        waitUntil(() -> toList.getAdapter().getItemCount() == 5);
        ((EditText) to.findViewById(R.id.searchCityNameED)).setText("nagar");
        waitUntil(() -> toList.getChildCount() == 1);
        assertTrue(toList.getChildAt(0).performClick());
        assertEquals("Biratnagar", picked(to, "selectToCity", "selectToCityPosition").getSectorName());
    }
}
