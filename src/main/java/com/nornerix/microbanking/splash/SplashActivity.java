package com.nornerix.microbanking.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;

/**
 * The launcher: to the login screen when no token is stored, else to the home. A tapped push
 * notification opens it too; its extras are handed on.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        boolean loggedIn = !((MoboScanApplication) getApplication()).getDaoSession().getTokenResponseDao().loadAll().isEmpty();
        Intent intent = new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
