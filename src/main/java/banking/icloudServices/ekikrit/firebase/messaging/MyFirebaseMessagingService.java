/*
 * Receives messaging tokens and messages, and turns messages into system notifications and saved
 * in-app notices. onCreate wires this service as the view of a presenter, so new tokens flow
 * through the presenter to the model for server registration. A data message is read into a JSON
 * object for its type. If its body contains logout, the user is logged out. Otherwise it is shown
 * through sendNotification and, for a matching client id, saved and broadcast by
 * broadcastNotifications. A message with only a notification payload is shown with no date, banner
 * or client code.
 */
package banking.icloudServices.ekikrit.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import banking.icloudServices.ekikrit.R;
import banking.icloudServices.ekikrit.firebase.instanceId.MyFirebaseContract;
import banking.icloudServices.ekikrit.firebase.instanceId.MyFirebasePresenter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.NoticeDetailDao;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.notice.NoticeDetail;
import com.nornerix.microbanking.notification.NotificationAdsActivity;
import com.nornerix.microbanking.notification.NotificationUtils;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements MyFirebaseContract.View {

    private static final String TAG = "MessagingService";
    /**
     * Created in onCreate and shared with the model, which writes the device token into it.
     */
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Set only when the presenter's constructor calls setPresenter during onCreate; onNewToken
     * depends on that.
     */
    private MyFirebaseContract.Presenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        MoboScanApplication moboScanApplication = (MoboScanApplication) getApplication();
        DaoSession daoSession = moboScanApplication.getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        // The presenter is not kept in a local; it reaches this service through setPresenter and
        // is held by the presenter field.
        new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "token refreshed");
        // The service lifecycle runs onCreate before this callback, so presenter is already set.
        presenter.registerDeviceToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("data", remoteMessage.getData().toString());

        try {
            Map<String, String> messageData = remoteMessage.getData();
            // The JSON copy is used only to read the optional type field below.
            JSONObject jsonObject = new JSONObject(messageData);
            Log.e("JSON_OBJECT", jsonObject.toString());

            // Normal is the default when the payload has no type; Advertisement later routes the
            // tap to the ads activity.
            String type = "Normal";
            if (jsonObject.has("type"))
                type = jsonObject.getString("type");
            // Removes any notification entry so it does not count as data in the emptiness check
            // that follows.
            remoteMessage.getData().remove("notification");

            // Data payloads take priority; the notification payload is used only when no data
            // entries remain.
            if (!remoteMessage.getData().isEmpty()) {
                Log.i(TAG, "Message data payload: " + remoteMessage.getData());
                String body = remoteMessage.getData().get("body");
                // The millisecond clock is narrowed to int, keeping its low 32 bits; for example
                // 4294967297 becomes 1, and results can be negative. The same number serves as the
                // system notification id, the PendingIntent request code and the saved notice id.
                long id = System.currentTimeMillis();
                // A body that contains logout anywhere calls Utility.logOutUser and shows no
                // notification.
                if (body.contains("logout")) {
                    Utility.logOutUser(getApplicationContext());
                } else {
                    // An image entry sends the payload down the banner path in sendNotification;
                    // without one a plain notification is built.
                    if (remoteMessage.getData().get("image") != null) {
                        sendNotification((int) id,
                                remoteMessage.getData().get("title"),
                                remoteMessage.getData().get("body"),
                                remoteMessage.getData().get("date"),
                                remoteMessage.getData().get("image"),
                                remoteMessage.getData().get("clientId"),
                                type
                        );

                    } else {
                        sendNotification((int) id,
                                remoteMessage.getData().get("title"),
                                remoteMessage.getData().get("body"),
                                remoteMessage.getData().get("date"),
                                null,
                                remoteMessage.getData().get("clientId"), type);
                    }
                    // Saving and broadcasting happen only when the payload's client id equals
                    // Constant.CLIENT_ID, ignoring case; the notification above is shown either
                    // way.
                    if (remoteMessage.getData().get("clientId").equalsIgnoreCase(Constant.CLIENT_ID)) {
                        broadcastNotifications(remoteMessage.getData().get("title"),
                                remoteMessage.getData().get("body"),
                                remoteMessage.getData().get("date"),
                                (int) id,
                                remoteMessage.getData().get("image"),
                                remoteMessage.getData().get("clientId"), type);
                    }
                }
            } else if (remoteMessage.getNotification() != null) {
                long id = System.currentTimeMillis();
                // Notification-only messages carry no date, image or client code, so
                // sendNotification takes the plain path.
                sendNotification((int) id
                        , remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(),
                        "", null, null, type);
            }

        } catch (Exception e) {
            // Any exception thrown above is logged here, and the rest of the message's handling is
            // skipped.
            Log.e("Notification", "Notification error: " + e.getMessage());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Builds a tap intent that carries the message fields as extras. It then shows either a plain
     * notification with the default sound or, when bannerUrl is set, a banner notification through
     * NotificationUtils. notificationTYpe must not be null, since equals is called on it.
     */
    private void sendNotification(int notificationId, String title, String messageBody, String created, String bannerUrl, String code, String notificationTYpe) {
        Class<?> classToBeOpened = SplashActivity.class;
        if (getApplicationContext() instanceof MainActivity) {
            classToBeOpened = MainActivity.class;
        }
        Class<?> notificationActivity = classToBeOpened;
        // Only the exact, case-sensitive type Advertisement switches the target to the ads
        // activity.
        if (notificationTYpe.equals("Advertisement")) {
            notificationActivity = NotificationAdsActivity.class;
        }
        Intent intent = new Intent(this, notificationActivity);
        // These extra keys match the ones broadcastNotifications sends, apart from image, which
        // only this intent carries.
        intent.putExtra("HAS_NOTIFICATION", true);
        intent.putExtra("NOTIFICATION_TYPE", notificationTYpe);
        intent.putExtra("notificationTitle", title);
        intent.putExtra("notificationMsg", messageBody);
        intent.putExtra("notificationDateTime", created);
        intent.putExtra("notificaitonId", notificationId);
        intent.putExtra("code", code);
        intent.putExtra("image", bannerUrl);

        // If the target activity is already in the task, it is brought to the front instead of
        // being started anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The notification id is the request code, so each notification keeps its own extras.
        // FLAG_IMMUTABLE exists only from API 23.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        if (bannerUrl == null) {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The builder targets the default channel id, which is created below on API 26 and
            // later before notify is called.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                            .setSmallIcon(R.drawable.ic_stat_notification_icon)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
            if (notificationManager != null) {
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    // Channels are needed from API 26; this runs on every plain notification with
                    // the same id, so one channel is reused.
                    NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                            getString(R.string.default_channel_name),
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
                // Notifying with the per-message id keeps earlier notifications instead of
                // replacing them, as long as the ids differ.
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        } else {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            // The banner path is appended to NetworkUtil.BASE_URL, so the image entry is treated
            // as a path on the server base URL.
            notificationUtils.showNotificationMessage(title, messageBody, created, intent, NetworkUtil.BASE_URL + bannerUrl);
        }
    }

    /**
     * Saves the message as a NoticeDetail when no stored notice has the same id and the title is
     * non-empty. It then broadcasts the fields within this app's package, and the broadcast is
     * sent even when nothing is saved.
     */
    private void broadcastNotifications(String title, String message, String created, int id, String image, String code, String type) {
        MoboScanApplication moboScanApplication = (MoboScanApplication) getApplication();
        DaoSession daoSession = moboScanApplication.getDaoSession();
        NoticeDetailDao noticeDetailDao = daoSession.getNoticeDetailDao();
        List<NoticeDetail> noticeDetails = noticeDetailDao.loadAll();
        boolean exists = false;
        // Linear scan over every stored notice; the loop stops at the first matching id, leaving
        // exists true.
        for (NoticeDetail noticeDetail : noticeDetails) {
            exists = noticeDetail.getId() == id;
            if (exists) {
                break;
            }
        }
        // A null or empty title skips saving but not the broadcast.
        if (!exists && title != null && !title.isEmpty()) {
            NoticeDetail noticeDetail = new NoticeDetail();
            noticeDetail.setTitle(title);
            noticeDetail.setDescription(message);
            noticeDetail.setCreated(created);
            noticeDetail.setId(id);
            noticeDetail.setClienCode(code);
            noticeDetail.setImage(image);
            noticeDetailDao.insert(noticeDetail);
        }

        Intent broadcastIntent = new Intent("notificationBroadcast");
        // Limiting the intent to this package means only receivers in this app get the broadcast.
        broadcastIntent.setPackage(getApplicationContext().getPackageName());
        broadcastIntent.putExtra("HAS_NOTIFICATION", true);
        broadcastIntent.putExtra("notificationTitle", title);
        broadcastIntent.putExtra("NOTIFICATION_TYPE", type);
        broadcastIntent.putExtra("notificationMsg", message);
        broadcastIntent.putExtra("notificationDateTime", created);
        broadcastIntent.putExtra("code", code);
        broadcastIntent.putExtra("notificaitonId", id);
        getApplicationContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        // Called from the presenter's constructor; it overwrites any earlier presenter.
        this.presenter = presenter;
    }
}
