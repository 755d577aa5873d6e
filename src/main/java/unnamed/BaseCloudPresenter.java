package unnamed;

import android.content.Context;

/**
 * Base of the cloud login presenter: it keeps the account being logged in and opens the TLS
 * connection to the cloud relay, whose outcome comes back as a ConnectionEvent.
 */
public abstract class BaseCloudPresenter {

    public Context context;
    public String email;
    public String password;
    public boolean rememberCredentials;

    public void startConnection() {
        BasePresenter.startConnectionService(null, null, false, true);
    }

    public abstract void onDestroy();

    public abstract void onEvent(ConnectionEvent event);
}
