/*
 * Checks the event banners on the home after login: the container fills with two banners, tapping
 * the first starts no screen, and tapping the second starts the top-up screen with its service
 * passed through Parceler.
 */
package com.nornerix.microbanking.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.junit.Test;
import org.parceler.Parcels;

public class EventBannerTest extends BankTest {

    @Test
    public void theHomeShowsTheRunningEventsAndABannerOpensItsService() {
        MainActivity home = login(MOBILE, MPIN);
        ViewGroup banners = home.findViewById(R.id.eventContainer);
        waitUntil(() -> banners.getChildCount() == 2);
        assertEquals("Festival offer", ((TextView) banners.getChildAt(0).findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("Dish Home recharge", ((TextView) banners.getChildAt(1).findViewById(R.id.TvTitle)).getText().toString());
        // Reading the started intent once here clears what login left, so the null check below
        // reflects only the first banner's tap.
        started(home);

        assertTrue(banners.getChildAt(0).findViewById(R.id.eventRoot).performClick());
        assertNull(started(home));

        assertTrue(banners.getChildAt(1).findViewById(R.id.eventRoot).performClick());
        Intent topUp = started(home);
        assertEquals(TopUpActivity.class.getName(), topUp.getComponent().getClassName());
        // The service comes under the extras key service and has to be unwrapped before its
        // identifier can be read.
        ServiceDetail service = Parcels.unwrap(topUp.getExtras().getParcelable("service"));
        assertEquals("DISH_HOME", service.getUniqueIdentifier());
    }
}
