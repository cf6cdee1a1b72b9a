/*
 * Runs the smart sapati network calls and the account helpers for the screen. Each request takes
 * its token from the first stored TokenResponse row of the DaoSession and queues a Retrofit call.
 * It then reports to a callback: the body on success, the ErrorResponse message on a decoded
 * server error, onAccessTokenExpired(true) on an OauthError, or a string resource when the call
 * itself fails. Retrofit and the NetworkService proxy are created once in the constructor and
 * shared by every request. Offline, most methods report a no-internet message at once; getAccounts
 * can still answer from locally stored accounts, and fundTransfer falls back to sending an SMS.
 */
package com.nornerix.microbanking.bankingTab.smart_loan.mvp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.sms.SmsHelper;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SmartSapatiModel {

    /**
     * Kept as a field, not only used to build networkService, because each error branch passes it
     * to Utility.getErrorObjectFromResponse to decode the error body.
     */
    Retrofit retrofit;
    DaoSession daoSession;
    NetworkService networkService;

    /**
     * The session must already hold a token row before any network method runs, since every
     * request path reads element zero of the token table.
     */
    public SmartSapatiModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.retrofit = NetworkUtil.getInstance().getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Same success, failure and token-expired shape as the callbacks in SmartSapatiInterface, but
     * declared here because only getAccounts uses it.
     */
    public interface AccountsCallback {
        void onAccountSuccess(ArrayList<AccountDetail> accounts);
        void onAccountFailed(String message);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    /**
     * Chooses the source from two facts. Online with no stored accounts, it goes to the web. Any
     * stored accounts are returned at once, even when online. Offline with no stored accounts, it
     * fails at once. For example, being online with three cached rows skips the request and
     * returns those three.
     */
    public void getAccounts(final AccountsCallback accountsCallback) {
        //Get from Local
        boolean isNetworkConnected = Utility.isNetworkConnected();
        List<AccountDetail> accountDetails = daoSession.getAccountDetailDao().loadAll();
        // Because local rows win whenever present, this web branch is reached only while the
        // account table is empty.
        if (isNetworkConnected && accountDetails.isEmpty()) {
            //Get from Web
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            // Requires at least one stored token row; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            String token = Utility.getToken(tokenResponses.get(0));
            String clientId;
            // With the IS_GOODWILL flag set, the client id comes from the first stored
            // SmsTokenDetails row, which must then exist; otherwise the fixed Constant.CLIENT_ID
            // is sent.
            if(Constant.IS_GOODWILL){
                List<SmsTokenDetails> smsDetailsTokens = daoSession.getSmsTokenDetailsDao().loadAll();
                clientId = smsDetailsTokens.get(0).getClient();
            }
            else {
                clientId = Constant.CLIENT_ID;
            }
            networkService.getAccounts(token, clientId).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if (response.isSuccessful()) {
                        // The fetched list is passed straight to the callback and not written to
                        // the account DAO here, so a later call with an empty table makes the web
                        // request again.
                        accountsCallback.onAccountSuccess(response.body().getDetails());
                    } else {
                        // Error bodies are tried as ErrorResponse first, then OauthError; anything
                        // else falls through to the raw error body's string form.
                        Object errorBody = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorBody instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) errorBody;
                            accountsCallback.onAccountFailed(errorResponse.getMessage());
                        } else if (errorBody instanceof OauthError) {
                            accountsCallback.onAccessTokenExpired(true);
                        } else {
                            accountsCallback.onAccountFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    // A transport failure reports the same string as the offline-and-empty case,
                    // so the caller cannot tell the two apart from the message.
                    accountsCallback.onAccountFailed(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
                }
            });
        } else if (!accountDetails.isEmpty()) {
            // The cast requires loadAll to have returned an ArrayList; any other List
            // implementation would throw ClassCastException here.
            accountsCallback.onAccountSuccess((ArrayList<AccountDetail>) accountDetails);
        } else {
            accountsCallback.onAccountFailed(Utility.getApplicationContext().getString(R.string.failed_to_get_accounts));
        }
    }

    /**
     * Unlike getAccounts, this always sends Constant.CLIENT_ID, whatever the IS_GOODWILL flag
     * says, and passes the fixed literal "smart" as the third request argument.
     */
    public void getSapatiInfo(final SmartSapatiInterface.SapatiInfoCallback sapatiInfoCallback){

        if(Utility.isNetworkConnected()){

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));
            String clientId = Constant.CLIENT_ID;

            networkService.getSapatiInfo(token, clientId, "smart").enqueue(new Callback<SapatiInfoResponse>() {
                @Override
                public void onResponse(Call<SapatiInfoResponse> call, Response<SapatiInfoResponse> response) {
                    if(response.isSuccessful()){
                        sapatiInfoCallback.onSapatiInfoFetched(response.body());
                    }else{
                        Object errorbody = Utility.getErrorObjectFromResponse(response, retrofit);
                        if(errorbody instanceof ErrorResponse){
                            ErrorResponse errorResponse = (ErrorResponse) errorbody;
                            sapatiInfoCallback.onSapatiInfoFailure(errorResponse.getMessage());
                        }else if (errorbody instanceof OauthError){
                            sapatiInfoCallback.onAccessTokenExpired(true);
                        }else{
                            sapatiInfoCallback.onSapatiInfoFailure(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SapatiInfoResponse> call, Throwable t) {
                    // A queued call that fails in transport gets the network connection error
                    // string, while the offline check further down reports a separate no-internet
                    // string.
                    sapatiInfoCallback.onSapatiInfoFailure(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        }
        else{
            sapatiInfoCallback.onSapatiInfoFailure(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends only the token; no client id or account number goes with this request.
     */
    public void checkPreviousLoan(final SmartSapatiInterface.CheckPreviousLoanCallback checkPreviousLoanCallback){

        if(Utility.isNetworkConnected()){

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            networkService.checkPreviousLoan(token).enqueue(new Callback<PreviousSapatiResponse>() {
                @Override
                public void onResponse(Call<PreviousSapatiResponse> call, Response<PreviousSapatiResponse> response) {
                    if(response.isSuccessful()){
                        checkPreviousLoanCallback.onCheckPreviousLoanSuccess(response.body());
                    }else{
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if(errorObject instanceof  ErrorResponse){
                            checkPreviousLoanCallback.onCheckPreviousLoanFailure(((ErrorResponse) errorObject).getMessage());
                        }else if(errorObject instanceof OauthError){
                            checkPreviousLoanCallback.onAccessTokenExpired(true);
                        }else{
                            checkPreviousLoanCallback.onCheckPreviousLoanFailure(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<PreviousSapatiResponse> call, Throwable t) {
                    // On transport failure the throwable is dropped, and only the previous-loan
                    // string resource reaches the callback.
                    checkPreviousLoanCallback.onCheckPreviousLoanFailure(Utility.getApplicationContext().getString(R.string.unable_to_request_for_previous_loan));
                }
            });
        }else{
            checkPreviousLoanCallback.onCheckPreviousLoanFailure(Utility.getApplicationContext().getString(R.string.no_internet_connection));

        }
    }

    /**
     * Follows the same token, request and error-decoding steps as checkPreviousLoan, and also logs
     * transport failures.
     */
    public void checkSmartSapatiEligibility(final SmartSapatiInterface.CheckSapatiEligibilityCallback checkSapatiEligibilityCallback){

        if(Utility.isNetworkConnected()){
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            networkService.checkSapatiEligibility(token).enqueue(new Callback<SapatiEligibilityResponse>() {
                @Override
                public void onResponse(Call<SapatiEligibilityResponse> call, Response<SapatiEligibilityResponse> response) {
                    if(response.isSuccessful()){
                        checkSapatiEligibilityCallback.onEligible(response.body());
                    }else{
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if(errorObject instanceof  ErrorResponse){
                            checkSapatiEligibilityCallback.onEligibleFailed(((ErrorResponse) errorObject).getMessage());
                        }else if(errorObject instanceof OauthError){
                            checkSapatiEligibilityCallback.onAccessTokenExpired(true);
                        }else{
                            checkSapatiEligibilityCallback.onEligibleFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SapatiEligibilityResponse> call, Throwable t) {
                    // The throwable's message goes only to the log under the SmartSapatiModel tag;
                    // the callback receives the generic eligibility string instead.
                    Log.e("SmartSapatiModel", "Error: "+t.getMessage());
                    checkSapatiEligibilityCallback.onEligibleFailed(Utility.getApplicationContext().getString(R.string.unable_to_check_your_eligibility));
                }
            });
        }else{
            checkSapatiEligibilityCallback.onEligibleFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /**
     * The MPIN comes first here, ahead of amount and OTP. All three are passed to the
     * request as strings, unchanged.
     */
    public void applyForSmartSapati(String mpin, String amount, String otp, final SmartSapatiInterface.ApplyForSmartSapatiCallback applyForSmartSapatiCallback){

        // When offline, no request is attempted and there is no SMS fallback, unlike fundTransfer;
        // the failure callback fires immediately on the calling thread.
        if(Utility.isNetworkConnected()){

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            // The token is read fresh from the DAO on every call, so a token stored after this
            // model was built is still picked up.
            networkService.applyForSmartSapati(token, mpin, amount, otp).enqueue(new Callback<SmartSapatiApplyResponse>() {
                @Override
                public void onResponse(Call<SmartSapatiApplyResponse> call, Response<SmartSapatiApplyResponse> response) {
                    if(response.isSuccessful()){
                        applyForSmartSapatiCallback.onSmartSapatiSuccess(response.body());
                    }else{
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if(errorObject instanceof ErrorResponse){
                            applyForSmartSapatiCallback.onSmartSapatiFailed(((ErrorResponse)errorObject).getMessage());
                        }else if(errorObject instanceof OauthError){
                            applyForSmartSapatiCallback.onAccessTokenExpired(true);
                        }else{
                            applyForSmartSapatiCallback.onSmartSapatiFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SmartSapatiApplyResponse> call, Throwable t) {
                    Log.e("SmartSapatiModel", "Error: "+t.getMessage());
                    // Like the eligibility check, the transport error is logged and replaced with
                    // a fixed resource string before it reaches the caller.
                    applyForSmartSapatiCallback.onSmartSapatiFailed(Utility.getApplicationContext().getString(R.string.unable_to_apply_for_smart_sapati));
                }
            });
        }else{
            applyForSmartSapatiCallback.onSmartSapatiFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Due details are requested per loan account, so the number must identify an existing loan.
     */
    public void getSmartSapatiDue(String loanAccountNumber, final SmartSapatiInterface.SmartSapatiDueDetailCallback smartSapatiDueDetailCallback){

        if(Utility.isNetworkConnected()){

            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            // The loan account number is forwarded unchanged; this method neither checks it for
            // empty nor checks it for null.
            networkService.getSmartSapatiDue(token, loanAccountNumber).enqueue(new Callback<SmartSapatiDueResponse>() {
                @Override
                public void onResponse(Call<SmartSapatiDueResponse> call, Response<SmartSapatiDueResponse> response) {

                    if(response.isSuccessful()){
                        smartSapatiDueDetailCallback.onSmartSapatiDueFetched(response.body());
                    }else{

                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if(errorObject instanceof ErrorResponse){
                            smartSapatiDueDetailCallback.onSmartSapatiDueFailed(((ErrorResponse)errorObject).getMessage());
                        }else if(errorObject instanceof OauthError){
                            smartSapatiDueDetailCallback.onAccessTokenExpired(true);
                        }else{
                            smartSapatiDueDetailCallback.onSmartSapatiDueFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SmartSapatiDueResponse> call, Throwable t) {
                    // Transport failure maps to the due-details resource string, while a server
                    // error body with an ErrorResponse shape passes on the server's own message.
                    smartSapatiDueDetailCallback.onSmartSapatiDueFailed(Utility.getApplicationContext().getString(R.string.unable_to_fetch_smart_sapati_due_details));

                }
            });


        }else{
            smartSapatiDueDetailCallback.onSmartSapatiDueFailed(Utility.getApplicationContext().getString(R.string.no_internet_connection));
        }

    }

    /**
     * The isCoop flag comes last and is used only to build the query; the finished relative URL is
     * handed to NetworkService.isValid together with the token.
     */
    public void validateAccount(String accountNumber, String accountName, String bankId, String branchId, final SmartSapatiInterface.IsValidateCallback isValidateCallback, boolean isCoop) {
        if (Utility.isNetworkConnected()) {
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));

            networkService.isValid(token, buildUrl(accountNumber, accountName, bankId, branchId, isCoop)).enqueue(new Callback<ValidationResponse>() {
                @Override
                public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                    if (response.isSuccessful()) {
                        isValidateCallback.isValid(response.body().getDetail());
                    } else {
                        Object errorBody = Utility.getErrorObjectFromResponse(response, retrofit);
                        // The order is reversed from the other methods: OauthError is checked
                        // before ErrorResponse. The message is read from getDetail().getMessage(),
                        // with a generic validation string when the detail is null.
                        if (errorBody instanceof OauthError) {
                            isValidateCallback.onAccessTokenExpired(true);
                        } else if (errorBody instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) errorBody;
                            if (errorResponse.getDetail() == null) {
                                isValidateCallback.isNotValid(Utility.getApplicationContext().getString(R.string.validation_failed_please_try_again));
                            } else {
                                isValidateCallback.isNotValid(errorResponse.getDetail().getMessage());
                            }
                        } else {
                            // An error body that decodes as neither type gets the plain error
                            // string, not the raw body text that the other methods pass on.
                            isValidateCallback.isNotValid(Utility.getApplicationContext().getString(R.string.error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidationResponse> call, Throwable t) {
                    isValidateCallback.isNotValid(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        }else{
            // Uses the no_internet_connection_msg resource, which differs from the
            // no_internet_connection string used by the other offline branches.
            isValidateCallback.isNotValid(Utility.getApplicationContext().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * The online path sends all the destination fields plus accountId, transferMode and the branch
     * id. The offline SMS path uses only account number, name, amount, purpose and remarks.
     */
    public void fundTransfer(String destinationAccountNumber, String destinationAccountName, final long amount, String accountId, String destinationBankPurpose, String destinationBankRemarks, String transferMode, final SmartSapatiInterface.FundTransferCallback fundTransferCallback, String destinationBranchId) {

        if (Utility.isNetworkConnected()) {
            List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
            String token = Utility.getToken(tokenResponses.get(0));
            // The long amount becomes text through string concatenation, so 1500 is sent as "1500"
            // and no decimal places are added. The last argument is a constant true.
            networkService.transferFundGoodWill(token, destinationAccountNumber, destinationAccountName, amount + "", accountId, destinationBankPurpose, destinationBankRemarks, transferMode, destinationBranchId, true).enqueue(new Callback<FundTransferResponse>() {
                @Override
                public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the message from the FundTransferResponse body reaches the
                        // callback; the rest of the response is not passed on.
                        fundTransferCallback.onFundTransferSuccess(response.body().getMessage());
                    } else {
                        Object errorBody = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorBody instanceof ErrorResponse) {
                            ErrorResponse errorResponse = (ErrorResponse) errorBody;
                            fundTransferCallback.onFundTransferFailed(errorResponse.getMessage());
                        } else if (errorBody instanceof OauthError) {
                            fundTransferCallback.onAccessTokenExpired(true);
                        } else {
                            fundTransferCallback.onFundTransferFailed(response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                    fundTransferCallback.onFundTransferFailed(Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            });
        } else {
            // The SMS branch runs whenever the connectivity check fails; it takes its Context from
            // the MoboScanApplication singleton rather than from a caller.
            Context application = MoboScanApplication.get().getApplicationContext();
            SmsHelper smsHelper = new SmsHelper(daoSession, application);
            String smsBody = smsHelper.composeFundTransferSms(daoSession, destinationAccountNumber, destinationAccountName, amount, destinationBankPurpose, destinationBankRemarks);
            smsHelper.sendSMS(smsBody, new SmsHelper.SmsCallback() {
                @Override
                public void onSmsSent(String success) {
                    // A sent SMS is reported through onFundTransferSmsSend, not
                    // onFundTransferSuccess, so a transfer sent by text is not presented as a
                    // confirmed network transfer.
                    fundTransferCallback.onFundTransferSmsSend(success);
                }

                @Override
                public void onSmsFailed(String message) {
                    fundTransferCallback.onFundTransferFailed(message);
                }
            });
        }
    }

    /**
     * Builds a relative validation path with query parameters that Uri.Builder encodes. The coop
     * value is the boolean turned to "true" or "false", and branch id is always appended, even
     * when empty.
     */
    private String buildUrl(String destinationAccountNumber, String destinationAccountName, String destinationBankId, String destinationBranchId, boolean isCoopTransfer) {
        String url;
        // Only an empty bank id string takes the else branch. String.valueOf on null gives the
        // text "null", which is not empty, so a null bank id takes the first branch and is sent as
        // that text.
        if (!TextUtils.isEmpty(String.valueOf(destinationBankId))) {
            // Example: ("123", "Savings", "5", "7", false) gives
            // /api/account/validation?destinationAccountNumber=123&destinationAccountName=Savings&coop=false&destinationBankId=5&destinationBranchId=7.
            url = Uri.parse("/api/account/validation").buildUpon()
                    .appendQueryParameter("destinationAccountNumber", destinationAccountNumber)
                    .appendQueryParameter("destinationAccountName", destinationAccountName)
                    .appendQueryParameter("coop", String.valueOf(isCoopTransfer))
                    .appendQueryParameter("destinationBankId", String.valueOf(destinationBankId))
                    .appendQueryParameter("destinationBranchId", String.valueOf(destinationBranchId)).toString();
        } else {
            // Same parameter order without destinationBankId; for example ("123", "Savings", "",
            // "7", true) gives
            // ...?destinationAccountNumber=123&destinationAccountName=Savings&coop=true&destinationBranchId=7.
            url = Uri.parse("/api/account/validation").buildUpon()
                    .appendQueryParameter("destinationAccountNumber", destinationAccountNumber)
                    .appendQueryParameter("destinationAccountName", destinationAccountName)
                    .appendQueryParameter("coop", String.valueOf(isCoopTransfer))
                    .appendQueryParameter("destinationBranchId", String.valueOf(destinationBranchId)).toString();
        }
        return url;
    }
}
