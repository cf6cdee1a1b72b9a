/*
 * Pairs the home screen's view with its presenter: the presenter fetches data and answers through
 * the view's callbacks, and each request has a success method and a failure method. As
 * HomePresenter shows, statement details end in setupGraph or onStatementFetchedFaild. Events end
 * in onEventFetched or onEventFailed. Stored categories end in recentCategoryFetchedSuccess or
 * onCategoryFetchedFailed.
 */
package com.nornerix.microbanking.main.home;

import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.main.home.graph.model.GraphResponseDetail;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.BannerDetail;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.FooterBannerDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's screens: the statement graph of an account, the service categories and the events.
 */
public interface HomeContract {

    interface View extends BaseView<Presenter> {
        /**
         * HomePresenter calls this when a statement request ends, on success and on failure alike,
         * before the result callback.
         */
        void hideProgressBar();

        void setUpServices(ArrayList<ServiceDetail> serviceDetails);

        void setUpRecentServices(ArrayList<ServiceDetail> serviceDetails);

        void setUpAccount(com.nornerix.microbanking.profile.model.Details details);

        void onStatementCallBack(Details details);

        /**
         * The message is the server's error text when it sends one, otherwise a localized network
         * or no-internet string.
         */
        void onStatementFetchedFaild(String message);

        void setupGraph(GraphResponseDetail responseDetail);

        void setUpBanner(List<BannerDetail> bannerDetails);

        void setUpHtBanner(List<FooterBannerDetail> htBannerDetails);

        void onEventFetched(EventResponse response);

        void onEventFailed(String message);

        void setUpBankDetails(BankDetails bankDetails);

        void setUpUserAccount(String info);

        void setUpUserDetails(String name, String number);

        void recentCategoryFetchedSuccess(ArrayList<Category> categoryArrayList);

        void onCategoryFetchedFailed(String message);

        void onBankingServiceFetched(ArrayList<BankingService> bankingServices);
    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter passes all four arguments to the network call unchanged and formats none
         * of them.
         */
        void getStatementDetails(String accountNumber, String fromDate, String toDate, String mpin);

        void getCatagoryWithServices();

        void getEvents();
    }
}
