/*
 * Connects a notification settings view to NotificationManager: each request first marks the view
 * busy, and replies reach the view only through posts to the main looper. onDestroy clears the
 * view reference, and every posted step checks it, so replies arriving later leave the view alone.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Handler;
import android.os.Looper;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.NotificationObjectPushSettingsList;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;

/**
 * Loads and saves the push settings of one object for this phone. An object with no settings yet
 * starts from the default actions; an unknown phone sends the user to the phone setup. A save
 * closes the screen.
 */
public class CloudController {
    public NotificationSettingsView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CloudController(NotificationSettingsView view) {
        this.view = view;
    }

    public void loadSettings(EfObject object, String phoneId) {
        // The object's function type and, for a device, its model value identify the settings
        // kind; any other object sends type 0.
        int source = object.getFuncType().getValue();
        int type = object instanceof Device ? ((Device) object).getModel().getValue() : 0;
        view.setSplashBusy(true);
        NotificationManager.getDeviceConfigList(phoneId, source, object.getId(), type, new NotificationManager.OnDeviceResponseList() {
            @Override
            public void onSuccess(NotificationObjectPushSettingsList settings) {
                // Switches to the main looper before touching the view; the null check skips the
                // update once onDestroy has cleared it.
                main.post(() -> {
                    if (view != null) {
                        view.setSplashBusy(false);
                        view.showSettings(settings);
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                main.post(() -> {
                    if (view == null) {
                        return;
                    }
                    view.setSplashBusy(false);
                    // Passes on the same four identifiers used for the request.
                    if (error.getCode() == ErrorCode.NO_SUCH_DATA) {
                        view.showProgress(phoneId, source, object.getId(), type);
                    } else if (error.getCode() == ErrorCode.UNDEFINED_PHONE_ID) {
                        view.showError();
                    } else {
                        ErrorToaster.showErrorMessage(error);
                    }
                });
            }
        });
    }

    public void saveSettings(NotificationObjectPushSettingsList settings) {
        // Unlike the posted steps, this touches the view unchecked, so it must be called before
        // onDestroy.
        view.setSplashBusy(true);
        NotificationManager.saveDeviceConfigList(settings, new NotificationManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                main.post(() -> {
                    if (view != null) {
                        view.setSplashBusy(false);
                        // FinishEvent goes out only while the view is still set; after onDestroy a
                        // successful save posts nothing.
                        EventBus.getDefault().post(new FinishEvent());
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                main.post(() -> {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                });
                // The toast is shown from the callback directly, outside the post, so it appears
                // even after onDestroy.
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    public void onDestroy() {
        view = null;
    }
}
