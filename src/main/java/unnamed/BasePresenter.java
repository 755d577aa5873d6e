package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;

/**
 * Base of the controller login presenters. It holds the credentials of the login in progress and
 * opens the connection by (re)starting ConnectionService; the outcome comes back as a
 * ConnectionEvent.
 */
public abstract class BasePresenter {

    public Context context;
    public String login;
    public String password;
    public String currentLogin;
    public String currentPassword;

    /**
     * Restarts ConnectionService, which connects only on its first start command. An empty port
     * means the controller's default port 20400.
     */
    public static void startConnectionService(String address, String port, boolean ddns, boolean tls) {
        Context appContext = ExtaFreeApp.getAppContext();
        Intent intent = new Intent(appContext, ConnectionService.class);
        if (tls) {
            intent.putExtra("ARG_TLS", true);
        } else {
            intent.putExtra("ARG_IP", address);
            intent.putExtra("ARG_PORT", port == null || port.isEmpty() ? 20400 : Integer.parseInt(port));
            intent.putExtra("ARG_DDNS", ddns);
        }
        appContext.stopService(intent);
        appContext.startService(intent);
    }

    /** Connects to a controller in the local network by its IP address. */
    public void connectLocal(String address, String port) {
        startConnectionService(address, port, false, false);
    }

    /** Connects to a controller through its DDNS address. */
    public void connectRemote(String address, String port) {
        startConnectionService(address, port, true, false);
    }

    /** Connects to the cloud relay over TLS. */
    public void connectCloud() {
        startConnectionService(null, null, false, true);
    }

    /** Takes the five fields of the remembered-controller form; the form saves them as one. */
    public void onSaveClick(String login, String password, String address, String port, String name) {
    }

    public void saveDdnsCredentials(String login, String password, String address, String port, String name) {
        onSaveClick(login, password, address, port, name);
    }

    public void onBackClick() {
    }

    public abstract void onResume();

    public abstract void onDestroy();

    /** Status 1 searching, 2 connected, 3 failed. */
    public abstract void onEvent(ConnectionEvent event);
}
