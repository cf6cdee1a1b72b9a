/*
 * Base class for Robolectric tests that drive the app's screens against a local bank server. One
 * server is started per JVM and shared through the static field. Each test class points the app's
 * base URL at that server through a system property, and each test resets the server's data first.
 * The static helpers type, click and idle the main looper, pull started-activity intents off
 * Robolectric's queue and log in through the real login screen, so tests chain them: log in, open
 * a screen, then use awaitStarted to get the next intent.
 */
package com.nornerix.microbanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.network.NetworkUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;

/**
 * Runs the app against the bank server stand-in on 127.0.0.1 (the mbank.baseUrl property points
 * the app at it), with its seed state back before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BankTest {

    public static final String MOBILE = "9800000001";
    public static final String MPIN = "1234";
    /**
     * The field is static and the server is started once, so later test classes in the same JVM
     * reuse it instead of binding another port.
     */
    protected static BankServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Port 0 asks the system for any free port.
            server = BankServer.start(0);
        }
        // Set before any app code runs in the class, so the app's base URL resolves to this
        // server.
        System.setProperty(MBankCoreLibrary.BASE_URL_PROPERTY, server.url());
    }

    @Before
    public void resetServer() {
        // Restores the seed data before each test, so data written by an earlier test does not
        // carry over.
        server.reset();
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    public static void waitUntil(BooleanSupplier condition) {
        // Sets a ten-second deadline; the loop below polls roughly every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs every main-looper task posted so far, including network callbacks that
            // have already arrived, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline has passed, instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * As when the network is down: the models and repositories built from now on reach a port
     * nothing listens on (the application of the next test points them back at the server).
     */
    public static void goOffline() {
        // Binding port 0 reserves a free port, and try-with-resources closes it straight away, so
        // the URL points at a port that has no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            NetworkUtil.setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Takes the next started activity's intent off the queue, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts and takes its intent off the queue. */
    public static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda hand the intent it found back out of waitUntil.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The text of a view of the dialog shown last. */
    public static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so this also asserts
        // that the view was wired.
        assertTrue(view.performClick());
    }

    /** Logs in through the login screen and returns the home it opens. */
    public static MainActivity login(String mobile, String mpin) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobileNumberET, mobile);
        type(login, R.id.mpinET, mpin);
        click(login, R.id.loginBtn);
        // The home is built from the intent the login screen started, so it receives the same
        // extras.
        return Robolectric.buildActivity(MainActivity.class, awaitStarted(login)).setup().get();
    }
}
