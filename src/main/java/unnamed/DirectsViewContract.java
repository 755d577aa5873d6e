package unnamed;

import pl.nortara.managers.directs.json.DirectFullConfig;

/**
 * Direct link configuration screen. The defaults route DirectsConfigPresenter's callbacks to the
 * screen's methods.
 */
public interface DirectsViewContract {

    void setLoading(boolean loading);

    void onConfigLoaded(DirectFullConfig config);

    /** Called with the configuration that was sent; the screen closes. */
    void onConfigSaveFailed(DirectFullConfig config);

    default void setRefreshing(boolean refreshing) {
        setLoading(refreshing);
    }

    default void showConfig(DirectFullConfig config) {
        onConfigLoaded(config);
    }

    default void showSavedConfig(DirectFullConfig config) {
        onConfigSaveFailed(config);
    }
}
