/*
 * Drives the splash-screen login. It loads saved cloud and controller settings, chooses between
 * cloud login and local or remote controller login, and reports the outcome to the view.
 * checkLoginState is the decision point, reached from checkServerConfig and from every
 * NetworkStateEvent. It sets loginMode (1 local, 2 remote, 4 cloud), which later steps read.
 * Controller connections go through loginByMode, and the ConnectionEvent that follows on EventBus
 * decides whether to log in with credentials, log in to the cloud, fail, or start the global
 * timer. The EventBus registration made in the constructor is undone in onDestroy, which also
 * clears view so that late callbacks skip it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.user.EnhancedUser;

public class LoginSplashPresenterImpl extends BasePresenter implements LoginSplashPresenter {
    /**
     * Set from outside through setBusy. While it is set, checkLoginState switches to the other
     * controller path instead of starting fresh.
     */
    public boolean busy = false;
    public boolean autoLogin = true;
    public LoginSplashView view;
    public String email;
    public String cloudPassword;
    /**
     * Set by startLogin. When true, a status 2 event delays the credential login by one second.
     * tryLocalLogin and tryRemoteLogin clear it.
     */
    public boolean retrying = false;
    /**
     * 0 means nothing chosen, 1 local controller, 2 remote controller, 4 cloud. Only modes 1 and 2
     * pick a controller name in loginWithCredentials.
     */
    public int loginMode;
    public ControllerConfig localController;
    public ControllerConfig remoteController;
    public boolean hasDefaultController = true;

    public LoginSplashPresenterImpl(Context activity, LoginSplashView view) {
        context = activity;
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the SSID as WifiManager reports it, quotes included, because isSsidAllowed adds
     * quotes before comparing. No network, no connection, an empty SSID or "<unknown ssid>" all
     * give null.
     */
    public static String getCurrentSsid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo == null)
            return null;
        if (networkInfo.isConnected()) {
            final WifiManager wifiManager =
                    (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                String ssid = connectionInfo.getSSID();
                if ("<unknown ssid>".equals(ssid))
                    return null;
                else
                    return ssid;
            }
        }
        return null;
    }

    /**
     * Schedules loginWithCredentials to run about one second later.
     */
    private void startLoginTimer(String r, String pass) {
        new LoginDelayTimer(this, 1000, 1000, r, pass).start();
    }

    private void postLoginTimer(String r, String pass) {
        // CountDownTimer delivers its callbacks through a Handler on the thread that creates it,
        // so it is created on the main looper here. This lets the event thread start it without a
        // looper of its own.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> LoginSplashPresenterImpl.this.startLoginTimer(r, pass));
    }

    private void setNetworkPreference() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Wi-Fi sets mode 1 and mobile sets mode 2. Any other network type, or no connection,
            // leaves the stored mode as it was.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                NetworkPreference.getInstance().setMode(1);
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                NetworkPreference.getInstance().setMode(2);
        }
    }

    private void fetchTimeSettings() {
        ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {

            }

            @Override
            public void onSuccess(TimeSettings settings) {
                // Only non-null values are copied, so a partial reply keeps the earlier location
                // parts. A failure changes nothing.
                if (settings.getLatitude() != null)
                    AppSettings.getInstance().getLocation().setLatitude(settings.getLatitude());
                if (settings.getLongitude() != null)
                    AppSettings.getInstance().getLocation().setLongitude(settings.getLongitude());
                if (settings.getAltitude() != null)
                    AppSettings.getInstance().getLocation().setAltitude(settings.getAltitude());
            }
        });
    }

    @Override
    public void loadPreferences() {
        SharedPreferences preferences = PreferencesHelper.getPreferences(context);

        email = preferences.getString("shared_email", "");
        cloudPassword = preferences.getString("shared_cloud_password", "");

        // The saved int is turned into a string and compared with "-1", so only a missing or -1
        // value clears hasDefaultController.
        String controllerUid = preferences.getInt("default_controller_cloud", -1) + "";
        hasDefaultController = !controllerUid.equals("-1");
        loginMode = 0;
        String defaultLocal = preferences.getString("default_controller_local", null);
        String defaultRemote = preferences.getString("default_controller_remote", null);
        // Keys are built from the controller name, so the name home reads home_shared_login. A
        // local controller loads only if its saved DDNS flag is false, and a remote one only if it
        // is true. A missing flag counts as true, which blocks the local one.
        if (defaultLocal != null && defaultLocal.length() > 0 &&
                !preferences.getBoolean(defaultLocal + "_shared_is_ddns", true))
            localController = new ControllerConfig(defaultLocal,
                    preferences.getString(defaultLocal + "_shared_login", ""),
                    preferences.getString(defaultLocal + "_shared_password", ""),
                    preferences.getBoolean(defaultLocal + "_shared_is_ddns", true),
                    preferences.getString(defaultLocal + "_shared_ddns", ""),
                    preferences.getString(defaultLocal + "_shared_mac", ""),
                    preferences.getString(defaultLocal + "_shared_port_ddns", ""),
                    preferences.getStringSet(defaultLocal + "_ssids_local", new HashSet<>()),
                    preferences.getBoolean(defaultLocal + "_shared_use_ip", false));
        if (defaultRemote != null && defaultRemote.length() > 0 &&
                preferences.getBoolean(defaultRemote + "_shared_is_ddns", true))
            remoteController = new ControllerConfig(defaultRemote,
                    preferences.getString(defaultRemote + "_shared_login", ""),
                    preferences.getString(defaultRemote + "_shared_password", ""),
                    preferences.getBoolean(defaultRemote + "_shared_is_ddns", true),
                    preferences.getString(defaultRemote + "_shared_ddns", ""),
                    preferences.getString(defaultRemote + "_shared_mac", ""),
                    preferences.getString(defaultRemote + "_shared_port_ddns", ""),
                    preferences.getStringSet(defaultRemote + "_ssids_local", new HashSet<>()),
                    preferences.getBoolean(defaultRemote + "_shared_use_ip", false));
        // The saved mode replaces the 0 set above and is 0 when nothing was saved.
        loginMode = preferences.getInt("shared_remembered_data_type", 0);
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public void checkServerConfig(Context context) {
        String result = context.getSharedPreferences("serverConfig", Context.MODE_PRIVATE)
                .getString("server_factory_data", context.getString(R.string.server_factory_data));
        String cloudAddress = new ServerConfigReader()
                .readAddress(result);
        String token = new ServerConfigReader()
                .readToken(result);
        String url = new UrlResolver()
                .resolve(cloudAddress);
        // With no view, nothing happens. A resolved URL shows the server config and stops.
        // Otherwise an onboarding marker is saved and the login decision runs.
        if (view != null) {
            if (url != null) {
                view.showServerConfig(url, token);
                return;
            } else
                PreferencesHelper.getPreferences(context).edit().putString("onboarding_show_at_version", "3.3.53").apply();
            checkLoginState();
        }
    }

    @Override
    public void startLogin(String device, String mac) {
        // Only modes 1 and 2 can start a connection here; any other mode fails at once. retrying
        // makes the status 2 event that follows wait one second before logging in.
        if (loginMode != 1 && loginMode != 2) {
            if (view != null)
                view.onLoginFailed();
            return;
        }
        retrying = true;
        loginByMode(device, mac, loginMode);
    }

    public final NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A missing
        // manager gives null, not an exception.
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo info = this.getActiveNetworkInfo2(this.context);
        return info != null && info.isConnected() && info.isAvailable();
    }

    public final boolean isWifiConnected() {
        NetworkInfo info = this.getActiveNetworkInfo2(this.context);
        // Type 1 is ConnectivityManager.TYPE_WIFI, so mobile or other connections give false.
        return info != null && info.isConnected() && info.isConnectedOrConnecting() && info.getType() == 1;
    }

    public void loginWithCredentials(String login, String password) {
        LoginManager.loginFromList(
                login,
                password,
                this.loginMode == 1 ? this.localController.getName() : (this.loginMode == 2 ? this.remoteController.getName() : ""),
                new LoginManager.OnLoginResponseListener() {
                    @Override
                    public void onFailure(pl.nortara.command.Error error) {
                        if (LoginSplashPresenterImpl.this.view != null) {
                            LoginSplashPresenterImpl.this.view.onLoginFailed();
                        }

                    }

                    @Override
                    public void onSuccess(EnhancedUser user) {
                        // The user is stored before anything else. Time settings are requested
                        // without waiting, so navigation does not depend on their reply.
                        AppSettings.getInstance().setUser(user);
                        LoginSplashPresenterImpl.this.fetchTimeSettings();
                        if (LoginSplashPresenterImpl.this.view != null) {
                            LoginSplashPresenterImpl.this.setNetworkPreference();
                            LoginSplashPresenterImpl.this.view.navigateToDesktop();
                        }

                    }
                });
    }

    public final boolean isSsidAllowed(ArrayList<String> ssids) {
        String current = getCurrentSsid(this.context);
        // An unknown current SSID or an empty allow list lets login through. A saved Home becomes
        // "Home" with quotes and matches the quoted current SSID.
        if (current == null || ssids.size() == 0) return true;
        for (String item : ssids) {
            String ssid = "\"" + item + "\"";
            if (ssid.equals(current))
                return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    @Override
    public void onEvent(ConnectionEvent event) {
        // Status 2 tries cloud login in mode 4 with saved credentials, otherwise controller
        // credentials. Status 3 fails. Any other status (searching) starts the one-minute fallback timer.
        if (event.getStatus() == 2) {
            // Cloud login here requires both saved cloud credentials and mode 4, which
            // checkLoginState sets before connectCloud.
            if (!this.email.isEmpty() && !this.cloudPassword.isEmpty() && this.loginMode == 4) {
                this.autoLogin = true;
                this.loginToCloud(this.email, this.cloudPassword);
                return;
            }

            // login and password are the controller credentials copied in by tryLocalLogin or
            // tryRemoteLogin. If either is missing or empty, control falls through to the failure
            // below.
            if (this.login != null && this.password != null && !this.login.isEmpty() && !this.password.isEmpty()) {
                // A password containing "root" in any letter case is reported as a failure, and no
                // login is attempted.
                if (this.password.toLowerCase().contains("root")) {
                    if (this.view != null) {
                        this.view.onLoginFailed();
                    }
                } else {
                    // After startLogin, the login waits one second through the timer. Otherwise it
                    // runs at once.
                    if (this.retrying) {
                        this.postLoginTimer(this.login, this.password);
                        return;
                    }

                    this.loginWithCredentials(this.login, this.password);
                    return;
                }
            }

            if (this.view != null) {
                this.view.onLoginFailed();
            }
        } else if (event.getStatus() == 3) {
            if (this.view != null) {
                this.view.onLoginFailed();
            }
        } else if (this.view != null) {
            this.view.startGlobalTimer();
        }
    }

    @Override
    public void onResume() {
    }

    public void loginToCloud(String email, String password) {
        // An existing session reports success without contacting the cloud server.
        if (AppSettingsHolder.getInstance().isLoggedIn()) {
            this.view.onCloudLoginSuccess();
        } else {
            CloudManager.loginCloudServer(email, password, new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    // On failure, both settings holders are cleared so no half-made session
                    // remains.
                    AppSettingsHolder.getInstance().clear();
                    AppSettings.getInstance().clear();
                    if (LoginSplashPresenterImpl.this.view != null) {
                        LoginSplashPresenterImpl.this.view.onLoginFailed();
                    }

                }

                @Override
                public void onSuccess() {
                    if (LoginSplashPresenterImpl.this.view != null) {
                        LoginSplashPresenterImpl.this.view.onCloudLoginSuccess();
                    }

                }
            });
        }
    }

    public final void tryRemoteLogin() {
        // Needs a remote controller that is marked DDNS and has an address. Its credentials are
        // copied into login and password for the ConnectionEvent that follows, and retrying is
        // cleared so that login runs at once.
        if (remoteController != null && remoteController.isDdns() &&
                !remoteController.getAddress().isEmpty()) {
            retrying = false;
            login = remoteController.getLogin();
            password = remoteController.getPassword();
            loginMode = 2;
            loginByMode(remoteController.getAddress(), remoteController.getPort(),
                    2);
        } else if (view != null) {
            view.onLoginFailed();
        }
    }

    public final void tryLocalLogin() {
        login = localController.getLogin();
        password = localController.getPassword();
        retrying = false;
        // The IP option connects directly. Otherwise the view searches for the controller by its
        // saved MAC, or by a fixed literal when no MAC is stored; either way, mode 1 waits for
        // that search.
        if (localController != null && !localController.isDdns()) {
            if (localController.isUseIp()) {
                loginByMode(localController.getAddress(), localController.getPort(),
                        1);
            } else {
                if (localController.getMac() != null && !localController.getMac().isEmpty()) {
                    loginMode = 1;
                    if (view != null)
                        view.findLocalController(localController.getMac());
                } else {
                    loginMode = 1;
                    if (view != null)
                        view.findLocalController("xxxx");
                }
            }

        } else {
            view.onLoginFailed();
        }
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        // Turning auto-login off wipes the cloud credentials held in memory, so later status 2
        // events cannot log in to the cloud.
        if (!autoLogin) {
            email = "";
            cloudPassword = "";
        }
    }

    @Override
    public void checkLoginState() {
        if (view != null) {
            view.showProgress();
        }
        autoLogin = false;
        // Cloud auto-login needs saved email and cloud password, a network, and either a saved
        // default cloud controller or no saved controller at all. Failing that, any saved
        // controller plus a network leads to a controller attempt. Without either, the login form
        // is shown.
        if ((!email.isEmpty() && !cloudPassword.isEmpty()) && isNetworkAvailable() && (hasDefaultController || ((localController == null && remoteController == null)))) {
            autoLogin = true;
        } else if ((localController != null || remoteController != null) && isNetworkAvailable()) {
            // NOP
        } else {
            if (view != null) {
                view.showLoginForm();
                return;
            }
        }
        if (autoLogin) {
            loginMode = 4;
            connectCloud();
        } else if (!busy) {
            if (this.isWifiConnected() && localController != null) {
                if (isSsidAllowed(localController.getSsids())) {
                    loginMode = 1;
                    tryLocalLogin();
                    return;
                }
            }
            loginMode = 2;
            tryRemoteLogin();
        } else {
            // While busy, the check swaps paths. After local (mode 1) it tries remote. After
            // remote (mode 2) it tries local when Wi-Fi and the SSID allow it. Anything else
            // fails.
            if (loginMode == 1) {
                tryRemoteLogin();
            } else {
                if (loginMode == 2 && isWifiConnected() && localController != null) {
                    if (isSsidAllowed(localController.getSsids())) {
                        loginMode = 1;
                        tryLocalLogin();
                        return;
                    }
                }
                if (view != null)
                    view.onLoginFailed();
            }
        }
    }

    public final void loginByMode(String mac, String pass, int mode) {
        Logger2.log("LoginSplashPresenterImpl", "Close missing connection");
        // The current connection is closed first, so each attempt starts from a closed state. A
        // mode other than 1 or 2 only closes it.
        ConnectionState.getInstance().close();
        if (mode == 1) {
            connectLocal(mac, pass);
            return;
        }

        if (mode == 2)
            connectRemote(mac, pass);
    }

    @Override
    public boolean isAutoLogin() {
        return autoLogin;
    }


    public void onEvent(NetworkStateEvent networkStateEvent) {
        // Every network change reruns the whole login decision.
        checkLoginState();
    }
}
