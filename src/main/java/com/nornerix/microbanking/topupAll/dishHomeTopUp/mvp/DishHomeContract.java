/*
 * Declares the two sides of a view–presenter pair for this top-up screen. The presenter takes a
 * detail lookup by service identifier and card number, and a payment built from a service, an
 * account, a customer id, an amount, an MPIN and extra parameters. The view receives the fetched
 * item model or the payment response.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.DishHomeItemModel;
import com.nornerix.microbanking.topupAll.wlink.WLinkPayResponse;

import java.util.HashMap;

public interface DishHomeContract {
    interface View extends BaseView<Presenter> {
        boolean validate();
        void dhDetailFetchSuccess(DishHomeItemModel dishHomeItemModel);
        void showSuccessWlinkPayment(WLinkPayResponse wLinkPayResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * Mirrors View.validate so callers can ask the presenter; DishHomePresenter answers by
         * calling the view's own check.
         */
        boolean validate();
        void getDishHomeDetailFetch(String serviceIdentifier,String cardNumber);
        void wlinkPayment(ServiceDetail serviceDetail,
                          AccountDetail accountDetail,
                          String customerId,
                          String amount,
                          String mpin,
                          HashMap<String,String> params);
    }
}
