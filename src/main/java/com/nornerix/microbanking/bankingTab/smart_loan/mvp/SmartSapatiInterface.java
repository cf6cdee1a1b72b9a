/*
 * Declares the contract for the smart sapati screen. View holds the result hooks, and Presenter
 * holds the actions the view can start. The nested callback interfaces are how SmartSapatiModel's
 * asynchronous requests hand back their outcomes. View is bound to this Presenter through
 * BaseView's type parameter. Every callback carries onAccessTokenExpired beside its success and
 * failure methods, so an expired session can be handled apart from an ordinary error message.
 */
package com.nornerix.microbanking.bankingTab.smart_loan.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public interface SmartSapatiInterface {

    /**
     * Each hook receives one finished result or message, never a pending request, so whoever
     * implements it can update the screen directly.
     */
    interface View extends BaseView<SmartSapatiInterface.Presenter>{
        void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse);
        void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse);
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);
        void setAccountValidation(ValidationDetail detail);
        void showSuccessMsg(FundTransferResponse fundTransferResponse);
        void showVerificationAndContinue(ReqOtpResponse reqOtpResponse);
        void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse);
        void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse);
        void onCheckPreviousLoanFetched(PreviousSapatiResponse previousLoanResponse);
        /**
         * The only failure hook declared on View; it takes a plain message rather than a response
         * object.
         */
        void onGetPreviousLoanFailed(String message);
    }

    interface Presenter extends BasePresenter{
        /**
         * Arguments are handed to SmartSapatiModel.applyForSmartSapati in the same order: MPIN,
         * amount, then OTP.
         */
        void applyForSmartSapati(String mpin, String amount, String otp);
        void getSmartSapatiDueDetail(String loanAccountNumber);
        void getAccounts();
        void accountValidation(String destinationAccountNumber, String destinationAccountName, String destinationBankId, String destinationBranchId);
        /**
         * Amount is a String here and the branch id a long, while SmartSapatiModel.fundTransfer
         * takes a long amount and a String destinationBranchId, so both values change type on
         * their way between the layers.
         */
        void fundTransfer(String fromAccount, String toAccount, long branchId, String receiverName, String amount, String mpin, String remarks, String otp);
        /**
         * Takes the transfer type, micamt and amount. The outcome arrives through
         * showVerificationAndContinue.
         */
        void checkOtpVerification(String type, long micamt, long amount);
        void getSapatiInfo();
        void checkEligibility();
        void checkPreviousLoan();
    }

    /**
     * SmartSapatiModel.applyForSmartSapati reports through this interface, including when the
     * device is offline and no request is sent.
     */
    interface ApplyForSmartSapatiCallback{
        void onSmartSapatiSuccess(SmartSapatiApplyResponse smartSapatiApplyResponse);
        void onSmartSapatiFailed(String error);

        /**
         * SmartSapatiModel only calls this with true, and only when the error body decodes as an
         * OauthError.
         */
        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    interface SmartSapatiDueDetailCallback{
        void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse);
        void onSmartSapatiDueFailed(String error);

        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    /**
     * SmartSapatiModel.validateAccount hands isValid the detail taken from the response body,
     * while isNotValid gets either a server detail message or a string resource.
     */
    interface IsValidateCallback {
        void isValid(ValidationDetail validationResponse);
        void isNotValid(String message);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    interface FundTransferCallback{
        void onFundTransferSuccess(String response);
        void onFundTransferFailed(String error);
        /**
         * Raised only when the device is offline and the transfer goes out by SMS instead of the
         * network, so it is kept apart from onFundTransferSuccess.
         */
        void onFundTransferSmsSend(String message);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    interface SapatiInfoCallback{
        void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse);
        void onSapatiInfoFailure(String message);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }

    interface CheckSapatiEligibilityCallback{
        void onEligible(SapatiEligibilityResponse sapatiEligibilityResponse);
        void onEligibleFailed(String error);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }
    /**
     * SmartSapatiModel.checkPreviousLoan reports here; its failure message comes from the server
     * error body, the raw error body, or a string resource.
     */
    interface CheckPreviousLoanCallback{
        void onCheckPreviousLoanSuccess(PreviousSapatiResponse previousSapatiResponse);
        void onCheckPreviousLoanFailure(String error);
        void onAccessTokenExpired(boolean accessTokenExpired);
    }
}
