package unnamed;

import java.util.ArrayList;

/**
 * The list of saved controllers (LocalEfcsListFragment), driven by LoginPresenter2: the login
 * callbacks of LoginView are routed to the list's own actions.
 */
public interface EfcsListView extends LoginView {

    void onEfcsLoaded(ArrayList list);

    void setRefreshing(boolean refreshing);

    void refreshAdapter();

    void onDataChanged(boolean updated);

    void showDeleteDialog(int position);

    void onPasswordRestore(String efc);

    void onItemSelected(ControllerEntry controller);

    void connect(String efc);

    /** Looks for the controller with this code on the local network, then logs in to it. */
    void startConnection(String targetEfc);

    void showPasswordDialogs();

    void showCreateUserDialog();

    void openNextScreen();

    @Override
    default void setSplashBusy(boolean busy) {
        setRefreshing(busy);
    }

    @Override
    default void showRememberedUsers(ArrayList users) {
        onEfcsLoaded(users);
    }

    @Override
    default void onDefaultControllerChanged() {
        refreshAdapter();
    }

    @Override
    default void showPasswordPrompt(String mac) {
        startConnection(mac);
    }

    @Override
    default void showChangeRootPassword() {
        showPasswordDialogs();
    }

    @Override
    default void showResetPassword(String controllerId) {
        showCreateUserDialog();
    }

    /** The root password was reset: a new one is asked for. */
    @Override
    default void onPasswordReset() {
        showCreateUserDialog();
    }

    @Override
    default void onLoginSuccess() {
        openNextScreen();
    }
}
