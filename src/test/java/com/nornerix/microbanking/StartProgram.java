/*
 * Runs the app end to end as a test and prints the path it takes. It resolves the manifest's
 * launch intent, uses show to build each started screen from its intent, logs in through the login
 * form and lists the home menu titles.
 */
package com.nornerix.microbanking;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program (README): the bank server stand-in, then the app from the manifest's
 * launcher, logging in as the seeded customer and printing each screen it reaches.
 */
public class StartProgram extends BankTest {

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The started intent names the target class, and loading that class by name lets show
        // build any screen without a compile-time type.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen: " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
        return activity;
    }

    @Test
    public void start() throws Exception {
        System.out.println("Bank server stand-in: " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launch);
        Activity login = show(started(splash));
        System.out.println("Logging in as " + MOBILE);
        type(login, R.id.mobileNumberET, MOBILE);
        type(login, R.id.mpinET, MPIN);
        click(login, R.id.loginBtn);
        // Login is answered asynchronously, so the home intent is waited for rather than read at
        // once.
        Activity home = show(awaitStarted(login));
        RecyclerView menu = home.findViewById(R.id.menuRV);
        // Prints only the rows that are laid out on screen.
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("  menu: " + ((TextView) menu.getChildAt(i).findViewById(R.id.titleName)).getText());
        }
    }
}
