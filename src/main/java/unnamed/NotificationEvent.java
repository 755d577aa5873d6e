/*
 * Immutable event holding one UpdateNotification; the public field and getNotification expose the
 * same reference.
 */
package unnamed;

import pl.nortara.model.notifications.UpdateNotification;

/** Carries a firmware update notification. */
public class NotificationEvent {

    public final UpdateNotification notification;

    public NotificationEvent(UpdateNotification notification) {
        this.notification = notification;
    }

    public UpdateNotification getNotification() {
        return notification;
    }
}
