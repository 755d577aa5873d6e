package unnamed;

import pl.nortara.managers.notification.NotificationListAction;

/**
 * One default push action offered for an object (a NotificationListAction).
 */
public class NotificationAction extends NotificationListAction {

    public NotificationAction(Integer actionKey, String message) {
        super(actionKey, message);
    }
}
