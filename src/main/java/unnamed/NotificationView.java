package unnamed;

import pl.nortara.managers.notification.json.NotificationServiceObject;

/**
 * Screens of the controller's cloud and push service (NotificationFragment2, NotificationFragment).
 * The two screens name the presenter's callbacks differently: each callback goes to the first
 * name of its pair and on to the second unless the screen takes it there.
 */
public interface NotificationView extends CloudSwitchHandler {

    default void showService(NotificationServiceObject service) {
        updateViews(service);
    }

    default void updateViews(NotificationServiceObject service) {
    }

    default void setLoading(boolean loading) {
        setRefreshing(loading);
    }

    default void setRefreshing(boolean refreshing) {
    }

    default void onNameChanged(String name) {
        onEfcNameChanged(name);
    }

    default void onEfcNameChanged(String name) {
    }

    default void setRestoreBackups(Boolean restoreBackups) {
        onSwitchChanged(restoreBackups);
    }

    default void onSwitchChanged(Boolean state) {
    }

    /** The user confirmed switching the push service on or off. */
    @Override
    default void onSwitchConfirmed(boolean enabled) {
    }
}
