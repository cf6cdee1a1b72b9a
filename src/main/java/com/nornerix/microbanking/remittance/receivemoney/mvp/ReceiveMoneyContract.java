/*
 * Pairs the lookup screen with its presenter. getDetails starts the request, and the view later
 * receives either the details map or a failure message.
 */
package com.nornerix.microbanking.remittance.receivemoney.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailParams;

import java.util.HashMap;

/**
 * The receive-remittance lookup: a reference number and the sender's name give the remittance's
 * details.
 */
public class ReceiveMoneyContract {

    public interface Presenter extends BasePresenter {
        boolean isValid();

        void getDetails(String serviceIdentifier, String refNo, String senderName, String mPin, ReceiveRemitDetailParams params);
    }

    public interface View extends BaseView<Presenter> {
        boolean isValid();

        /**
         * The presenter calls this only when the response body and its details are both non-null.
         */
        void onReceiveMoneyFetched(HashMap<String, Object> details);

        void onReceiveMoneyFailed(String message);
    }
}
