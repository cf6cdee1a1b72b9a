/*
 * Drives a transfer screen through three asynchronous steps: checking the receiving account,
 * asking whether an OTP is needed, and sending the transfer itself. Each step shows a progress
 * dialog on the view and hands the request to a model built over the same DaoSession. Every
 * callback hides the progress first, so the dialog closes on each path, and then passes the result
 * or error to the view. Expired tokens are not handled here but forwarded to
 * view.accessTokenFailed. The answer to the OTP check tells the view whether to collect an OTP or
 * a PIN or fingerprint before it calls fundTransfer.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.ValidationModel;
import com.nornerix.microbanking.validation.otpValidation.OTPValidationModel;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

/**
 * Runs a transfer's steps through the models, with progress around each request.
 */
public class FundTransferPresenter implements FundTransferContract.Presenter {

    private final FundTransferContract.View view;
    private final Context context;
    private final ValidationModel validationModel;
    private final OTPValidationModel otpValidationModel;
    private final FundTransferModel fundTransferModel;

    /**
     * The models are built before view.setPresenter(this), so a view that calls back into the
     * presenter from setPresenter already finds them ready. context serves only for string
     * resources and for the shared preferences given to the OTP model.
     */
    public FundTransferPresenter(FundTransferContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.context = context;
        validationModel = new ValidationModel(daoSession);
        otpValidationModel = new OTPValidationModel(daoSession, new TmkSharedPreferences(context));
        fundTransferModel = new FundTransferModel(daoSession, context);
        view.setPresenter(this);
    }

    /**
     * Delegates wholly to the view; the presenter holds no form state of its own.
     */
    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void accountValidation(String accountNumber, String accountName, String bankId, String branchId) {
        view.showProgress("", context.getString(R.string.validating));
        // On success the ValidationDetail goes straight to the view, and a rejection shows the
        // model's message under the error title.
        validationModel.isValidate(accountNumber, accountName, bankId, branchId, new ValidationModel.IsValidateCallback() {
            @Override
            public void isValid(ValidationDetail detail) {
                view.hideProgress();
                view.setAccountValidation(detail);
            }

            @Override
            public void isNotValid(String message) {
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.error), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                view.accessTokenFailed(expired);
            }
        }, false);
    }

    @Override
    public void checkOtpVerification(String type, long micamt, long amount) {
        view.showProgress("", "");
        otpValidationModel.checkIsOtpRequired(type, micamt, amount, new OTPValidationModel.OTPInfoCallback() {
            @Override
            public void onOtpRequestSuccess(ReqOtpResponse reqOtpResponse) {
                view.hideProgress();
                // Boolean.TRUE.equals keeps a null flag from unboxing. A missing detail, a null
                // otpRequired or false all lead to the PIN or fingerprint choice, and only an
                // explicit true asks for the OTP.
                if (reqOtpResponse.getDetail() != null && Boolean.TRUE.equals(reqOtpResponse.getDetail().getOtpRequired())) {
                    view.showVerificationAndContinue(reqOtpResponse);
                } else {
                    view.showUsePinOrFingerprint();
                }
            }

            @Override
            public void onOTPFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.error), message);
            }
        }, false);
    }

    @Override
    public void fundTransfer(String fromAccount, String toAccount, long branchId, String receiverName, String amount,
                             String mpin, String remarks, String otp) {
        // amount travels as the string the view supplies, and otp is passed through unchanged as
        // the last argument of the model call.
        view.showProgress(context.getString(R.string.please_wait), context.getString(R.string.transferring_funds));
        fundTransferModel.fundTransfer(fromAccount, toAccount, branchId, receiverName, amount, mpin, remarks,
                new FundTransferModel.FundTransferCallback() {
                    @Override
                    public void onFundTransferSuccess(FundTransferResponse fundTransferResponse) {
                        view.hideProgress();
                        view.showSuccessMsg(fundTransferResponse);
                    }

                    // This path differs from the plain success: it receives only a message string,
                    // shown by view.showSuccessSms, rather than a FundTransferResponse.
                    @Override
                    public void onFundTransferSmsSend(String message) {
                        view.hideProgress();
                        view.showSuccessSms(message);
                    }

                    @Override
                    public void onFundTransferFailed(String message) {
                        view.hideProgress();
                        view.showErrorMsg(context.getString(R.string.error), message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean expired) {
                        view.hideProgress();
                        view.accessTokenFailed(expired);
                    }
                }, otp);
    }

    /**
     * The lifecycle hooks required by BasePresenter do nothing here.
     */
    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
    }
}
