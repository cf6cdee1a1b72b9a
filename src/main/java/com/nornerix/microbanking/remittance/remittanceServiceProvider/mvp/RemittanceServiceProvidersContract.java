/*
 * Contract for the screen that lists remittance service providers: the presenter starts a single
 * list fetch, and the view receives either the fetched details or a failure message.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceDetail;

import java.util.List;

public class RemittanceServiceProvidersContract {

    public interface Presenter extends BasePresenter
    {
        void getRemittanceServiceProvidersList();
    }

    public interface View extends BaseView<Presenter>
    {

        void onRemittanceServiceProvidersListFetched(List<RemittanceDetail> list);

        void onRemittanceServiceProvidersListFailed(String message);
    }
}
