/*
 * Runs one controller version check when the grid is ready and writes the result into two boolean
 * shared preferences that drive the update badges. The view reference is held only until
 * onDestroy, and the version callback never reads it.
 */
package unnamed;

import android.content.SharedPreferences;

import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.model.settings.VersionObject;
import pl.pelvovik.extafreenew.ExtaFreeApp;

/**
 * Presenter of the grid home screen. It refreshes the two update flags its badges show (as the
 * updates screen stores them) from the controller's version check.
 */
public class DesktopGridPresenterImpl implements DesktopGridPresenter {

    public ResultSource view;

    public DesktopGridPresenterImpl(ResultSource view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {
        ControllerManager.checkControllerVersion(false, new ControllerManager.OnVersionResponse() {
            @Override
            public void onSuccess(VersionObject version) {
                SharedPreferences.Editor editor = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).edit();
                // The state is checked for null before the comparison, so an absent state stores
                // false and only state 1 stores true.
                editor.putBoolean("show_icon_efc_update", version.getUpdateState() != null && version.getUpdateState() == 1);
                // With no device list, the stored device flag keeps its previous value.
                if (version.getDevices_to_update() != null) {
                    editor.putBoolean("show_icon_device_update", version.getDevices_to_update().length > 0);
                }
                editor.apply();
            }

            // A failed check leaves both stored flags as they were.
            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
