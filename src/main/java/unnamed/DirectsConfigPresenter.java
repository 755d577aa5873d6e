/*
 * A presenter that downloads and saves a direct config through DirectsManager and shows a refresh
 * indicator while each request runs. Each request turns refreshing on, and both of its callbacks
 * turn it off again. On success the config goes to the view. On failure an error toast is shown
 * first.
 */
package unnamed;

import pl.nortara.command.Error;
import pl.nortara.managers.directs.DirectsManager;
import pl.nortara.managers.directs.json.DirectFullConfig;
import pl.nortara.managers.directs.json.DirectsLogObject;

public class DirectsConfigPresenter implements BaseView {
    public DirectsViewContract view;

    public DirectsConfigPresenter(DirectsViewContract view) {
        this.view = view;
    }

    public void downloadConfig(final DirectsLogObject logObject) {
        // Unlike the callbacks, this line does not check for null, so the view must be set when a
        // request starts.
        view.setRefreshing(true);
        DirectsManager.downloadFullConfig(logObject, new DirectsManager.OnDownloadConfigResponse() {
            @Override
            public void onSuccess(DirectFullConfig config) {
                // Checks for null in case the public view field was cleared before the response
                // arrived.
                if (view != null) {
                    view.setRefreshing(false);
                    view.showConfig(config);
                }
            }

            @Override
            public void onFailure(Error error) {
                // The toast appears even when no view is attached.
                ErrorToaster.showErrorMessage(error);
                if (view != null) view.setRefreshing(false);
            }
        });
    }

    public void saveConfig(final DirectFullConfig config) {
        view.setRefreshing(true);

        DirectsManager.saveFullConfig(config, new DirectsManager.OnDownloadConfigResponse() {
            @Override
            public void onSuccess(DirectFullConfig result) {
                if (view != null) {
                    view.setRefreshing(false);
                    // Shows the config that was passed in, not the result that the callback
                    // received.
                    view.showSavedConfig(config);
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
