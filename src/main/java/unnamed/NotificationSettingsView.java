/*
 * View contract for a notification settings screen: show an empty state, a settings list, progress
 * within a range, or an error.
 */
package unnamed;

import pl.nortara.managers.notification.NotificationObjectPushSettingsList;

public interface NotificationSettingsView extends SplashBusyCallback, BaseView {

    void showEmpty();

    void showSettings(NotificationObjectPushSettingsList objectPushSettingsList);

    void showProgress(String msg, int startValue, int minValue, int maxValue);

    void showError();

}
