/*
 * Forwards the screen's load and save requests for one connection id to CloudManager and routes
 * the replies back to the EditEfcFragment. Each callback checks that the fragment is still added
 * before touching it, because a reply can arrive after it is gone; errors are toasted even then.
 */
package unnamed;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.SelectedEfc;

/**
 * Presenter of the screen that renames a cloud controller or sets its connection password.
 */
public class EditEfcPresenter {

    public EditEfcFragment view;

    public EditEfcPresenter(EditEfcFragment view) {
        this.view = view;
    }

    /**
     * On success the screen shows the loaded parameters; on failure only a toast appears and the
     * screen is not told.
     */
    public void loadEfc(int connectionId) {
        CloudManager.getEFCCloudParameters(connectionId, new CloudManager.OnEFCCloudSettings() {
            @Override
            public void onSuccess(SelectedEfc efc) {
                if (view.isAdded()) {
                    view.showEfc(efc);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showCloudError(error);
            }
        });
    }

    public void saveName(int connectionId, String name) {
        CloudManager.editEFCName(connectionId, name, saved());
    }

    public void savePassword(int connectionId, String password) {
        CloudManager.editEFCPassword(connectionId, password, saved());
    }

    /**
     * Both saves share this listener: onSaved(true) on success, and onSaved(false) after the error
     * toast, so the screen hears the outcome of either save the same way.
     */
    public final OnSuccessResponseListener saved() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view.isAdded()) {
                    view.onSaved(true);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showCloudError(error);
                if (view.isAdded()) {
                    view.onSaved(false);
                }
            }
        };
    }
}
