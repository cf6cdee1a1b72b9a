/*
 * Connects the view to five models: sapati info, previous-loan check, eligibility, applying, dues,
 * account validation, OTP requirement, fund transfer and the account list. Each request passes an
 * anonymous callback to a model, and each callback hides progress before passing its result or
 * error to the view. Every request method except getAccounts shows a progress dialog first. All
 * requests share the one view, DaoSession and application Context in the fields. Where a callback
 * has a token-expiry case, it passes resetLogIn unchanged to view.accessTokenFailed.
 */
package com.nornerix.microbanking.bankingTab.smart_loan.mvp;

import android.content.Context;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferModel;
import com.nornerix.microbanking.bankingTab.smart_loan.PaySmartSapatiActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settingsAll.accountList.AccountListModel;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.ValidationModel;
import com.nornerix.microbanking.validation.otpValidation.OTPValidationModel;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public class SmartSapatiPresenter implements SmartSapatiInterface.Presenter {

    /**
     * Receives every result. In checkOtpVerification it must also be a PaySmartSapatiActivity
     * whenever no OTP is needed.
     */
    SmartSapatiInterface.View view;
    DaoSession daoSession;
    /**
     * Taken from the application, not from the view, so string lookups here do not rely on the
     * view being an Android Context.
     */
    Context context;


    /**
     * Each model is built once in the constructor over the same DaoSession and is final, so one
     * presenter always uses the same model instances.
     */
    private final SmartSapatiModel smartSapatiModel;
    private final OTPValidationModel otpValidationModel;
    private final ValidationModel validationModel;
    private final AccountListModel accountListModel;
    private final FundTransferModel fundTransferModel;


    /**
     * The Shared preferences.
     */
    private final TmkSharedPreferences sharedPreferences;

    /**
     * Order matters: context is set first, because sharedPreferences and fundTransferModel are
     * built from it. sharedPreferences must exist before otpValidationModel, which receives it.
     */
    public SmartSapatiPresenter(SmartSapatiInterface.View view, DaoSession daoSession) {
        this.view = view;
        this.daoSession = daoSession;
        this.context = MoboScanApplication.get().getApplicationContext();
        sharedPreferences = new TmkSharedPreferences(context);

        smartSapatiModel = new SmartSapatiModel(daoSession);
        otpValidationModel = new OTPValidationModel(daoSession, sharedPreferences);
        validationModel = new ValidationModel(daoSession);
        accountListModel = new AccountListModel(daoSession);
        fundTransferModel = new FundTransferModel(daoSession, context);
    }

    /**
     * Has no body, so calling it changes nothing; the same holds for initViews.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void getSapatiInfo() {
        // Blank title and message: the dialog only marks that a request is running.
        view.showProgress("", "");
        smartSapatiModel.getSapatiInfo(new SmartSapatiInterface.SapatiInfoCallback() {
            @Override
            public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {
                view.hideProgress();
                view.onSapatiInfoFetched(sapatiInfoResponse);
            }

            @Override
            public void onSapatiInfoFailure(String errorMessage) {
                view.hideProgress();
                // A failure here goes to the view's onGetPreviousLoanFailed, not to showErrorMsg
                // as in the other sapati requests.
                view.onGetPreviousLoanFailed(errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });
    }

    @Override
    public void checkPreviousLoan() {
        view.showProgress("", "");
        // Success hands the whole PreviousSapatiResponse to the view. A failure shows its message
        // under a blank title.
        smartSapatiModel.checkPreviousLoan(new SmartSapatiInterface.CheckPreviousLoanCallback() {
            @Override
            public void onCheckPreviousLoanSuccess(PreviousSapatiResponse previousSapatiResponse) {
                view.hideProgress();
                view.onCheckPreviousLoanFetched(previousSapatiResponse);
            }

            @Override
            public void onCheckPreviousLoanFailure(String errorMessage) {
                view.hideProgress();
                view.showErrorMsg("", errorMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });
    }

    @Override
    public void checkEligibility() {
        // Unlike the info and previous-loan requests, this progress dialog carries a message
        // resource.
        view.showProgress("", context.getString(R.string.checking_your_eligibility_for_smart_sapati));

        smartSapatiModel.checkSmartSapatiEligibility(new SmartSapatiInterface.CheckSapatiEligibilityCallback() {
            @Override
            public void onEligible(SapatiEligibilityResponse sapatiEligibilityResponse) {
                view.hideProgress();
                // The presenter does not inspect the eligibility response; the view decides what
                // to show from it.
                view.onCheckEligibilityFetched(sapatiEligibilityResponse);
            }

            @Override
            public void onEligibleFailed(String failedMessage) {
                view.hideProgress();
                view.showErrorMsg("", failedMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });

    }

    /**
     * MPIN, amount and OTP are passed to the model as raw strings. Nothing in this method
     * parses or checks them.
     */
    @Override
    public void applyForSmartSapati(String mpin, String amount, String otp) {
        view.showProgress("", context.getString(R.string.applying_for_smart_sapati));

        smartSapatiModel.applyForSmartSapati(mpin, amount, otp, new SmartSapatiInterface.ApplyForSmartSapatiCallback() {
            @Override
            public void onSmartSapatiSuccess(SmartSapatiApplyResponse smartSapatiApplyResponse) {
                view.hideProgress();
                // The apply response reaches the view unread; the presenter acts only on which
                // callback fires.
                view.onSmartSapatiApplied(smartSapatiApplyResponse);
            }

            @Override
            public void onSmartSapatiFailed(String failedMessage) {
                view.hideProgress();
                view.showErrorMsg("", failedMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });
    }

    @Override
    public void getSmartSapatiDueDetail(String loanAccountNumber) {
        view.showProgress("", context.getString(R.string.fetching_due_smart_sapati));

        // loanAccountNumber goes to the model unchanged, so an empty or null value is not rejected
        // here.
        smartSapatiModel.getSmartSapatiDue(loanAccountNumber, new SmartSapatiInterface.SmartSapatiDueDetailCallback() {
            @Override
            public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {
                view.hideProgress();
                view.onSmartSapatiDueFetched(smartSapatiDueResponse);
            }

            @Override
            public void onSmartSapatiDueFailed(String failedMessage) {
                view.hideProgress();
                view.showErrorMsg("", failedMessage);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });
    }

    @Override
    public void accountValidation(String accountNumber, String accountName, String bankId, String branchId) {
        view.showProgress("", context.getString(R.string.validating));
        // The final false is passed through to isValidate. Errors here use R.string.error as the
        // title, while the sapati requests leave it blank.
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
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        }, false);
    }

    /**
     * Type is a string, while micamt and amount are longs. All three are handed to the OTP check
     * unchanged.
     */
    @Override
    public void checkOtpVerification(String type, long micamt, final long amount) {
        view.showProgress("", "");
        // This callback has only success and failure cases, with no token-expiry case, so the
        // view's accessTokenFailed is never called from this request.
        otpValidationModel.checkIsOtpRequired(type, micamt, amount, new OTPValidationModel.OTPInfoCallback() {

            @Override
            public void onOtpRequestSuccess(ReqOtpResponse reqOtpResponse) {
                view.hideProgress();
                // A null otpRequired is treated like false. If otpRequired is true,
                // showVerificationAndContinue gets the response. If it is false or null, the view
                // is cast to PaySmartSapatiActivity and showPaymentAuthenticationView runs. Any
                // other View implementation throws ClassCastException in those branches.
                // getDetail() is read without a null check.
                if (reqOtpResponse.getDetail().getOtpRequired() != null) {
                    if (reqOtpResponse.getDetail().getOtpRequired()) view.showVerificationAndContinue(reqOtpResponse);
                    else ((PaySmartSapatiActivity) view).showPaymentAuthenticationView();

                } else ((PaySmartSapatiActivity) view).showPaymentAuthenticationView();
            }

            @Override
            public void onOTPFailed(String message) {
                view.hideProgress();
                // The title is a literal string, not a resource like the R.string.error used
                // elsewhere.
                view.showErrorMsg("OTP Failed", message);


            }
        }, false);
    }

    @Override
    public void fundTransfer(String fromAccount, String toAccount, long branchId, String receiverName,
                             String amount, String mpin, String remarks,
                             String otp) {

        // The only request here that sets both a progress title and a message from resources.
        view.showProgress(context.getString(R.string.please_wait), context.getString(R.string.transferring_funds));
        // otp is passed as the last argument, after the callback, unlike the other
        // transfer fields.
        fundTransferModel.fundTransfer(fromAccount, toAccount, branchId, receiverName, amount,
                mpin, remarks, new FundTransferModel.FundTransferCallback() {
                    @Override
                    public void onFundTransferSuccess(FundTransferResponse fundTransferResponse) {
                        view.hideProgress();
                        // Fields are cleared after success, the SMS outcome and failure. They are
                        // not cleared on token expiry, so entered values stay when the session
                        // ends.
                        view.clearFields();
                        view.showSuccessMsg(fundTransferResponse);
                    }

                    @Override
                    public void onFundTransferSmsSend(String msg) {
                        // A separate success path that yields a message string instead of a
                        // FundTransferResponse; the view shows it with showSuccessSms.
                        view.hideProgress();
                        view.clearFields();
                        view.showSuccessSms(msg);
                    }

                    @Override
                    public void onFundTransferFailed(String message) {
                        view.hideProgress();
                        view.clearFields();
                        // Clearing before the error message means a failed transfer needs all
                        // fields entered again.
                        view.showErrorMsg(context.getString(R.string.error), message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean resetLogIn) {
                        view.hideProgress();
                        view.accessTokenFailed(resetLogIn);
                    }
                }, otp);
    }

    @Override
    public void getAccounts() {
        // No progress is shown before this call, yet every outcome calls hideProgress.
        accountListModel.getAccounts(new AccountListModel.AccountsCallback() {
            @Override
            public void onAccountSuccess(ArrayList<AccountDetail> accountList) {
                view.hideProgress();
                // The list goes to the view as the model returns it; an empty list is not handled
                // separately here.
                view.setUpAccounts(accountList);
            }

            @Override
            public void onAccountFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.error), message);
            }

            @Override
            public void onAccessTokenExpired(boolean resetLogIn) {
                view.hideProgress();
                view.accessTokenFailed(resetLogIn);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
