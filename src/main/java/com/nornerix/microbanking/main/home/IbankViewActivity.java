/*
 * Shows a URL from the launching intent in a WebView with JavaScript and DOM storage enabled. On
 * create it loads the first stored token record and turns it into a string with Utility.getToken.
 * It then either loads the URL with that token as an authorization header, or, when the
 * hasTokenVerification extra is false, wraps the URL in a Google Drive viewer link and sends no
 * header. The back button just finishes the activity.
 */
package com.nornerix.microbanking.main.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.databinding.ActivityIbankViewBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class IbankViewActivity extends AppCompatActivity {
    ActivityIbankViewBinding binding;
    public static String HAS_TOKEN_VERIFICATION = "hasTokenVerification";
    String iBankUrl;
    DaoSession daoSession;
    boolean hasToken; //if false, the url is opened through the Google Drive viewer

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIbankViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // Requires at least one saved token row, because get(0) throws on an empty list.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        binding.backBtn.setOnClickListener(view -> {
            finish();
        });
        //enabling javascript
        binding.iBankWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport fits the page's width to the screen.
        binding.iBankWebView.getSettings().setLoadWithOverviewMode(true);
        binding.iBankWebView.getSettings().setUseWideViewPort(true);
        binding.iBankWebView.getSettings().setDomStorageEnabled(true);

        if (getIntent() != null) {
            iBankUrl = getIntent().getStringExtra("iBankUrl");
        }
        // Defaults to true when the extra is absent, so the token header is sent unless the caller
        // explicitly passes false.
        hasToken = getIntent().getBooleanExtra(HAS_TOKEN_VERIFICATION, true);
        // Nothing is loaded when the URL extra is missing, which leaves the WebView blank.
        if (getIntent().getStringExtra("iBankUrl") != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("authorization", token);
            if (hasToken) {
                binding.iBankWebView.loadUrl(iBankUrl, headers);
            } else {
                // The headers map is not used on this path, so the token is not sent along with
                // the viewer request.
                binding.iBankWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                        iBankUrl);
            }
        }
    }
}
