/*
 * MVP contract for a transfer between accounts. The view validates the form and shows results. The
 * presenter checks the form, can check a destination's account name, requests an OTP when needed,
 * and submits the transfer with the MPIN and OTP. The OTP answer reaches the view through
 * showVerificationAndContinue, after which the view runs showUsePinOrFingerprint.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

/**
 * A transfer: form check, the destination's name check, the OTP step, then the transfer.
 */
public interface FundTransferContract {

    interface View extends BaseView<Presenter> {
        void showSuccessMsg(FundTransferResponse response);

        boolean isValid();

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries);

        void setAccountValidation(ValidationDetail response);

        void showBalaceLimitDialog(LimitDetails limitDetails);

        void showVerificationAndContinue(ReqOtpResponse otpResponse);

        void showUsePinOrFingerprint();
    }

    interface Presenter extends BasePresenter {
        boolean isValid();

        void accountValidation(String accountNumber, String accountName, String bankId, String branchId);

        /**
         * FundTransferActivity calls this with type Fund_Transfer, micamt 0 and the amount parsed
         * to a long.
         */
        void checkOtpVerification(String type, long micamt, long amount);

        /**
         * The amount travels as text while branchId is numeric, and the OTP is the last argument.
         */
        void fundTransfer(String fromAccount, String toAccount, long branchId, String receiverName, String amount,
                          String mpin, String remarks, String otp);
    }
}
