/*
 * Builds one notification per call from a time-based id, a tap intent, the title and text, and the
 * message's own time. A picture style is added when the banner downloads and decodes. The channel
 * is created just before posting, because Android 8.0 and later need a channel to display
 * anything. A failed download or a bad timestamp never stops the notification; it falls back to no
 * picture or to the current time.
 */
package com.nornerix.microbanking.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.nornerix.microbanking.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Posts a push message that carries a banner image: the image is fetched from its URL and shown
 * as the notification's big picture. It runs on the messaging service's worker thread.
 */
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // The current time, truncated to int, gives each call its own id, so every message is
        // posted as a new notification instead of replacing one. The value may be negative.
        int notificationId = (int) System.currentTimeMillis();
        // The same id serves as the request code, which keeps each PendingIntent distinct; intents
        // that differ only in extras would otherwise match and share one.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelId = mContext.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification_icon)
                .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setWhen(getTimeMilliSec(timeStamp))
                .setContentIntent(pendingIntent);
        // A blocking download: it must not run on the main thread, where Android throws on network
        // access.
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this runs on
            // every message without piling up channels.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    mContext.getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify(notificationId, builder.build());
    }

    /** The image at the URL, or null when it cannot be had. */
    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            // A null or malformed URL throws here and lands in the catch, and undecodable data
            // makes decodeStream return null; either way the notification goes out without a
            // picture.
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "Banner image not loaded: " + e.getMessage());
            return null;
        }
    }

    /** The message's date ("yyyy-MM-dd HH:mm:ss") in milliseconds, else now. */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            // Parsed in the device's default time zone. A null string, or one in a different
            // shape, throws, and the catch returns the current time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
