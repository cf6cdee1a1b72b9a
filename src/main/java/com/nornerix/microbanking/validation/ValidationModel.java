/*
 * isValidate builds a relative path with query parameters, adds the stored bearer token, and runs
 * the call on Retrofit's asynchronous queue. The answer reaches the caller through
 * IsValidateCallback: isValid gets the parsed detail, onAccessTokenExpired handles an OAuth-style
 * error, and isNotValid gets readable text for no connection, other errors and transport failures.
 * The constructor takes the shared Retrofit and creates the service once, so one model can run
 * many checks.
 */
package com.nornerix.microbanking.validation;

import android.net.Uri;
import android.text.TextUtils;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Checks a destination account and how well the given name matches its holder.
 */
public class ValidationModel {

    public interface IsValidateCallback {
        void isValid(ValidationDetail detail);

        void isNotValid(String message);

        void onAccessTokenExpired(boolean expired);
    }

    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public ValidationModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void isValidate(String accountNumber, String accountName, String bankId, String branchId,
                           IsValidateCallback callback, boolean isCoop) {
        // This check runs first, so an offline user gets a message at once and the token is never
        // read.
        if (!Utility.isNetworkConnected()) {
            callback.isNotValid(Utility.getApplicationContext().getString(R.string.no_internet_connection_msg));
            return;
        }
        // Uri.Builder percent-encodes each value. Example: account 001, name "X Y", coop false
        // gives
        // /api/account/validation?destinationAccountNumber=001&destinationAccountName=X%20Y&coop=false.
        Uri.Builder url = Uri.parse("/api/account/validation").buildUpon()
                .appendQueryParameter("destinationAccountNumber", accountNumber)
                .appendQueryParameter("destinationAccountName", accountName)
                .appendQueryParameter("coop", String.valueOf(isCoop));
        // destinationBankId is left out entirely when blank, while destinationBranchId is always
        // appended after it.
        if (!TextUtils.isEmpty(bankId)) {
            url.appendQueryParameter("destinationBankId", bankId);
        }
        url.appendQueryParameter("destinationBranchId", branchId);
        // Uses the first stored token row. A login must already have stored one, since the list is
        // indexed without a size check.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.isValid(token, url.toString()).enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                if (response.isSuccessful()) {
                    callback.isValid(response.body().getDetail());
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    // An OauthError body is reported as token expiry rather than as a validation
                    // message, so the caller can send the user to log in again.
                    if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else if (errorObject instanceof ErrorResponse) {
                        ErrorResponse errorResponse = (ErrorResponse) errorObject;
                        // A blank server message falls back to the generic validation-failed text.
                        callback.isNotValid(TextUtils.isEmpty(errorResponse.getDetail().getMessage())
                                ? Utility.getApplicationContext().getString(R.string.validation_failed_please_try_again)
                                : errorResponse.getDetail().getMessage());
                    } else {
                        callback.isNotValid(Utility.getApplicationContext().getString(R.string.error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable t) {
                // onFailure covers transport problems such as timeouts, and also failures while
                // processing the response, all reported with the network-error text.
                callback.isNotValid(Utility.getApplicationContext().getString(R.string.network_connection_error));
            }
        });
    }
}
