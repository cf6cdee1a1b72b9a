/*
 * Replaces the device's Firebase Cloud Messaging token and hands the new one on for server
 * registration. Building this object creates a MyFirebasePresenter, which calls setPresenter on
 * this object while it is still being built. deleteAndGenerateNewFcmToken deletes the current
 * token and fetches a fresh one only when the delete succeeds. generateNewToken saves the token in
 * preferences and passes it through the presenter to MyFirebaseModel.
 */
package com.nornerix.microbanking.refreshFcmTokenForNewUser;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.refreshFcmTokenForNewUser.instanceId.MyFirebaseContract;
import com.nornerix.microbanking.refreshFcmTokenForNewUser.instanceId.MyFirebasePresenter;

public class GenerateNewFcmTokenFirebase implements MyFirebaseContract.View {
    Activity activity;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;

    private MyFirebaseContract.Presenter presenter;

    public GenerateNewFcmTokenFirebase(Activity activity, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.activity = activity;
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        // The presenter's constructor calls setPresenter on this object, so the field is set by
        // that callback and then set again here to the same object.
        presenter = new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void deleteAndGenerateNewFcmToken() {

        // Only a success listener is attached, so if the delete fails no new token is fetched.
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                generateNewToken();
            }
        });
    }

    public void generateNewToken() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the stored device token stays as it was and no registration is
                    // attempted.
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    // The token is saved before registration. The model saves it again after a
                    // successful server response, or at once when no session row exists.
                    tmkSharedPreferences.setDeviceToken(token);
                    presenter.registerDeviceToken(token);
                    Log.d("TAG", "FCM Token: " + token);
                });
    }
}
