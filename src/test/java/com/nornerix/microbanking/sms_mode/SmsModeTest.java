/*
 * Drives the SMS mode screen end to end on top of BankTest's logged-in app. openSmsMode logs in
 * and builds SMSModeActivity from the intent the home menu fired, and tap, service and
 * pullToRefresh turn a click into the intent it starts or the extra that intent carries. Each test
 * then follows that intent into the next screen. Together they check the masking of the primary
 * account, the quick services, the account picker and where it stores its choice, the SMS text
 * each shortcut sends, and what a pull does online and offline.
 */
package com.nornerix.microbanking.sms_mode;

import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static com.nornerix.microbanking.payment.PaymentFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.balanceInquiry.BalanceInquiryActivity;
import com.nornerix.microbanking.bankingTab.cheque.ChequeRequestActivity;
import com.nornerix.microbanking.bankingTab.statement.ministatement.MiniStatementActivity;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.main.home.serviceList.ServiceListActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.payment.PaymentFlowTest;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.MobleTopUpActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SmsModeTest extends BankTest {

    /** From the start: logged in, the home's SMS mode entry. */
    static SMSModeActivity openSmsMode() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.sms_mode);
        // The screen is built from the very intent the menu started, so it sees the extras the
        // home screen put in rather than an empty launch intent.
        return Robolectric.buildActivity(SMSModeActivity.class, PaymentFlowTest.awaitStarted(home, SMSModeActivity.class)).setup().get();
    }

    /** Taps the row of the list and returns the screen it starts. */
    static Intent tap(Activity activity, int list, int position) {
        assertTrue(rowOf(activity.findViewById(list), position).performClick());
        return started(activity);
    }

    static String service(Intent intent) {
        // The service detail travels as a Parceler-wrapped parcelable under the "service" key and
        // is unwrapped here to read its name, for example "Dish Home" for the first quick service.
        return ((ServiceDetail) Parcels.unwrap(intent.getExtras().getParcelable("service"))).getService();
    }

    /** Pulls to refresh: the listener the screen gave its SwipeRefreshLayout, as a finished pull calls it. */
    static void pullToRefresh(SMSModeActivity sms) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = sms.findViewById(R.id.swipeRefresh);
        // The private listener field is read by reflection because SwipeRefreshLayout offers no
        // public way to fire its refresh callback without a real drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as a finished pull would leave it, so a test can check that the
        // screen turns the spinner off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void smsModeShowsThePrimaryAccountAndOpensAQuickService() {
        SMSModeActivity sms = openSmsMode();
        // Account and balance start masked; the click on lvUserDetails below reveals them,
        // together with the account type and the accrued interest.
        assertEquals("XXXXXXXXXXXXX", text(sms, R.id.profileAccount));
        assertEquals("XXXXXX.XX", text(sms, R.id.profileBalance));

        click(sms, R.id.lvUserDetails);
        assertEquals("00100000001001", text(sms, R.id.profileAccount));
        assertEquals("Saving Account", text(sms, R.id.changeAccount));
        assertEquals("NPR 112.40", text(sms, R.id.accruedInterestTV));
        assertEquals(View.VISIBLE, sms.findViewById(R.id.profileVisibilityOn).getVisibility());

        Intent tv = tap(sms, R.id.quickServicesRV, 0);
        assertEquals(TopUpActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("Dish Home", service(tv));
    }

    @Test
    public void quickServicesAreTopUpTvAndLandlineAndOpenByTheirServiceCount() {
        SMSModeActivity sms = openSmsMode();
        RecyclerView quick = sms.findViewById(R.id.quickServicesRV);
        // The quick-service adapter fills after setup, so rows are read only once it holds all
        // three.
        waitUntil(() -> quick.getAdapter().getItemCount() == 3);
        String[] titles = {"Tv", "Top Up", "Landline"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rowOf(quick, i).findViewById(R.id.myAccountTitle)).getText().toString());
        }

        // Top Up opens the mobile top-up screen with a category id and a JSON string of providers
        // in the "data" extra, while Landline goes through a generic service list whose second
        // entry leads to the top-up screen.
        Intent topUp = tap(sms, R.id.quickServicesRV, 1);
        assertEquals(MobleTopUpActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(4L, topUp.getLongExtra("categoryId", 0));
        assertTrue(topUp.getStringExtra("data").contains("Ncell Prepaid"));

        Intent landline = tap(sms, R.id.quickServicesRV, 2);
        assertEquals(ServiceListActivity.class.getName(), landline.getComponent().getClassName());
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class, landline).setup().get();
        assertEquals("Landline", text(list, R.id.titleName));
        ListView services = (ListView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0);
        assertEquals(2, services.getCount());
        services.performItemClick(null, 1, 1);
        Intent adsl = started(list);
        assertEquals(TopUpActivity.class.getName(), adsl.getComponent().getClassName());
        assertEquals("NT ADSL", service(adsl));
    }

    @Test
    public void aChosenAccountIsShownAndStoredAsPrimaryAndTheMaskIsRemembered() {
        SMSModeActivity sms = openSmsMode();
        click(sms, R.id.changeAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker shows the second account as "001SA0000102", while the revealed screen shows
        // the same choice as "00100000001002".
        View second = rowOf(dialog.findViewById(R.id.recycler_view_account_number), 1);
        assertEquals("001SA0000102", ((TextView) second.findViewById(R.id.acc_number)).getText().toString());
        assertTrue(second.performClick());
        // Picking a row closes the dialog, and the shown account stays masked after the change.
        assertFalse(dialog.isShowing());
        assertEquals("XXXXXXXXXXXXX", text(sms, R.id.profileAccount));
        assertEquals("XXXXXX.XX", text(sms, R.id.profileBalance));
        // The choice is persisted by rewriting the primary flags, held as the strings "true" and
        // "false", in the user details JSON kept in TmkSharedPreferences.
        Details stored = new Gson().fromJson(new TmkSharedPreferences(sms).getUserDetails(), Details.class);
        assertEquals("false", stored.getAccountDetail().get(0).getPrimary());
        assertEquals("true", stored.getAccountDetail().get(1).getPrimary());

        click(sms, R.id.lvUserDetails);
        assertEquals("00100000001002", text(sms, R.id.profileAccount));
        // A fresh SMSModeActivity built with no intent opens with the number already visible, so
        // both the chosen primary account and the unmasked state carry over to a new screen; one
        // more click masks it again.
        SMSModeActivity again = Robolectric.buildActivity(SMSModeActivity.class).setup().get();
        assertEquals("00100000001002", text(again, R.id.profileAccount));
        click(again, R.id.lvUserDetails);
        assertEquals("XXXXXXXXXXXXX", text(again, R.id.profileAccount));
        assertEquals(View.VISIBLE, again.findViewById(R.id.profileVisibilityOff).getVisibility());
    }

    @Test
    public void theMyAccountShortcutsSendTheirSmsBankingRequests() {
        SMSModeActivity sms = openSmsMode();
        Class<?>[] screens = {BalanceInquiryActivity.class, MiniStatementActivity.class, ChequeRequestActivity.class};
        String[] commands = {"BAL", "MINI", "CHQ"};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = tap(sms, R.id.myAccountRV, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            // The request screens fill the account after setup, so the request is sent only once
            // the expected account number shows.
            waitUntil(() -> "001SA0000101".equals(text(screen, R.id.accountNumberTV)));
            click(screen, R.id.sendRequestBtn);
            // The message is a fixed prefix, then the screen's command (BAL, MINI or CHQ), then
            // 1234 and the full account number; it is read from the shadow of the default
            // SmsManager.
            assertEquals("YOUR_CLIENT_ID " + commands[i] + " 1234 00100000001001",
                    shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        }
    }

    @Test
    public void pullToRefreshLogsInAgainOnlineAndAsksForANetworkOffline() throws ReflectiveOperationException {
        SMSModeActivity sms = openSmsMode();
        pullToRefresh(sms);
        // Online, a pull starts LoginActivity and clears the refreshing flag that pullToRefresh
        // set.
        assertEquals(LoginActivity.class.getName(), started(sms).getComponent().getClassName());
        assertFalse(((SwipeRefreshLayout) sms.findViewById(R.id.swipeRefresh)).isRefreshing());

        // Clearing the active network makes the screen see no connection, so the second pull
        // starts nothing and only shows the connect-network toast.
        shadowOf((ConnectivityManager) sms.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pullToRefresh(sms);
        assertNull(started(sms));
        assertEquals(sms.getString(R.string.connect_network), ShadowToast.getTextOfLatestToast());
    }
}
