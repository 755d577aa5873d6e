package unnamed;

import java.util.ArrayList;

/**
 * Controller login screens: the manual login form (LoginFragment, with LoginPresenterImpl) and the
 * saved-controller list (through EfcsListView, with LoginPresenter2). Each screen overrides the
 * callbacks of its own presenter; the rest stay empty.
 */
public interface LoginView extends SplashBusyCallback {

    // Manual login form (LoginPresenterImpl)

    default void showIpMode(String ip, String port, String ssid) {
    }

    default void showDdnsMode(String address, String port) {
    }

    default void showDdnsListMode(String address, String port) {
    }

    default void setLoading(boolean loading) {
    }

    default void scheduleStopLoading() {
    }

    default void setMulticastSearching(boolean searching) {
    }

    default void setRememberPasswordChecked(boolean checked) {
    }

    default void updateAdvancedView() {
    }

    default void showRestorePassword() {
    }

    default void showEditUserPassDialog() {
    }

    default void showUserPassHelp() {
    }

    // Both presenters

    default void onLoginSuccess() {
    }

    @Override
    default void setSplashBusy(boolean busy) {
        setLoading(busy);
    }

    // Saved-controller list (LoginPresenter2)

    default void showRememberedUsers(ArrayList users) {
    }

    default void onDefaultControllerChanged() {
    }

    /** No address is saved: the controller with this MAC ("xxxx" for any) is searched for. */
    default void showPasswordPrompt(String mac) {
    }

    default void showChangeRootPassword() {
    }

    default void showResetPassword(String controllerId) {
    }

    default void onPasswordReset() {
    }

    default void setNetworkAvailable(boolean available) {
    }

    default void showAuthResult(AuthResultEvent event) {
    }
}
