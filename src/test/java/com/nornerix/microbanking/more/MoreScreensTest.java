/*
 * Opens the home's calculators, maintenance notice and branch map through the menu and checks what
 * each screen shows. Activities are reached by reading the intent the home started after a menu
 * tap and building that activity. The branch map instead is a fragment swapped into the home's own
 * container. Snackbars and map callbacks arrive through the main looper, so the tests idle it
 * before reading them, and the snackbar text is found by the Material library's id.
 */
package com.nornerix.microbanking.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.HomeMenu;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;
import com.nornerix.microbanking.navigation.mapView.MbankLocationMapFragment;
import com.nornerix.microbanking.underMaintenance.UnderMaintenanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The calculators, the maintenance notice and the branch map, opened from the home's menu. */
public class MoreScreensTest extends BankTest {

    /**
     * The started intent must name the expected class before it is built, so a menu entry that
     * opens another screen fails here.
     */
    private static <T extends Activity> T openFromMenu(MainActivity home, int title, Class<T> screen) {
        HomeMenu.open(home, title);
        Intent intent = started(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // Snackbars are shown through posted messages, so the looper is idled first or the text
        // view does not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void emiCalculatorGivesTheMonthlyInstalmentAndNamesAnEmptyField() {
        EmiCalculatorActivity emi = openFromMenu(login(MOBILE, MPIN), R.string.emi_calculator, EmiCalculatorActivity.class);
        type(emi, R.id.loanAmountEV, "100000");
        type(emi, R.id.interestRateEV, "12");
        click(emi, R.id.calculateBtn);
        // With the time period empty, the snackbar names that field and no result layout appears.
        assertEquals(emi.getString(R.string.time_period_required), snackbar(emi));
        assertEquals(View.GONE, emi.findViewById(R.id.totalCalculateLayout).getVisibility());

        type(emi, R.id.timePeriod, "12");
        click(emi, R.id.calculateBtn);
        // The figure matches the amortised instalment with the period in months: monthly rate
        // 12/12/100 = 0.01, 1.01^12 ≈ 1.126825, and 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88.
        assertEquals("NPR 8884.88", text(emi, R.id.emiTV));
        assertEquals(View.VISIBLE, emi.findViewById(R.id.totalCalculateLayout).getVisibility());
    }

    @Test
    public void interestCalculatorGivesSimpleInterestOverMonths() {
        InterestRateActivity interest = openFromMenu(login(MOBILE, MPIN), R.string.interest_calculator, InterestRateActivity.class);
        click(interest, R.id.calculateBtn);
        // With every field empty, the principal is the one named.
        assertEquals(interest.getString(R.string.principal_amount_is_required), snackbar(interest));

        type(interest, R.id.princpalAmountEV, "10000");
        type(interest, R.id.interestRateEV, "10");
        type(interest, R.id.timePeriod, "6");
        click(interest, R.id.calculateBtn);
        // Simple interest over six months: 10000 × 10/100 × 6/12 = 500, added to the principal for
        // 10500.
        assertEquals("NPR 500", text(interest, R.id.interstAmountTV));
        assertEquals("NPR 10000", text(interest, R.id.principalAMountTV));
        assertEquals("NPR 10500", text(interest, R.id.totalAmountTV));
        assertEquals(View.VISIBLE, interest.findViewById(R.id.detailLayout).getVisibility());
    }

    @Test
    public void maintenanceNoticeClosesWithItsBackIcon() {
        UnderMaintenanceActivity maintenance = openFromMenu(login(MOBILE, MPIN), R.string.under_maintenance, UnderMaintenanceActivity.class);
        click(maintenance, R.id.backIV);
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void branchMapShowsTheOfficeMarkerZoomedIn() {
        MainActivity home = login(MOBILE, MPIN);
        HomeMenu.open(home, R.string.branch_location);
        // Idling runs the fragment transaction that puts the map page into the container.
        shadowOf(Looper.getMainLooper()).idle();
        MbankLocationMapFragment page = (MbankLocationMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        SupportMapFragment mapFragment = (SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.mapViewFragment);
        // A one-element array holds the map because the lambda can only write through an
        // effectively final reference; the callback runs when the looper is idled next.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, map[0].getMarkers().size());
        assertEquals("Example Finance Office", map[0].getMarkers().get(0).getTitle());
        assertEquals(27.6988, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(85.2833, map[0].getCameraPosition().target.longitude, 1e-9);
        assertEquals(13f, map[0].getCameraPosition().zoom, 0f);
        // While the map page shows, the home's own layout is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.homeLayout).getVisibility());
    }
}
