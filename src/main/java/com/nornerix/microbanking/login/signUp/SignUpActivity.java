/*
 * Explains how to start with mobile banking and offers a button that moves on to the login screen.
 */
package com.nornerix.microbanking.login.signUp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;

/**
 * Where the onboarding leads: how a customer starts with mobile banking, and the way to log in.
 */
public class SignUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        findViewById(R.id.goToLoginBtn).setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing here means Back from login does not return to this screen.
            finish();
        });
    }
}
