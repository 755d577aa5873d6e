package unnamed;

import android.content.Context;

/**
 * Presenter of the launch screen: it picks cloud, local or remote auto-login from the saved
 * preferences and the current network.
 */
public interface LoginSplashPresenter {

    void loadPreferences();

    void checkServerConfig(Context context);

    void checkLoginState();

    /** Logs in to the controller found by the multicast search. */
    void startLogin(String address, String port);

    boolean isBusy();

    void setBusy(boolean busy);

    boolean isAutoLogin();

    void setAutoLogin(boolean autoLogin);

    void onResume();

    void onDestroy();
}
