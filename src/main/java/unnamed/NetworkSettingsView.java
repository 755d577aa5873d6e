/*
 * Contract for a network settings screen: callers push DDNS configuration, progress and errors to
 * it, and it reports clicks on search, DDNS, DDNS list, advanced, IP and remember-password
 * controls.
 */
package unnamed;

public interface NetworkSettingsView extends BaseView {
    void showDdnsConfig(String user, String password, String port, String hostname, int TCPPort, boolean active);
    void showProgress();
    void onSearchingClick();
    void onDdnsClick();
    void onAdvancedClick();
    Boolean isRememberPasswordChecked();
    void onRememberPasswordClick();
    void onIpClick();
    void saveDdnsCredentials(String user, String password, String port, String hostname, String TCPPort);
    void showError(String message);


    void onDdnsListClick();
}
