/*
 * Loads the notification log for one phone id through NotificationManager and hands the result to
 * the list fragment. The fragment's refresh indicator is switched on before the request and off
 * when either callback arrives.
 */
package unnamed;

import java.util.List;

import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.json.NotificationLogObject;
import pl.pelvovik.extafreenew.fragments.config.notification.NotificationsListFragment;

/**
 * Presenter of the list of push notifications the controller sent to a phone.
 */
public class NotificationsListPresenter {

    public NotificationsListFragment view;

    public NotificationsListPresenter(NotificationsListFragment view) {
        this.view = view;
    }

    public void load(String phoneId) {
        view.setRefreshing(true);
        NotificationManager.getListNotificationLogs(phoneId, new NotificationManager.OnLogsListResponse() {
            @Override
            public void onSuccess(List<NotificationLogObject> logs) {
                // The fragment may have been detached while the request ran, so it is touched only
                // while isAdded is true.
                if (view.isAdded()) {
                    view.setRefreshing(false);
                    view.setNotifications(logs);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view.isAdded()) {
                    view.setRefreshing(false);
                    // On failure the list is set to null rather than left showing the earlier
                    // logs.
                    view.setNotifications(null);
                }
                // The error toast is shown even when the fragment is no longer added.
                ErrorToaster.showCloudError(error);
            }
        });
    }
}
