/*
 * Drives the manual login form from the shared preferences: loadPreferences restores the
 * checkboxes and picks IP or DDNS mode, and the click handlers toggle and store those choices.
 * login keeps the credentials and starts the connection. The login itself runs from onEvent once a
 * ConnectionEvent reports status 2, and on success the user, the saved credentials and the
 * controller location are set. The constructor registers with EventBus, and onDestroy unregisters
 * and drops the view, which is why every asynchronous callback checks the view for null.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.user.EnhancedUser;

/**
 * Presenter of the manual login form: IP, DDNS or a saved DDNS entry. It keeps the form choices in
 * the preferences, connects to the given address and logs in once the connection is up.
 */
public class LoginPresenterImpl extends BasePresenter implements NetworkSettingsView {

    public LoginView view;
    public SharedPreferences prefs;
    /**
     * Form mode: 1 is IP, 2 is DDNS and 3 is the saved DDNS list, set by the three click handlers.
     */
    public int loginMode = 1;
    public boolean rememberPassword;
    public boolean multicastSearching = true;
    public boolean rememberConnection = true;

    public LoginPresenterImpl(Context context, LoginView view) {
        this.context = context;
        this.view = view;
        prefs = PreferencesHelper.getPreferences(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadPreferences() {
        rememberPassword = prefs.getBoolean("shared_remember_password", false);
        multicastSearching = prefs.getBoolean("shared_searching_multicast", true);
        view.setRememberPasswordChecked(rememberPassword);
        view.setMulticastSearching(multicastSearching);
        // Only a stored value of 2 opens DDNS mode; a missing value defaults to 1, so any other
        // value opens IP mode.
        if (prefs.getInt("shared_remembered_data_type", 1) == 2) {
            onDdnsClick();
        } else {
            onIpClick();
        }
    }

    @Override
    public void onIpClick() {
        loginMode = 1;
        // All double-quote characters are removed from the stored SSID, so a value saved with
        // surrounding quotes, such as "Lab", is shown as Lab.
        view.showIpMode(prefs.getString("shared_ip", ""), prefs.getString("shared_port_ip", ""),
                prefs.getString("shared_ssid", "").replace("\"", ""));
    }

    @Override
    public void onDdnsClick() {
        loginMode = 2;
        view.showDdnsMode(prefs.getString("shared_ddns", ""), prefs.getString("shared_port_ddns", ""));
    }

    @Override
    public void onDdnsListClick() {
        loginMode = 3;
        view.showDdnsListMode(prefs.getString("shared_ddns", ""), prefs.getString("shared_port_ddns", ""));
    }

    @Override
    public void onAdvancedClick() {
        view.updateAdvancedView();
    }

    @Override
    public void onRememberPasswordClick() {
        // Each toggle is written to the preferences at once, so the choice is in place for the
        // next loadPreferences.
        rememberPassword = !rememberPassword;
        prefs.edit().putBoolean("shared_remember_password", rememberPassword).apply();
        view.setRememberPasswordChecked(rememberPassword);
    }

    @Override
    public Boolean isRememberPasswordChecked() {
        return rememberPassword;
    }

    @Override
    public void onSearchingClick() {
        multicastSearching = !multicastSearching;
        prefs.edit().putBoolean("shared_searching_multicast", multicastSearching).apply();
        view.setMulticastSearching(multicastSearching);
    }

    /**
     * Saves the DDNS entry under the given name in the remembered controllers, as the controller
     * list reads them.
     */
    @Override
    public void onSaveClick(String login, String password, String address, String port, String name) {
        // An empty name or address saves nothing.
        if (name.isEmpty() || address.isEmpty()) {
            return;
        }
        // The set returned by getStringSet must not be changed in place, so a copy gets the new
        // name and is written back. Saving an existing name again overwrites its keys; for
        // example, the name Home writes Home_shared_login.
        Set<String> users = new HashSet<>(prefs.getStringSet("shared_remembered_users", new HashSet<String>()));
        users.add(name);
        prefs.edit().putString(name + "_shared_login", login)
                .putString(name + "_shared_password", password)
                .putString(name + "_shared_ddns", address)
                .putString(name + "_shared_port_ddns", port)
                .putBoolean(name + "_shared_is_ddns", true)
                .putStringSet("shared_remembered_users", users).apply();
    }

    /** Deletes the remembered controller of the given name. */
    @Override
    public void showError(String name) {
        Set<String> users = new HashSet<>(prefs.getStringSet("shared_remembered_users", new HashSet<String>()));
        users.remove(name);
        // The five prefixed keys and the updated set go in one apply; an unknown name leaves the
        // set as it was.
        prefs.edit().remove(name + "_shared_login").remove(name + "_shared_password")
                .remove(name + "_shared_ddns").remove(name + "_shared_port_ddns").remove(name + "_shared_is_ddns")
                .putStringSet("shared_remembered_users", users).apply();
    }

    /** Asks the connected controller to reset the password, then offers to set a new one. */
    @Override
    public void showProgress() {
        view.setLoading(true);
        // Loading stays on until the reply arrives; on failure the error toast is shown even after
        // the view is gone.
        LoginManager.resetPassword(new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setLoading(false);
                    view.showEditUserPassDialog();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setLoading(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    @Override
    public void showDdnsConfig(String user, String password, String port, String hostname, int tcpPort, boolean active) {
        // Only hostname and tcpPort are used; a tcpPort of 8080 fills the port field with "8080".
        view.showDdnsMode(hostname, String.valueOf(tcpPort));
    }

    @Override
    public void login(String login, String password, String address, String port, int mode, boolean remember) {
        // Credentials are kept before connecting because the login runs later, from onEvent.
        currentLogin = login;
        currentPassword = password;
        rememberConnection = remember;
        EventBus.getDefault().post(new ConnectingEvent());
        // Mode 1 connects locally; modes 2 and 3 both connect remotely.
        if (mode == 1) {
            connectLocal(address, port);
        } else {
            connectRemote(address, port);
        }
    }

    @Override
    public void onEvent(ConnectionEvent event) {
        if (view == null) {
            return;
        }
        // Status 2 with a pending login starts the login; status 3 only ends loading; any other
        // status does nothing.
        if (event.getStatus() == 2 && currentLogin != null) {
            loginWithCredentials(currentLogin, currentPassword);
        } else if (event.getStatus() == 3) {
            view.setLoading(false);
        }
    }

    public void loginWithCredentials(final String login, final String password) {
        // Clearing the pending login first means a second status-2 event does not start the login
        // again.
        currentLogin = null;
        LoginManager.login(login, password, new LoginManager.OnLoginResponseListener() {
            @Override
            public void onSuccess(EnhancedUser user) {
                AppSettings2.getInstance().setUser(user);
                // Credentials are stored only when remember password is on; the time settings are
                // fetched even when the view is gone.
                if (rememberPassword) {
                    prefs.edit().putString("shared_login", login).putString("shared_password", password).apply();
                }
                fetchTimeSettings();
                if (view != null) {
                    view.setLoading(false);
                    // A factory "root" password must be changed before the app is used.
                    if (password.toLowerCase().contains("root")) {
                        // The check ignores case and matches anywhere in the password, so MyRoot1
                        // also shows the help instead of finishing the login.
                        view.showUserPassHelp();
                    } else {
                        view.onLoginSuccess();
                    }
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setLoading(false);
                    // Only a wrong login or password offers a password restore; the error toast
                    // follows for every failure.
                    if (error.getCode() == ErrorCode.INVALID_LOG_PASS) {
                        view.showRestorePassword();
                    }
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    /** The controller's location feeds the sunrise and sunset times of the timers. */
    public final void fetchTimeSettings() {
        ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse() {
            @Override
            public void onSuccess(TimeSettings settings) {
                // Each coordinate is copied only when present, so a missing one keeps the value
                // already set.
                if (settings.getLatitude() != null) {
                    AppSettings2.getInstance().getLocation().setLatitude(settings.getLatitude());
                }
                if (settings.getLongitude() != null) {
                    AppSettings2.getInstance().getLocation().setLongitude(settings.getLongitude());
                }
                if (settings.getAltitude() != null) {
                    AppSettings2.getInstance().getLocation().setAltitude(settings.getAltitude());
                }
            }

            // A failed fetch leaves the stored location unchanged.
            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }
        });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // After this, callbacks still in flight see a null view and skip their screen updates.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
