/*
 * Runs the first-run onboarding: with the intro enabled, the splash starts WalkThroughActivity,
 * which is built from the intent the splash started. One test pages through the three intro pages
 * with the next button, whose label turns to "let's start" on the last page. Finishing there opens
 * sign-up and stores isFirstRun false in the "mBankPrefs" preferences, so a later splash goes
 * straight to login. The other test checks that skip opens sign-up and clears the flag at once.
 */
package com.nornerix.microbanking.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.login.signUp.SignUpActivity;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The onboarding a bank with the intro shows on the first run. */
public class WalkThroughTest extends BankTest {

    private static WalkThroughActivity launchOnFirstRun() {
        // This static flag must be set before the splash is built, because the test expects the
        // splash to choose its next screen during setup.
        Constant.HAS_INTRO = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(WalkThroughActivity.class, started(splash)).setup().get();
    }

    private static boolean firstRun() {
        // The default is true, so a missing key counts as a first run. This returns false only
        // once the onboarding has written the flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mBankPrefs", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
    }

    @Test
    public void threePagesThenLetsStartLeadsToSignUpAndLogin() {
        WalkThroughActivity walkThrough = launchOnFirstRun();
        ViewPager pager = walkThrough.findViewById(R.id.viewpager);
        Button next = walkThrough.findViewById(R.id.nextBtn);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Color.TRANSPARENT, walkThrough.getWindow().getStatusBarColor());
        // The fade transformer: the page to the right of the current one is fully faded.
        shadowOf(Looper.getMainLooper()).idle();
        // getItem(i).getView() is only non-null after the pager has laid out its pages, which the
        // idle above allows.
        assertEquals(0f, ((ViewPagerAdapter) pager.getAdapter()).getItem(1).getView().getAlpha(), 0f);
        assertEquals(1f, ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView().getAlpha(), 0f);

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // After one click the pager is on page 1 of 0 to 2, which is not the last page, so the
        // label is still "next".
        assertEquals(walkThrough.getString(R.string.next), next.getText().toString());

        next.performClick();
        // The second click reaches page 2, the last one, and the label changes without another
        // idle.
        assertEquals(walkThrough.getString(R.string.lets_start), next.getText().toString());
        next.performClick();
        // The third click, on the last page, starts sign-up. The test builds SignUpActivity from
        // the intent the walkthrough started.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started(walkThrough)).setup().get();
        assertFalse(firstRun());
        click(signUp, R.id.goToLoginBtn);
        assertEquals(LoginActivity.class.getName(), started(signUp).getComponent().getClassName());

        // Not the first run any more: the launcher goes straight to the login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // HAS_INTRO is still true here, so it is the cleared isFirstRun flag alone that sends the
        // splash to login.
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void skipEndsTheOnboardingAtOnce() {
        WalkThroughActivity walkThrough = launchOnFirstRun();
        click(walkThrough, R.id.skipBtn);
        assertEquals(SignUpActivity.class.getName(), started(walkThrough).getComponent().getClassName());
        // Skip clears the flag just as finishing the last page does.
        assertFalse(firstRun());
    }
}
