/*
 * Receives the outcome of a receiver update started from UpdateNotificationDialog and reports it
 * by changing the notification's actual state and posting a NotificationEvent.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.notifications.UpdateNotification;

public class UpdateListener implements ReceiverManager.OnUpdateReceiverListener {

    public final UpdateNotificationDialog dialog;
    public final UpdateNotification notification;

    public UpdateListener(UpdateNotificationDialog dialog, UpdateNotification notification) {
        this.dialog = dialog;
        this.notification = notification;
    }

    @Override
    public void onFailure(Error error) {
        // A demo-unavailable error closes the dialog through onDestroy instead of reporting
        // failure; any other error posts FAILURE, which the registered dialog shows with a retry
        // button.
        if (error.getCode().equals(ErrorCode.DEMO_UNAVAILABLE)) {
            dialog.onDestroy();
        } else {
            notification.setActualState(UpdateNotification.ActualState.FAILURE);
            EventBus.getDefault().post(new NotificationEvent(notification));
        }
    }

    @Override
    public void onSuccess() {
        notification.setActualState(UpdateNotification.ActualState.SUCCESS);
        EventBus.getDefault().post(new NotificationEvent(notification));
    }
}
