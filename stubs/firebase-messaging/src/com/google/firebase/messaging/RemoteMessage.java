package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase Cloud Messaging's message: the data pairs of the bundle, and the
 * notification part carried under the "gcm.notification." keys.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                // Only keys under gcm.notification. are left out here, while Firebase's getData
                // also drops other gcm. and google. keys and from.
                if (!key.startsWith(NOTIFICATION_PREFIX) && bundle.get(key) instanceof String) {
                    data.put(key, bundle.getString(key));
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (bundle.getString(NOTIFICATION_PREFIX + "title") == null && bundle.getString(NOTIFICATION_PREFIX + "body") == null) {
            return null;
        }
        return new Notification(bundle.getString(NOTIFICATION_PREFIX + "title"), bundle.getString(NOTIFICATION_PREFIX + "body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
