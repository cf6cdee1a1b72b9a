/*
 * Test helper that looks for a home-menu row whose title text equals the given string resource,
 * clicks it and fails the test if no row matches.
 */
package com.nornerix.microbanking;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.main.MainActivity;

/** Taps an entry of the home's menu by its title. */
public final class HomeMenu {

    private HomeMenu() {
    }

    public static void open(MainActivity home, int title) {
        RecyclerView menu = home.findViewById(R.id.menuRV);
        // Only rows currently laid out are searched, so an entry scrolled off screen is reported
        // as missing.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView titleView = menu.getChildAt(i).findViewById(R.id.titleName);
            if (titleView.getText().toString().equals(home.getString(title))) {
                assertTrue(menu.getChildAt(i).performClick());
                return;
            }
        }
        fail("no menu entry " + home.getString(title));
    }
}
