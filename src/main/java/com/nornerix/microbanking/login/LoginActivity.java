/*
 * Signs the customer in through an OAuth password grant and then loads everything the home screen
 * reads, before the home is opened. The private enqueue helper chains six calls, and each success
 * callback starts the next one. The chain goes token, customer details, accounts, branches,
 * categories and banking services. Any non-success reply or network failure stops the chain and
 * shows a login failed dialog. One progress dialog covers the whole chain and is closed either at
 * the end or by showError.
 */
package com.nornerix.microbanking.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.refreshFcmTokenForNewUser.GenerateNewFcmTokenFirebase;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.DatabaseHelper;
import com.nornerix.microbanking.utility.Utility;

import okhttp3.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the customer in with mobile number and MPIN, then stores the token, the customer's
 * details, accounts, branches and services and opens the home.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * This is a success-only callback. Failures never reach it, because enqueue sends them to
     * showError.
     */
    private interface OnSuccess<T> {
        void onSuccess(T body);
    }

    private EditText mobileNumberET;
    private EditText mpinET;
    /**
     * login creates this dialog and both the last step and showError dismiss it, so showError
     * relies on login having set it first.
     */
    private CustomProgressDialogFragment progressDialog;
    private NetworkService networkService;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileNumberET = findViewById(R.id.mobileNumberET);
        mpinET = findViewById(R.id.mpinET);
        Button loginBtn = findViewById(R.id.loginBtn);
        // All six calls use this one service and this DAO session.
        networkService = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(this);
        loginBtn.setOnClickListener(view -> login());
    }

    private void login() {
        String mobileNumber = mobileNumberET.getText().toString().trim();
        String mpin = mpinET.getText().toString().trim();
        // The mobile number is checked first, so an empty form shows only that error.
        if (mobileNumber.isEmpty()) {
            mobileNumberET.setError(getString(R.string.mobile_number_required));
            return;
        }
        if (mpin.isEmpty()) {
            mpinET.setError(getString(R.string.mpin_required));
            return;
        }
        // The dialog stays up across all six calls. It is not dismissed between steps.
        progressDialog = Utility.showCustomDialog(this);
        // OkHttp encodes client id and secret as a Basic authorization header for the token
        // endpoint.
        String clientCredentials = Credentials.basic(Constant.CLIENT_ID, Constant.CLIENT_SECRET);
        // "password" is the OAuth grant type that swaps the user's own credentials for a token.
        enqueue(networkService.getToken(clientCredentials, "password", mobileNumber, mpin), tokenResponse -> {
            // The dump runs and the session is cleared before the new token is inserted, so the
            // insert comes after both. The data later steps store is also written after this
            // point.
            new DatabaseHelper().dumpDatabase(this);
            daoSession.clear();
            daoSession.getTokenResponseDao().insert(tokenResponse);
            // The number and MPIN are saved as entered, after trimming.
            preferences.setUsername(mobileNumber);
            preferences.setMpin(mpin);
            // The later five calls all use this one token string built from the response.
            String token = Utility.getToken(tokenResponse);
            enqueue(networkService.getCustomerDetails(token), detailResponse -> {
                preferences.setUserDetails(new Gson().toJson(detailResponse.getDetails()));
                // Every account flagged "true" in any letter case overwrites the preference, so
                // the last one flagged wins. If no account is flagged, the preference keeps
                // whatever it held before.
                for (AccountDetail accountDetail : detailResponse.getDetails().getAccountDetail()) {
                    if ("true".equalsIgnoreCase(accountDetail.getPrimary())) {
                        preferences.setPrimaryAcoountId(String.valueOf(accountDetail.getId()));
                    }
                }
                // The accounts call also takes the client id.
                enqueue(networkService.getAccounts(token, Constant.CLIENT_ID), accountResponse -> {
                    // insertInTx writes the whole list in one transaction.
                    daoSession.getAccountDetailDao().insertInTx(accountResponse.getDetails());
                    enqueue(networkService.getBranches(token), branchResponse -> {
                        daoSession.getBranchDetailDao().insertInTx(branchResponse.getDetails());
                        enqueue(networkService.getCategories(token), categoryResponse -> {
                            daoSession.getCategoryDao().insertInTx(categoryResponse.getDetails());
                            enqueue(networkService.getBankingServices(token), serviceResponse -> {
                                preferences.setBankingServices(new Gson().toJson(serviceResponse.getDetails()));
                                // A new user's session: the device gets a fresh push token, registered for them.
                                new GenerateNewFcmTokenFirebase(this, daoSession, preferences).deleteAndGenerateNewFcmToken();
                                // The dialog is dismissed before leaving, since this activity
                                // finishes right after.
                                progressDialog.dismissAllowingStateLoss();
                                // A tapped push notice's extras go on to the home.
                                startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
                                // Finishing removes login from the back stack, so Back from the
                                // home does not return here.
                                finish();
                            });
                        });
                    });
                });
            });
        });
    }

    /**
     * Only a successful HTTP status reaches onSuccess. A failure at any step stops the chain where
     * it is, and whatever earlier steps stored stays stored.
     */
    private <T> void enqueue(Call<T> call, OnSuccess<T> onSuccess) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    onSuccess.onSuccess(response.body());
                    return;
                }
                // The error body is parsed into an OAuth error, an ErrorResponse or something
                // else. Each case chooses which message the dialog shows.
                Object error = Utility.getErrorObjectFromResponse(response, NetworkUtil.getInstance().getRetrofit());
                if (error instanceof OauthError) {
                    showError(((OauthError) error).getErrorDescription());
                } else if (error instanceof ErrorResponse) {
                    showError(((ErrorResponse) error).getMessage());
                } else {
                    showError(Utility.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network failures and exceptions raised while processing the call both land here
                // and get the generic message.
                showError(Utility.getErrorMessage());
            }
        });
    }

    /**
     * This closes the shared dialog first and then shows the error under the login failed title.
     */
    private void showError(String msg) {
        progressDialog.dismissAllowingStateLoss();
        Utility.showErrorDialog(this, getString(R.string.login_failed), msg);
    }
}
