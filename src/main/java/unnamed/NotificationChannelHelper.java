package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import pl.pelvovik.extafreenew.R;

/**
 * Creates the app's notification channels (API 26+): the default one and one per push category
 * the phone can subscribe to (devices, logic, scenes, time functions, system). Creating an
 * existing channel again changes nothing.
 */
public class NotificationChannelHelper {

    public NotificationChannelHelper(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        create(manager, context.getString(R.string.default_notification_channel_id), context.getString(R.string.notification_channel_default));
        create(manager, "device.channel", context.getString(R.string.notification_channel_device));
        create(manager, "logic.channel", context.getString(R.string.notification_channel_logic));
        create(manager, "scene.channel", context.getString(R.string.notification_channel_scene));
        create(manager, "time_function.channel", context.getString(R.string.notification_channel_time_function));
        create(manager, "system.channel", context.getString(R.string.notification_channel_system));
    }

    private void create(NotificationManager manager, String id, String name) {
        manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH));
    }
}
