/*
 * Checks that the messaging service turns one incoming message intent into exactly one posted
 * notification. Data messages use the efc_notification_* extras for the channel, title and text,
 * while gcm.n.* messages land on the default channel with their own title.
 */
package pl.pelvovik.extafreenew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 59: a push message becomes a system notification. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Creates the service with the message as its start intent and runs a single start command
     * (flags 0, start id 1). It then returns every notification the NotificationManager shadow has
     * recorded for the app.
     */
    private List<Notification> deliver(Intent message) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf(AppTestSupport.app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dataMessageIsShownOnItsChannel() {
        List<Notification> shown = deliver(new Intent(AppTestSupport.app(), MyFirebaseMessagingService.class)
                .putExtra("efc_notification_title", "Flood").putExtra("efc_notification_message", "Water in the kitchen")
                .putExtra("efc_notification_source", "Home").putExtra("efc_notification_channel", "device.channel")
                .putExtra("from", "sender"));
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("device.channel", n.getChannelId());
        assertEquals("Flood", shadowOf(n).getContentTitle().toString());
        assertEquals("Water in the kitchen", shadowOf(n).getContentText().toString());
        // The notification's tap intent must be created by the app's own package.
        assertEquals(AppTestSupport.app().getPackageName(), n.contentIntent.getCreatorPackage());
    }

    @Test
    public void plainNotificationMessageUsesItsTitleOnTheDefaultChannel() {
        // This message carries no channel extra, so the notification is expected on
        // default_notification_channel_id.
        List<Notification> shown = deliver(new Intent(AppTestSupport.app(), MyFirebaseMessagingService.class)
                .putExtra("gcm.n.title", "Update").putExtra("gcm.n.body", "New firmware"));
        assertEquals(1, shown.size());
        assertEquals(AppTestSupport.app().getString(R.string.default_notification_channel_id), shown.get(0).getChannelId());
        assertEquals("Update", shadowOf(shown.get(0)).getContentTitle().toString());
    }
}
