package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for Firebase Cloud Messaging's service base class (the FCM backend is out of reach):
 * the app's messaging service extends it and receives tokens and messages through these
 * callbacks.
 */
public abstract class FirebaseMessagingService extends Service {

    /**
     * This class never calls these; Firebase's does on incoming messages.
     */
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
