/*
 * Shows one web page inside the app, taking the address and the header title from intent extras.
 * The back button only finishes the activity.
 */
package com.nornerix.microbanking.loadFunda.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

/**
 * A web page inside the app: loads the "webUrl" extra, titled by the "Name" extra.
 */
public class InAppWebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_webview);
        ((TextView) findViewById(R.id.titleName)).setText(getIntent().getStringExtra("Name"));
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        WebView webView = findViewById(R.id.webView);
        // Pages that need scripts only work with this setting on.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links inside the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
