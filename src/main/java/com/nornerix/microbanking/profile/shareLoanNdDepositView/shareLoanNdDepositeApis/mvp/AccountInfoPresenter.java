/*
 * Connects the account-info screen to AccountInfoModel. Each request method shows a progress
 * indicator, starts the matching model fetch, and turns the model's callback into view calls. On
 * every callback path the progress indicator is hidden first. The view then gets either the
 * response, an error message titled with the localized failed string, or the token-expired signal.
 * The presenter builds its own model from the DAO session and preferences it is given, and
 * registers itself with the view when constructed.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.utility.Utility;

public class AccountInfoPresenter implements AccountInfoInteract.Presenter {

    private final DaoSession daoSession;
    private final AccountInfoInteract.View view;
    private final AccountInfoModel accountInfoModel;
    private final TmkSharedPreferences tmkSharedPreferences;

    /**
     * view.setPresenter(this) runs last, after the model field is assigned, so the view can call
     * the request methods as soon as it holds the presenter.
     */
    public AccountInfoPresenter(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, AccountInfoInteract.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        accountInfoModel = new AccountInfoModel(daoSession, tmkSharedPreferences);
        view.setPresenter(this);
    }

    /**
     * These three lifecycle hooks come from the Presenter interface, and all of them have empty
     * bodies.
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

    @Override
    public void getCustomerLoanInfo(String accountNumber, String mpin) {
        // Progress is shown with an empty title and message. It is hidden in whichever of the
        // three callbacks the model invokes.
        view.showProgress("", "");
        accountInfoModel.getCustomerLoanInfo(accountNumber, mpin, new AccountInfoModel.CustomerLoanInfoCallBack() {

            @Override
            public void customerLoanInfoFetchSuccess(CustomerLoanInfoResponse customerLoanInfoResponse) {
                view.hideProgress();
                view.getCustomerLoanInfo(customerLoanInfoResponse);

            }

            @Override
            public void customerLoanInfoFetchFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.failed), message);

            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                // Forwards the flag unchanged; the model only ever passes true.
                view.onAccessTokenExpire(isExpired);

            }
        });

    }

    @Override
    public void getFixedDepositDetailsInfo(String accountNumber, String mpin) {
        // Follows the same sequence as getCustomerLoanInfo, but delivers fixed-deposit results to
        // view.getFixedDepositDetailInfo.
        view.showProgress("", "");
        accountInfoModel.getFixedDepositDetails(accountNumber, mpin, new AccountInfoModel.FixedDepositDetailsCallback() {

            @Override
            public void fixedDepositDetailsSuccess(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {
                view.hideProgress();
                view.getFixedDepositDetailInfo(customerFixedDepositInfoResponse);
            }

            @Override
            public void fixedDepositDetailsFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.failed), message);

            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.onAccessTokenExpire(isExpired);

            }
        });
    }

    @Override
    public void getCustomerShareInfo(String accountNumber, String mpin) {
        // Follows the same sequence again for share information. The failure text comes either
        // from the server's message or from the model's fallback text.
        view.showProgress("", "");
        accountInfoModel.getCustomerShareInfo(accountNumber, mpin, new AccountInfoModel.ShareInfoCallback() {

            @Override
            public void shareInfoDetailsSuccess(ShareInfoResponse shareInfoResponse) {
                view.hideProgress();
                view.getCustomerShareInfo(shareInfoResponse);
            }

            @Override
            public void shareInfoDetailsFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.failed), message);

            }

            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.onAccessTokenExpire(isExpired);

            }
        });
    }
}
