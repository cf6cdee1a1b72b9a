/*
 * Checks the app's start-up path. It covers the build constants and base URL the core is
 * configured with, and how the splash screen chooses between login and home depending on whether a
 * token is stored. It also covers the login screen's success and refusal paths, reading the stored
 * results back through the DAO session and shared preferences.
 */
package com.nornerix.microbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


public class StartTest extends BankTest {

    /**
     * Reads the DAO session from the running application object, which is the same store the app
     * writes to.
     */
    private DaoSession daoSession() {
        return MoboScanApplication.get().getDaoSession();
    }

    @Test
    public void startUpConfiguresTheCore() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), Constant.BANK_NAME);
        assertEquals("YOUR_CLIENT_ID", Constant.CLIENT_ID);
        assertEquals("YOUR_CLIENT_SECRET", Constant.CLIENT_SECRET);
        assertEquals("YOUR_FCM_PROJECT", Constant.FCM_PROJECT);
        assertEquals("6.2.1", Constant.APP_VERSION);
        assertEquals(Constant.Server.icloud, Constant.SERVER);
        assertTrue(Constant.BANNER_LIST.contains("bannerImages/banner1.png"));
        // IS_GOODWILL and HAS_INTRO are both off, while every flag in the next assertion is on.
        assertFalse(Constant.IS_GOODWILL || Constant.HAS_INTRO);
        assertTrue(Constant.HAS_PROD_N_SERV && Constant.IS_ICFC_FINGERPRINT && Constant.IS_FULL_STATEMENT
                && Constant.HAS_PRODUCTS && Constant.HAS_SERVICES && Constant.HAS_LOANS);
        // Matches the server's URL because BankTest sets the base URL property before the app
        // starts.
        assertEquals(server.url(), NetworkUtil.BASE_URL);
    }

    @Test
    public void launchOpensLoginWithoutTokenAndHomeWithOne() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored token the splash screen opens login.
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());

        // Any stored token row is enough for the splash screen to go straight to the home, and a
        // fresh splash is built so it reads the new row.
        daoSession().getTokenResponseDao().insert(new TokenResponse(null, "t", "bearer", "r", 3600L, "read"));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        MainActivity home = login(MOBILE, MPIN);

        // Login leaves exactly one token row and stores the user details as JSON in shared
        // preferences.
        assertEquals(1, daoSession().getTokenResponseDao().loadAll().size());
        Details details = new Gson().fromJson(new TmkSharedPreferences(home).getUserDetails(), Details.class);
        assertEquals("Sita Sharma", details.getFullName());
        assertEquals("25000.00", details.getAccountDetail().get(0).getAvailableBalance());
        // The three accounts and three branches from the seed data are cached.
        assertEquals(3, daoSession().getAccountDetailDao().loadAll().size());
        assertEquals(3, daoSession().getBranchDetailDao().loadAll().size());
        assertFalse(daoSession().getCategoryDao().loadAll().get(0).getServiceDetailArrayList().isEmpty());
        // The MPIN that was entered is kept in preferences.
        assertEquals(MPIN, new TmkSharedPreferences(home).getMpin());
        assertTrue(new TmkSharedPreferences(home).getBankingServices().contains("qrIcon"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeLayout).getVisibility());
        assertTrue(((RecyclerView) home.findViewById(R.id.menuRV)).getAdapter() != null);
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongMpin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the error is shown on the mobile number field.
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.mobile_number_required), ((EditText) login.findViewById(R.id.mobileNumberET)).getError().toString());

        type(login, R.id.mobileNumberET, MOBILE);
        type(login, R.id.mpinET, "9999");
        click(login, R.id.loginBtn);
        // The server refuses a wrong MPIN, so the test waits until a dialog shows that refusal
        // message.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && "Invalid mobile number or MPIN.".equals(dialogText(android.R.id.message)));
        // After a refusal no screen is started and no token is stored.
        assertNull(started(login));
        assertTrue(daoSession().getTokenResponseDao().loadAll().isEmpty());
    }
}
