/*
 * Fills a detail screen from the launching intent's extras and loads the banner with Glide; the
 * back button only finishes the activity.
 */
package com.nornerix.microbanking.notification;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

/**
 * Shows an "Advertisement" push message opened from its notification: its banner, title, text
 * and date.
 */
public class NotificationAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_ads);
        ((TextView) findViewById(R.id.adTitleTV)).setText(getIntent().getStringExtra("notificationTitle"));
        ((TextView) findViewById(R.id.adMessageTV)).setText(getIntent().getStringExtra("notificationMsg"));
        ((TextView) findViewById(R.id.adDateTV)).setText(getIntent().getStringExtra("notificationDateTime"));
        // Missing text extras arrive as null and show as empty text. The banner, by contrast, is
        // only requested when this extra is present.
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            // The extra is appended to BASE_URL as it is, with no separator added, so one of the
            // two must carry the slash.
            Glide.with(this).load(NetworkUtil.BASE_URL + image).into((ImageView) findViewById(R.id.adImageIV));
        }
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
    }
}
