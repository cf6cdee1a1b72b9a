/*
 * Base for logged-in screens. showLockScreen opens the login screen as a new task, clears the old
 * task and finishes this screen, so the back button cannot return into the session.
 */
package com.nornerix.microbanking.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.login.LoginActivity;

/**
 * Screens of a logged-in session: an expired session leads back to the login screen.
 */
public class BaseActivity extends AppCompatActivity {

    public void showLockScreen(String callerSimpleName) {
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
