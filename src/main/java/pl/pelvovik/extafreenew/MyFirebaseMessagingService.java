/*
 * Builds and posts a system notification for each incoming cloud message. The message's data map
 * is parsed into notificationData, which picks the channel and supplies the title, message and
 * source text. When the map is empty, the message's notification payload is used instead. Tapping
 * a notification built from the data map reopens the app, reusing the base intent of an existing
 * app task when findExistingTaskIntent finds one.
 */
package pl.pelvovik.extafreenew;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pl.nortara.managers.device.jsonpojo.NotificationJSON;

import unnamed.ColorHelper;
import unnamed.JsonMapper;
import unnamed.NotificationChannelHelper;
import unnamed.Notifications;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public NotificationChannelHelper channelHelper;
    /**
     * Overwritten on each message, so it holds only the latest parsed payload.
     */
    public NotificationJSON notificationData;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        JSONObject notification = new JSONObject(data);
        Log.e("JSON_NOTIFICATION_OBJ", notification.toString());
        JsonMapper mapper = new JsonMapper();

        // An empty data map serializes to {} and leaves notificationData null, which sends control
        // to the else branch below.
        if (notification.toString().equals("{}") == true) {
            notificationData = null;
        } else {
            notificationData = mapper.fromJson(notification.toString(), NotificationJSON.class);
        }

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channelHelper = new NotificationChannelHelper(ExtaFreeApp.getAppContext());
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.getNotificationChannel("device.channel").canBypassDnd();
        }

        String channelID = null;
        // When notificationData is null, the getter call throws; the exception is caught and
        // printed, and channelID stays null. Example: an empty data map therefore falls back to
        // the default channel id from resources.
        try {
            channelID = notificationData.getEfc_notification_channel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channelID == null) {
            channelID = getString(R.string.default_notification_channel_id);
        }

        Notifications.Builder builder = new Notifications.Builder(this, channelID);

        if (notificationData != null) {

            String source = notificationData.getEfc_notification_source();
            String message = notificationData.getEfc_notification_message();
            String title = notificationData.getEfc_notification_title();
            Notifications.TextStyle s = new Notifications.TextStyle();
            s.bigText(message);
            s.setBigContentTitle(title);
            s.setSummaryText(source);

            builder
                    .setAutoCancel(true)
                    .setColor(ColorHelper.getColor(this, R.color.colorPrimary))
                    .setContentTitle(notificationData.getEfc_notification_title())
                    .setContentText(notificationData.getEfc_notification_message())
                    .setDefaults(-1)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setPriority(1)
                    .setAutoCancel(true)
                    .setStyle(s);

            // CLEAR_TOP stays only when no existing task is found; a task intent swapped in below
            // carries NEW_TASK alone.
            Intent intent = getPackageManager().getLaunchIntentForPackage("pl.pelvovik.extafreenew")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent = findExistingTaskIntent(intent);

            // Request code 0 with FLAG_UPDATE_CURRENT means each new notification refreshes the
            // same pending intent instead of creating a separate one.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pIntent);
        } else {
            // This branch expects the message to carry a notification payload; if getNotification
            // returns null, the calls below throw.
            builder.setAutoCancel(true)
                    .setColor(ColorHelper.getColor(this, R.color.colorPrimary))
                    .setContentTitle(remoteMessage.getNotification().c())
                    .setContentText(remoteMessage.getNotification().a())
                    .setDefaults(-1)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(1)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setAutoCancel(true);
        }

        // The id is the current time in milliseconds cast to int, which keeps its low 32 bits, so
        // messages normally get distinct ids and do not replace one another.
        notificationManager.notify((int) (new Date().getTime()), builder.build());

    }

    /**
     * Logs each token it receives under the NEW_TOKEN tag.
     */
    @Override
    public void r(String token) {
        Log.e("NEW_TOKEN", token);
    }

    /**
     * Replaces the given intent with the base intent of this app's existing task, if one is found.
     */
    @SuppressWarnings("deprecation")
    public final Intent findExistingTaskIntent(Intent intent) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to 1024 recent tasks and searches them in the order returned; the first task
        // from this package wins.
        List<ActivityManager.RecentTaskInfo> taskList = am.getRecentTasks(1024, 0);
        String packageName = this.getPackageName();

        if (!taskList.isEmpty()) {
            for (int i = 0; i < taskList.size(); i++) {
                ActivityManager.RecentTaskInfo recentTaskInfo = taskList.get(i);

                if (recentTaskInfo.baseIntent.getComponent().getPackageName().equals(packageName)) {
                    intent = recentTaskInfo.baseIntent;
                    // setFlags replaces every flag on the task's base intent with NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                }
            }

        }

        // The input comes back unchanged when no task from this package is listed.
        return intent;
    }


}
