/*
 * Connects the view to DishHomeModel. Each request first shows a progress dialog. It then hands
 * the model a callback that hides the dialog and forwards one outcome to the view: the result, the
 * error message under the error title, or the expired-token flag. The lifecycle hooks do nothing,
 * and validation is answered by the view itself.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.DishHomeItemModel;
import com.nornerix.microbanking.topupAll.wlink.WLinkPayResponse;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

public class DishHomePresenter implements DishHomeContract.Presenter {
    private DishHomeModel dishHomeModel;
    private DishHomeContract.View view;


    public DishHomePresenter(DishHomeContract.View view,
                             DaoSession daoSession,
                             TmkSharedPreferences preferences, Context context) {
        this.view = view;
        // The view receives this presenter during construction; the model is built afterwards from
        // the same DAO session, preferences and context.
        this.view.setPresenter(DishHomePresenter.this);
        this.dishHomeModel = new DishHomeModel(daoSession,preferences,context);

    }
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }
    @Override
    public boolean validate() {
        return view.validate();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Shows progress with an empty title and message. When the model finds no network it calls no
     * callback, so nothing in this method hides that progress.
     */
    @Override
    public void getDishHomeDetailFetch(String serviceIdentifier, String cardNumber) {
        view.showProgress("","");
        dishHomeModel.getDishHomeDetails(serviceIdentifier,cardNumber, new DishHomeModel.DishHomeCallback() {
            @Override
            public void onDhDetailFetchSuccess(DishHomeItemModel dishHomeItemModel) {
                view.hideProgress();
                view.dhDetailFetchSuccess(dishHomeItemModel);
            }

            @Override
            public void onDhDetailFetchFailed(String message) {
                view.hideProgress();
                view.showErrorMsg(Utility.getApplicationContext().getString(R.string.error),message);
            }

            // Expiry is passed straight to the view's accessTokenFailed; this presenter does no
            // retry or token refresh.
            @Override
            public void onAccessTokenExpired(boolean isExpired) {
                view.hideProgress();
                view.accessTokenFailed(isExpired);

            }
        });
    }
    /**
     * Progress here uses the please_wait and performing_request strings, and every one of the
     * three outcomes hides it before updating the view.
     */
    @Override
    public void wlinkPayment(ServiceDetail serviceDetail,
                             AccountDetail accountDetail,
                             String customerId,
                             String amount,String mpin,
                             HashMap<String,String> params) {
        view.showProgress(Utility.getApplicationContext().getString(R.string.please_wait),
                Utility.getApplicationContext().getString(R.string.performing_request));
        dishHomeModel.wlinkPayment(serviceDetail,accountDetail,
                customerId,amount,mpin,params,new DishHomeModel.WlinkPaymentCallback() {
                    @Override
                    public void onWlinkPaymentSuccess(WLinkPayResponse wLinkPayResponse) {
                        view.hideProgress();
                        view.showSuccessWlinkPayment(wLinkPayResponse);
                    }

                    @Override
                    public void onWlinkPaymentFailed(String message) {
                        view.hideProgress();
                        view.showErrorMsg(Utility.getApplicationContext().getString(R.string.error), message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean isExpired) {
                        view.hideProgress();
                        view.accessTokenFailed(isExpired);

                    }
                });

    }

}
