/*
 * Sets up how the status bar looks for an activity window. configureStatusBar lets content draw
 * behind the status bar and makes the bar fully transparent. setStatusBarTransparent instead picks
 * one of two color resources by the isDark flag. setWindowFlag is the shared helper that sets or
 * clears bits in the window's layout params.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;

public class StatusBarManager {

    public static void configureStatusBar(Window window, Activity activity) {

        //lay the content out behind the status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Translucent status overrides any status bar color, so it must be cleared for the
        // transparent color set next to show.
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // Example: flags 0b0100 with bits 0b0001 become 0b0101, while the else branch with
            // bits 0b0100 clears them to 0b0000; nothing changes until the params are written back
            // below.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static void setStatusBarTransparent(Window window, Boolean isDark) {
        //        make transparent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // isDark must not be null, since the Boolean is unboxed here.
        if(isDark) {
            window.setStatusBarColor(MoboScanApplication.get().getApplicationContext().getResources().getColor(R.color.transparent));
        } else {
            window.setStatusBarColor(MoboScanApplication.get().getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
        }

    }

}
