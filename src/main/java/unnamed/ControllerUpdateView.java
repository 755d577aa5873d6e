package unnamed;

import pl.nortara.model.settings.VersionObject;

/**
 * Controller update screen. The defaults route ControllerUpdatePresenter's callbacks to the
 * screen's methods.
 */
public interface ControllerUpdateView {

    void showVersion(VersionObject versionObject);

    void setRefreshing(boolean refreshing);

    /** The controller restarts into the update, so the connection ends. */
    void onLogout();

    void onUpdateDone();

    void onUpdateResult(Boolean ok);

    default void setLoading(boolean loading) {
        setRefreshing(loading);
    }

    default void onControllerUpdated() {
        onLogout();
    }

    default void onControllerUpdateFailed() {
        onUpdateResult(false);
    }

    default void onSoftVersionChanged(boolean beta) {
        onUpdateDone();
    }
}
