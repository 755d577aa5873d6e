package unnamed;

import android.app.Activity;

/**
 * Presenter of the settings screens: the main menu and the controller network settings.
 */
public interface ConfigPresenter {

    /** Opens the screen of a row of the settings menu. */
    void onConfigItemClick(Activity activity, int viewId);

    void loadNetworkSettings();

    void saveNetworkSettings(String name, boolean dhcp, String ip, String mask, String gate,
                             String dnsPrime, String dnsSecond, boolean domainDns);

    void onResume();

    void onPause();

    void onDestroy();
}
