package unnamed;

/**
 * Launch screen as its presenter sees it. The presenter's outcomes (second group) lead to the
 * screen's own steps (first group).
 */
public interface LoginSplashView extends SplashBusyCallback {

    /** A cloud session is open: the controller is chosen next. */
    void onLoginSuccess();

    void showProgress(boolean visible);

    /** A login attempt failed: retry without auto login, or open the login screen. */
    void autoLogin();

    void openOnBoarding(String bundle, String defaultDomain);

    /** Searches the local network for the controller with this MAC (or "xxxx" for any). */
    void startConnection(String mac);

    void navigateToDesktop();

    void goToLoginAfterDelay();

    void startGlobalTimer();

    default void showServerConfig(String url, String token) {
        openOnBoarding(url, token);
    }

    default void onLoginFailed() {
        autoLogin();
    }

    default void onCloudLoginSuccess() {
        onLoginSuccess();
    }

    default void findLocalController(String mac) {
        startConnection(mac);
    }

    default void showProgress() {
        showProgress(true);
    }

    default void showLoginForm() {
        goToLoginAfterDelay();
    }

    @Override
    default void setSplashBusy(boolean busy) {
        showProgress(busy);
    }
}
