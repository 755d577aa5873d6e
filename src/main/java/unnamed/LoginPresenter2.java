/*
 * Drives a controller login screen. It reads per-controller credentials and defaults from shared
 * preferences, starts a local or remote connection, and finishes the login once an EventBus
 * connection event reports success. Registering in the constructor and unregistering in onDestroy
 * bound the handlers' lifetime; onDestroy also clears view, so most UI calls are guarded by a null
 * check. prepareLogin fills controllerId, host, port and resetOnConnect for the later steps:
 * loginLocal reuses host and port, savePassword keys on controllerId, and the connection handler
 * logs in, logs in after a delay, or resets the password.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.managers.users.UsersManager;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.user.EnhancedUser;

public class LoginPresenter2 extends BasePresenter implements NetworkSettingsView {
    public LoginView view;
    public String controllerId;
    public String host;
    public String port;
    /**
     * Copied from prepareLogin's showAdvanced; when true, a successful connection starts a
     * password reset.
     */
    public boolean resetOnConnect;
    /**
     * Set true only by a successful resetPassword while a view is attached; ChangePasswordEvent
     * reads it to choose between a fresh login and finishing directly.
     */
    public boolean passwordChanged = false;
    /**
     * When true, a ControllersChangedEvent carrying a name logs into that controller instead of
     * refreshing the remembered list.
     */
    public boolean autoLogin = false;
    /**
     * Sorted copy of the remembered-controller set, rebuilt by each loadRememberedUsers.
     */
    public ArrayList rememberedUsers;
    public final String logTag = " DialogListAdapter";
    public SharedPreferences prefs;

    public LoginPresenter2(LoginView view, Context context, Boolean autoLogin) {
        EventBus.getDefault().register(this);
        this.view = view;
        this.autoLogin = autoLogin;
        this.context = context;
        prefs = PreferencesHelper.getPreferences(context);
    }


    @Override
    public void onIpClick() {

    }

    @Override
    public void onDdnsListClick() {
    }

    @Override
    public void onRememberPasswordClick() {
    }

    @Override
    public void onDdnsClick() {
    }

    @Override
    public void onAdvancedClick() {
    }

    @Override
    public void onSearchingClick() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public Boolean isRememberPasswordChecked() {
        return null;
    }

    @Override
    public void onSaveClick(String first, String second, String third, String fourth, String fifth) {
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /**
     * Copies latitude, longitude and altitude into the shared location one at a time, skipping
     * nulls, so a missing coordinate keeps its previous value. Failures change nothing.
     */
    private void fetchTimeSettings() {
        ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse(){

            @Override
            public void onFailure(pl.nortara.command.Error error) {

            }

            @Override
            public void onSuccess(TimeSettings settings) {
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
        });
    }

    /**
     * On failure it stops the splash, clears passwordChanged and shows the cloud error. On
     * success, and only while a view is attached, it sets passwordChanged, stops the splash and
     * reports the reset.
     */
    public void resetPassword() {
        LoginManager.resetPassword(new OnSuccessResponseListener(){

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                passwordChanged = false;
                ErrorToaster.showCloudError(error);
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    passwordChanged = true;
                    view.setSplashBusy(false);
                    view.onPasswordReset();
                }
            }
        });
    }

    /**
     * Uses the host and port fields left by the last prepareLogin as login and password, with the
     * given address and port, in local mode 1.
     */
    public void loginLocal(String address, String port) {
        performLogin(host, this.port, address, port, 1, true);
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showDdnsConfig(String first, String second, String third, String fourth, int mode, boolean enabled) {
    }

    /**
     * The controller's "_shared_is_ddns" flag, true when absent, picks the key: false writes or
     * removes default_controller_local, true the remote key. Example: a controller saved with the
     * flag false and isDefault true becomes default_controller_local.
     */
    public void saveDefaultController(String id, Boolean isDefault) {
        boolean shared_not_ddns = prefs.getBoolean(id + "_shared_is_ddns", true);

        if (isDefault) {
            if (!shared_not_ddns) {
                prefs.edit().putString("default_controller_local", id).apply();
            } else {
                prefs.edit().putString("default_controller_remote", id).apply();
            }
        } else {
            if (!shared_not_ddns) {
                prefs.edit().remove("default_controller_local").apply();
            } else {
                prefs.edit().remove("default_controller_remote").apply();
            }
        }

        if (view != null) {
            view.onDefaultControllerChanged();
        }
    }

    /**
     * Passing true clears the port field and arms resetOnConnect, so a successful connection leads
     * to a password reset rather than a login. The splash is shown after prepareLogin returns.
     */
    public void selectController(String id) {
        prepareLogin(id, true);
        if (view != null) {
            view.setSplashBusy(true);
        }
    }

    /**
     * Remote availability is checked before local, so a controller offering both connects remotely
     * in mode 2. With neither, the user is prompted for a password using the stored MAC, or "xxxx"
     * when it is null or empty.
     */
    public void prepareLogin(String id, boolean showAdvanced) {

        resetOnConnect = showAdvanced;
        controllerId = id;

        ControllerConfig configuration = loadCredentials(id);

        // The login and password getters fill host and port, which performLogin records as
        // credentials. The address and port getters, held in username and password, become the
        // connection target.
        host = configuration.getLogin();
        port = configuration.getPassword();
        String username = configuration.getAddress();
        String password = configuration.getPort();

        // Clearing port makes performLogin record a null password. Trace: selectController("c1")
        // sets resetOnConnect, the current password is null, status 2 skips the credential login,
        // and resetPassword runs instead.
        if (showAdvanced) {
            port = null;
        }

        if (configuration.isRemoteAvailable()) {
            // Clearing delayedLogin makes the next successful connection log in at once rather
            // than through RetryTimer.
            delayedLogin = false;
            performLogin(host, port, username, password, 2, true);
            return;
        }
        if (configuration.isLocalAvailable()) {
            delayedLogin = false;
            performLogin(host, port, username, password, 1, true);
            return;
        }
        if (configuration.getMac() != null && !configuration.getMac().isEmpty()) {
            if (view != null) {
                view.showPasswordPrompt(configuration.getMac());
            }
        } else {
            if (view != null) {
                view.showPasswordPrompt("xxxx");
            }
        }
    }

    /**
     * Every key is the controller id plus a fixed suffix. Absent strings become "", is_ddns
     * defaults to true, use_ip to false, and the SSID set to an empty set.
     */
    public final ControllerConfig loadCredentials(String id) {
        String ddns = prefs.getString(id + "_shared_ddns", "");
        String login = prefs.getString(id + "_shared_login", "");
        String password = prefs.getString(id + "_shared_password", "");
        boolean isDdns = prefs.getBoolean(id + "_shared_is_ddns", true);
        String port = prefs.getString(id + "_shared_port_ddns", "");
        String macAddress = prefs.getString(id + "_shared_mac", "");
        boolean isDdnsIp = prefs.getBoolean(id + "_shared_use_ip", false);
        Set<String> selectedSsidsSet = prefs.getStringSet(id + "_ssids_local", new HashSet<String>());

        ControllerConfig configuration = new ControllerConfig(id, login, password,
                isDdns, ddns, macAddress, port, selectedSsidsSet, isDdnsIp);

        return configuration;
    }

    /**
     * True only when the stored login is exactly "root" and is_ddns was explicitly saved as false;
     * a controller with no stored flag counts as remote.
     */
    public boolean isLocalRootLogin(String id) {
        return prefs.getString(id + "_shared_login", "").equals("root")
                && !prefs.getBoolean(id + "_shared_is_ddns", true);
    }


    /**
     * Does nothing without a view. The preference set is copied into a list and sorted, so
     * {"b","a"} is shown as [a, b]; sorting is skipped for zero or one entry.
     */
    public void loadRememberedUsers() {
        if (view != null) {
            view.setSplashBusy(true);
            Set<String> remembered_Users = PreferencesHelper.getPreferences(context).getStringSet("shared_remembered_users", new HashSet<String>());
            rememberedUsers = new ArrayList<>(remembered_Users);
            if (rememberedUsers.size() > 1)
                Collections.sort(rememberedUsers);
            view.showRememberedUsers(rememberedUsers);
            view.setSplashBusy(false);
        }

    }

    /**
     * Chooses, on connection success, between logging in through RetryTimer and logging in
     * immediately. prepareLogin clears it before connecting.
     */
    public boolean delayedLogin = false;

    /**
     * Posts to the main looper because CountDownTimer needs a looper thread; the login then runs
     * about one second later from the timer's onFinish.
     */
    public final void loginDelayed(final String login, final String password) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            startRetryTimer(login, password);
        });
    }

    /**
     * Duration and interval are both 1000 ms, so onFinish, which logs in, fires once after about a
     * second.
     */
    public final void startRetryTimer(String login, String password) {
        RetryTimer t = new RetryTimer(this, 1000L, 1000L, login, password);
        t.start();
    }

    /**
     * Logs into the controller last chosen by prepareLogin. On success the user is stored and time
     * settings are fetched.
     */
    public void loginWithCredentials(String login, String pass) {
        final String username = login;
        final String password = pass;
        LoginManager.loginFromList(login, pass, controllerId, new LoginManager.OnLoginResponseListener() {
            @Override
            public void onSuccess(EnhancedUser user) {
                AppSettings2.getInstance().setUser(user);
                fetchTimeSettings();

                // A password containing "root" in any case, such as "Root123", sends the user to
                // change it and is not saved. Other passwords are saved, the network type is
                // recorded and login completes.
                if (password.toLowerCase().contains("root")) {
                    if(view != null) {
                        view.showChangeRootPassword();
                        view.setSplashBusy(false);
                    }
                } else  {
                    savePassword(username, password);
                    if (view != null) {
                        view.setSplashBusy(false);
                        updateNetworkType();
                        view.onLoginSuccess();
                    }
                }

            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showCloudError(error);
                // Only a rejected "root" login with INVALID_LOG_PASS offers a reset for the
                // current controller; other errors only show the cloud error.
                if (view != null && username.equals("root") && error.getCode() == ErrorCode.INVALID_LOG_PASS) {
                    view.showResetPassword(controllerId);
                }
            }

        });
    }

    /**
     * Announces the attempt with ConnectingEvent, then keeps login and password for the
     * connection-success handler. Mode 1 connects locally and any other value connects remotely.
     */
    public void performLogin(String login, String password, String address, String port, int mode, boolean userInitiated) {
        EventBus.getDefault().post(new ConnectingEvent());
        currentLogin = login;
        currentPassword = password;
        Log.i("remember", "onLoginClick loginmode " + mode);
        if (mode == 1) {
            connectLocal(address, port);
        } else {
            connectRemote(address, port);
        }
    }

    /**
     * Wi-Fi is stored as 1 and mobile as 2. With no active network, or with another type, the
     * stored value is left unchanged.
     */
    public final void updateNetworkType() {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                NetworkPreference.getInstance().setNetworkType(1);
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                NetworkPreference.getInstance().setNetworkType(2);
            }
        }
    }

    public void onEvent(NetworkAvailableEvent event) {
        if (view != null) {
            view.setNetworkAvailable(true);
        }
    }

    /**
     * Status 2 counts as connected: stored credentials, both non-empty and on a non-TLS
     * connection, trigger a login that is immediate or delayed per delayedLogin. resetOnConnect
     * independently starts a password reset. Status 3 only stops the splash.
     */
    @Override
    public void onEvent(ConnectionEvent event) {
        if (event.getStatus() == 2) {
            if (currentLogin != null && currentPassword != null && !currentLogin.isEmpty() && !currentPassword.isEmpty() && event.getConnectionType() != ConnectionType.TLS) {
                if (delayedLogin) {
                    loginDelayed(currentLogin, currentPassword);
                } else {
                    loginWithCredentials(currentLogin, currentPassword);
                }
            }
            if (resetOnConnect) {
                ToastHelper.showInfo(2132018424);
                resetPassword();
            }
        }

        if (event.getStatus() == 3) {
            Log.i("LoginPresenterImpl", "ConnectionStatusEvent.CONNECTION_FAILED!");
            view.setSplashBusy(false);
        }
    }

    /**
     * The preference set is copied before editing, since a set returned by getStringSet must not
     * be modified in place. The per-controller keys and the new remembered set are written in one
     * edit.
     */
    public void onEvent(RemoveControllerEvent event) {
        String remove_user = event.getControllerId();
        try {
            Set<String> remembered_Users = new HashSet<>(prefs.getStringSet("shared_remembered_users", new HashSet<String>()));
            ArrayList<String> all_remembered_Users = new ArrayList<>(remembered_Users);

            for (String user : all_remembered_Users) {
                if (remove_user.equals(user)) {
                    all_remembered_Users.remove(user);
                    break;
                }
            }

            remembered_Users.clear();

            Set<String> users = new HashSet<>(all_remembered_Users);

            prefs.edit().remove(remove_user + "_shared_ddns").
                    remove(remove_user + "_shared_port_ddns").
                    remove(remove_user + "_shared_login").
                    remove(remove_user + "_shared_password").
                    remove(remove_user + "_shared_mac").
                    remove(remove_user + "_shared_is_ddns").
                    remove(remove_user + "_shared_use_ip").
                    remove(remove_user + "_ssids_local").
                    putStringSet("shared_remembered_users", users).apply();

            String default_controller_local = prefs.getString("default_controller_local", null);
            String default_controller_remote = prefs.getString("default_controller_remote", null);

            // The else-if clears at most one default: when the id is the local default, a matching
            // remote default stays.
            if (remove_user.equals(default_controller_local)) {
                prefs.edit().remove("default_controller_local").apply();
            } else if (remove_user.equals(default_controller_remote)) {
                prefs.edit().remove("default_controller_remote").apply();
            }

            ToastHelper.showResult(2132018402);
        } catch (Exception e) {
            ToastHelper.showResult(2132017813);
            e.printStackTrace();
        }
        // The list is reloaded whether the removal succeeded or threw.
        loadRememberedUsers();
    }


    /**
     * With autoLogin on, an attached view and a named controller, that controller is prepared with
     * showAdvanced false so it logs in normally; otherwise the remembered list is refreshed.
     */
    public void onEvent(ControllersChangedEvent event) {
        if (autoLogin && view != null && event.name != null) {
            prepareLogin(event.name, false);
        } else {
            loadRememberedUsers();
        }
    }


    /**
     * After the server accepts the change, the new password is stored in app settings. If
     * passwordChanged was set by a successful reset, a full login runs with the new password;
     * otherwise the password is saved and login finishes at once.
     */
    public void onEvent(ChangePasswordEvent event) {
        UsersManager.changeUserPassword(event.getUser(), event.getNewPassword(), event.getOldPassword(), new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.handlePasswordChangeError(error, view);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(context, context.getString(2132018741), Toast.LENGTH_SHORT).show();
                AppSettings.getInstance().updateUserPassword(event.getUser().getName(), event.getNewPassword(), controllerId);

                if (passwordChanged) {
                    loginWithCredentials(event.getUser().getName(), event.getNewPassword());
                } else {
                    savePassword(event.getUser().getName(), event.getNewPassword());

                    if (view != null) {
                        view.setSplashBusy(false);
                        updateNetworkType();
                        view.onLoginSuccess();
                    }
                }
            }

        });
    }

    /**
     * Writes only the password, under the key for the current controllerId, so prepareLogin must
     * have set controllerId first.
     */
    public final void savePassword(String user, String password) {
        PreferencesHelper.getPreferences(context).edit().putString(controllerId + "_shared_password", password).apply();
    }

    /**
     * Ignored without a view. Otherwise it stops the splash, shows a toast when the event asks for
     * one, and hands the event to the view.
     */
    public void onEvent(AuthResultEvent event) {
        if (view != null) {
            view.setSplashBusy(false);
            if (event.shouldShowToast()) {
                Toast.makeText(context, context.getString(2132018324), Toast.LENGTH_SHORT).show();
            }

            view.showAuthResult(event);
        }
    }
}
