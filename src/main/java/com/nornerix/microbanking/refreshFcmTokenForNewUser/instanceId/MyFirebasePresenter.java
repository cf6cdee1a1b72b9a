/*
 * Passes device tokens from the view straight to a MyFirebaseModel built from the given DAO
 * session and preferences. Its constructor registers itself with the view through setPresenter, so
 * the view's setPresenter runs during this construction.
 */
package com.nornerix.microbanking.refreshFcmTokenForNewUser.instanceId;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class MyFirebasePresenter implements MyFirebaseContract.Presenter {

    private MyFirebaseModel model;
    private MyFirebaseContract.View view;

    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession,
                               TmkSharedPreferences tmkSharedPreferences) {
        model = new MyFirebaseModel(daoSession, tmkSharedPreferences);
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void registerDeviceToken(String deviceToken) {
        model.registerToken(deviceToken);

    }
}
