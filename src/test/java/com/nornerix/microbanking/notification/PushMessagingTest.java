/*
 * Drives the app's Firebase messaging service directly under Robolectric by handing it
 * RemoteMessage data bundles, then checks what each message leaves behind: posted notifications
 * and the intents their taps would fire, rows in the notice table, application broadcasts, started
 * activities, the device token in shared preferences and the customer record on the test server.
 * Each helper reads one of these outcomes from shadows or storage, so a test can send several
 * messages in a row and then inspect the combined result. Tests that log in through BankTest poll
 * with waitUntil, because the token upload reaches the server only after some delay. Server reads
 * hold the lock on server.state() so that each lookup sees one consistent record.
 */
package com.nornerix.microbanking.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.HomeMenu;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.notice.NoticeDetail;
import com.nornerix.microbanking.notification.noticeAndNotification.NewNotificationFragment;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import banking.icloudServices.ekikrit.firebase.messaging.MyFirebaseMessagingService;

/** Push messages and the device token, through the app's messaging service. */
public class PushMessagingTest extends BankTest {

    /**
     * The Robolectric application, used here for string resources, system services and the shared
     * preferences the service writes to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds and creates a new service for every call, so anything that must carry over between
     * messages has to live outside the instance, such as the notice table or the preferences
     * checked below.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Arguments alternate key and value: message("title", "A", "body", "B") gives the data
     * {title=A, body=B}. An odd count throws ArrayIndexOutOfBoundsException when pairs[i + 1] is
     * read.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * Every notification posted through the shadowed NotificationManager since the test began, in
     * posting order.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Returns the first notification whose EXTRA_TITLE equals the title. A notification with no
     * title never matches, because title.equals(null) is false. When nothing matches, the
     * AssertionError fails the test and names the missing title.
     */
    private Notification notification(String title) {
        for (Notification notification : notifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /**
     * The intent stored in the notification's PendingIntent, which is what a tap on it would
     * launch.
     */
    private static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private List<NoticeDetail> notices() {
        return MoboScanApplication.get().getDaoSession().getNoticeDetailDao().loadAll();
    }

    /**
     * Null until the app has stored a token under "deviceToken" in "mBankPrefs".
     */
    private String deviceToken() {
        return app.getSharedPreferences("mBankPrefs", Context.MODE_PRIVATE).getString("deviceToken", null);
    }

    /**
     * Returns null when the customer record has no deviceToken field. Both lookups happen under
     * the same lock, so the record cannot change between has() and get().
     */
    private String serverDeviceToken() {
        synchronized (server.state()) {
            return server.state().customerByMobile(MOBILE).has("deviceToken")
                    ? server.state().customerByMobile(MOBILE).get("deviceToken").getAsString() : null;
        }
    }

    @Test
    public void plainMessageOpensSplashAndAdvertisementOpensTheAd() {
        // A clientId other than this app's still produces a notification, but nothing is stored
        // (see the empty notices() check below).
        service().onMessageReceived(message("title", "Branch open", "body", "Open on Saturday", "date", "2024-05-02 10:00:00", "clientId", "OTHER_BANK"));
        assertEquals(1, notifications().size());
        Notification plain = notification("Branch open");
        assertEquals(app.getString(R.string.default_notification_channel_id), plain.getChannelId());
        Intent tap = tapIntent(plain);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // With no "type" key the tap intent is marked "Normal" and goes to the splash screen; it
        // carries the body under "notificationMsg".
        assertEquals("Normal", tap.getStringExtra("NOTIFICATION_TYPE"));
        assertEquals("Open on Saturday", tap.getStringExtra("notificationMsg"));
        assertTrue(notices().isEmpty());

        service().onMessageReceived(message("type", "Advertisement", "title", "Offer", "body", "Zero fee", "date", "2024-05-10 09:30:00", "clientId", "OTHER_BANK"));
        Intent adTap = tapIntent(notification("Offer"));
        assertEquals(NotificationAdsActivity.class.getName(), adTap.getComponent().getClassName());
        // Starting the ad screen from the tap intent shows that its extras alone are enough to
        // fill the title and message views.
        NotificationAdsActivity ad = Robolectric.buildActivity(NotificationAdsActivity.class, adTap).setup().get();
        assertEquals("Offer", ((TextView) ad.findViewById(R.id.adTitleTV)).getText().toString());
        assertEquals("Zero fee", ((TextView) ad.findViewById(R.id.adMessageTV)).getText().toString());

        // Each notification opens its own message.
        service().onMessageReceived(message("type", "Advertisement", "title", "Second offer", "body", "Half fee", "clientId", "OTHER_BANK"));
        assertEquals("Half fee", tapIntent(notification("Second offer")).getStringExtra("notificationMsg"));
    }

    @Test
    public void imageMessageShowsTheBannerFromTheServer() {
        service().onMessageReceived(message("title", "Festival offer", "body", "Zero fee", "date", "2024-05-10 09:30:00",
                "image", "files/notices/offer.png", "clientId", "OTHER_BANK"));
        assertEquals(1, notifications().size());
        // A non-null EXTRA_PICTURE means a picture was attached from the image path. The tap
        // intent passes the same relative path on unchanged under "image".
        assertNotNull(notifications().get(0).extras.get(Notification.EXTRA_PICTURE));
        assertEquals("files/notices/offer.png", tapIntent(notifications().get(0)).getStringExtra("image"));
    }

    @Test
    public void messageForThisClientIsStoredAndBroadcast() {
        // Passing the client id in lower case still counts as this app's id, so the notice is
        // stored; a mismatched id, as in the first test, is not.
        service().onMessageReceived(message("title", "Loan due", "body", "Pay by the 15th", "date", "2024-05-12 08:00:00", "clientId", Constant.CLIENT_ID.toLowerCase()));
        assertEquals(1, notices().size());
        assertEquals("Loan due", notices().get(0).getTitle());
        assertEquals("Pay by the 15th", notices().get(0).getDescription());
        // Index 0 is the broadcast sent for this message. Setting the package limits delivery to
        // this app's receivers.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("notificationBroadcast", broadcast.getAction());
        assertEquals(app.getPackageName(), broadcast.getPackage());
        assertEquals("Loan due", broadcast.getStringExtra("notificationTitle"));
        // The id extra must equal the database id of the stored notice; the fallback of 0 would
        // fail this check if the extra were missing.
        assertEquals(notices().get(0).getId().intValue(), broadcast.getIntExtra("notificaitonId", 0));

        // Without a title it is still broadcast, but not stored.
        service().onMessageReceived(message("title", "", "body", "No title", "date", "", "clientId", Constant.CLIENT_ID));
        assertEquals(1, notices().size());
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void logoutMessageEndsTheSession() {
        // A stored token row stands in for a logged-in session. The null id lets the DAO assign
        // one.
        MoboScanApplication.get().getDaoSession().getTokenResponseDao().insert(new TokenResponse(null, "t", "bearer", "r", 3600L, "read"));
        // A body of "logout" clears the stored tokens, posts no notification and starts
        // LoginActivity.
        service().onMessageReceived(message("title", "Session", "body", "logout", "clientId", Constant.CLIENT_ID));
        assertTrue(MoboScanApplication.get().getDaoSession().getTokenResponseDao().loadAll().isEmpty());
        assertTrue(notifications().isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginRegistersAFreshDeviceTokenAndNewTokensFollow() {
        login(MOBILE, MPIN);
        // The upload after login is asynchronous, so the test polls until the server record has a
        // token before comparing it with the local one.
        waitUntil(() -> serverDeviceToken() != null);
        assertEquals(deviceToken(), serverDeviceToken());
        String first = serverDeviceToken();

        // With a session present, a new token is saved locally and then sent to the server,
        // replacing the one sent at login.
        service().onNewToken("token-from-fcm");
        assertEquals("token-from-fcm", deviceToken());
        waitUntil(() -> "token-from-fcm".equals(serverDeviceToken()));
        assertFalse(first.equals(serverDeviceToken()));
    }

    @Test
    public void newTokenWithoutSessionIsOnlyKept() {
        // Without a session the token is only written to preferences, and the server record keeps
        // no deviceToken field.
        service().onNewToken("token-before-login");
        assertEquals("token-before-login", deviceToken());
        assertNull(serverDeviceToken());
    }

    @Test
    public void aTappedNoticeOpensTheNotificationsThroughSplashAndLogin() {
        service().onMessageReceived(message("title", "Loan due", "body", "Pay by the 15th", "clientId", Constant.CLIENT_ID));
        // The tap intent is followed by hand: splash, then the login it starts, then the home
        // screen after login. Ending on NewNotificationFragment shows that the notification's
        // purpose survives every hop.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapIntent(notification("Loan due"))).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(splash)).setup().get();
        type(login, R.id.mobileNumberET, MOBILE);
        type(login, R.id.mpinET, MPIN);
        click(login, R.id.loginBtn);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, awaitStarted(login)).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewNotificationFragment);
    }

    @Test
    public void noticesCountOnTheSmartSapatiBadgeWhoseButtonsOpenTheMenuOrTheNotifications() {
        MainActivity home = login(MOBILE, MPIN);
        // Both notices arrive after login, so the badge counts them once the menu entry opens its
        // screen.
        service().onMessageReceived(message("title", "Loan due", "body", "Pay by the 15th", "clientId", Constant.CLIENT_ID));
        service().onMessageReceived(message("title", "Offer", "body", "Zero fee", "clientId", Constant.CLIENT_ID));
        HomeMenu.open(home, R.string.smart_sapati);
        // Idling the main looper runs the posted UI work, so the badge text reflects the messages
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) home.findViewById(R.id.textViewNotificationCount)).getText().toString());
        service().onMessageReceived(message("title", "Rate", "body", "New rates", "clientId", Constant.CLIENT_ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) home.findViewById(R.id.textViewNotificationCount)).getText().toString());

        // menuIV brings back the home layout.
        click(home, R.id.menuIV);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeLayout).getVisibility());

        HomeMenu.open(home, R.string.smart_sapati);
        shadowOf(Looper.getMainLooper()).idle();
        // notificationIV opens the notification list instead.
        click(home, R.id.notificationIV);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewNotificationFragment);
        // ViewModelProvider(home) returns the activity-scoped NotificationCountSVM that the screen
        // updated, so the value of 0 shows that opening the notifications reset the count.
        assertEquals(0, (int) new ViewModelProvider(home).get(NotificationCountSVM.class).notification.getValue());
    }
}
