package unnamed;

import java.util.List;

import pl.nortara.managers.cloud.json.ObjectEFC;

/**
 * The list of controllers of the cloud account, driven by CloudListPresenter.
 */
public interface CloudListView extends SplashBusyCallback {

    void showControllers(List<ObjectEFC> controllers, boolean showBusy);

    void onConnectionInvalid();

    void onLoggedIn();

    void setConnectionError(boolean error);
}
