/*
 * Declares the notifications screen's view and presenter, plus the callback a lower layer uses to
 * report back. That callback carries the fetched notifications, a completed seen update, a failure
 * message or an expired token.
 */
package com.nornerix.microbanking.notification.model;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;

import java.util.List;

/**
 * The notifications screen: the customer's notifications and the time they were last seen.
 */
public interface NotificationContract {

    interface View extends BaseView<Presenter> {
        void setupNotificationSuccess(List<NotificationResponseDetail> responseDetails);

        void setNoticeDetailSuccess(CoopDetailsResponse responseDetails);

        void setNotificationSeenSuccess(Object responseDetails);
    }

    interface Presenter extends BasePresenter {
        void getNotifications();

        /**
         * NetworkService.setNotificationSeen sends a value like this as the form field lastSeenAt,
         * exactly as it is formatted.
         */
        void setNotificationSeen(String lastSeenAt);
    }

    interface NotificationCallback {
        void onNotificationsFetched(List<NotificationResponseDetail> notifications);

        void onNotificationSeen(Object response);

        void onFailed(String message);

        /**
         * Kept apart from onFailed so an expired session can be handled differently from an
         * ordinary error message.
         */
        void onAccessTokenExpired(boolean isTokenExpired);
    }
}
