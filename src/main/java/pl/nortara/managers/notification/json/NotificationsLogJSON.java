/*
 * Wraps a log entry list; the getter returns that list itself, null if unset.
 */
package pl.nortara.managers.notification.json;

import java.util.List;

public class NotificationsLogJSON {
    List<NotificationLogObject> log;
    public List<NotificationLogObject> getNotificationLogObjects() {
        return log;
    }
}
