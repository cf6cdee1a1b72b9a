/*
 * Drives the notifications screen from NotificationModel's callbacks. Fetching the list is wrapped
 * in showProgress and hideProgress. Marking notifications seen shows no progress and passes the
 * server's body straight to the view. Both requests use the inner Callback, so failure and token
 * expiry are handled in one place.
 */
package com.nornerix.microbanking.notification.model;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.util.List;

/**
 * Presenter of the notifications screen: the list is fetched behind the progress dialog, the
 * last-seen time is sent quietly.
 */
public class NotificationPresenter implements NotificationContract.Presenter {

    private final NotificationContract.View view;
    private final NotificationModel model;
    private final TmkSharedPreferences sharedPreferences;

    public NotificationPresenter(NotificationContract.View view, DaoSession daoSession, TmkSharedPreferences sharedPreferences) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        model = new NotificationModel(daoSession);
        // The view gets this presenter while the presenter is still being built, so the view must
        // be able to take it before any other method here is used.
        view.setPresenter(this);
    }

    @Override
    public void getNotifications() {
        // Every outcome of this request ends in hideProgress: success here, failure and token
        // expiry in Callback.
        view.showProgress("", "");
        model.getNotifications(new Callback() {
            @Override
            public void onNotificationsFetched(List<NotificationResponseDetail> notifications) {
                view.hideProgress();
                view.setupNotificationSuccess(notifications);
            }
        });
    }

    @Override
    public void setNotificationSeen(String lastSeenAt) {
        // No progress is shown for this request, yet a failure still goes through
        // Callback.onFailed and shows the error dialog.
        model.setNotificationSeen(lastSeenAt, new Callback() {
            @Override
            public void onNotificationSeen(Object response) {
                view.setNotificationSeenSuccess(response);
            }
        });
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {
    }

    /** Failures and an expired token end the same way for both requests. */
    private abstract class Callback implements NotificationContract.NotificationCallback {
        @Override
        public void onNotificationsFetched(List<NotificationResponseDetail> notifications) {
        }

        @Override
        public void onNotificationSeen(Object response) {
        }

        @Override
        public void onFailed(String message) {
            view.hideProgress();
            view.showErrorMsg(MoboScanApplication.get().getString(R.string.error), message);
        }

        @Override
        public void onAccessTokenExpired(boolean isTokenExpired) {
            view.hideProgress();
            // The flag is stored as true whatever the argument is, while the view receives the
            // argument itself.
            sharedPreferences.setTokenExpired(true);
            view.accessTokenFailed(isTokenExpired);
        }
    }
}
