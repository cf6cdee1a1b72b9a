/*
 * Decides the first screen once and then leaves: onCreate checks the store for a token, picks the
 * next activity, forwards any incoming extras to it, and finishes.
 */
package com.nornerix.microbanking.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.walkthrough.WalkThroughActivity;

/**
 * The launcher: to the login screen when no token is stored (first the onboarding, on the first
 * run of a bank that has it), else to the home. A tapped push notification opens it too; its
 * extras are handed on.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Logged in means at least one token row exists; its content and expiry are not checked
        // here.
        boolean loggedIn = !((MoboScanApplication) getApplication()).getDaoSession().getTokenResponseDao().loadAll().isEmpty();
        Class<?> next = loggedIn ? MainActivity.class : LoginActivity.class;
        // A bank configured with the intro shows the onboarding once, on the first run.
        if (!loggedIn && Constant.HAS_INTRO && new TmkSharedPreferences(this).getIsFirstRun()) {
            next = WalkThroughActivity.class;
        }
        Intent intent = new Intent(this, next);
        // Copying the extras keeps push-notification data for the next screen; without it a tapped
        // notification would just open that screen with nothing extra.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing after startActivity keeps back from the next screen from returning here.
        finish();
    }
}
