/*
 * Drives cloud login for one of two screens, either a login fragment (view) or a local list
 * fragment (presenter), chosen by the constructor used. connect saves the credentials, then logs
 * in at once if a connection is already up. Otherwise it reports that there is no network, or it
 * starts a connection and waits for a ConnectionEvent to finish the login. Results go back to
 * whichever screen is attached, and each constructor's EventBus registration must be paired with
 * onDestroy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;

public class LoginPresenter3 extends BaseCloudPresenter implements BaseView {
    /**
     * Set only by the LocalEfcsListFragment constructor. When present, it takes precedence over
     * view after a successful login.
     */
    public LocalEfcsListFragment presenter;
    /**
     * Set only by the CloudLoginFragment constructor. Every callback checks it for null, because
     * onDestroy clears it.
     */
    public CloudLoginFragment view;

    public LoginPresenter3(Context context, CloudLoginFragment cloudLoginFragment) {
        this.context = context;
        this.view = cloudLoginFragment;
        EventBus.getDefault().register(this);
    }

    /**
     * A static route into storeCredentials that the anonymous listener in loginToCloud uses.
     */
    public static void storeCredentialsFor(LoginPresenter3 loginPresenter, String email, String password) {
        loginPresenter.storeCredentials(email, password);
    }

    public void loginWithDefaults() {
        CloudLoginFragment cloudLoginFragment = this.view;
        if (cloudLoginFragment != null) {
            cloudLoginFragment.postProgressVisibility(Boolean.TRUE);
        }
        // Uses empty credentials. If a connection is already up, it logs in with them at once;
        // otherwise the later ConnectionEvent will not log in, because onEvent requires non-empty
        // credentials.
        connect("", "", 4, false);
    }

    public void login(String email, String password, boolean saveCredentials) {
        CloudLoginFragment cloudLoginFragment = this.view;
        if (cloudLoginFragment != null) {
            cloudLoginFragment.postProgressVisibility(Boolean.TRUE);
        }
        connect(email, password, 4, saveCredentials);
    }

    public final NetworkInfo getNetworkInfo() {
        // Looks up the platform ConnectivityManager; null is returned when that service is
        // unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) ExtaFreeApp.getAppContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Sends the login to the cloud server. The outcome is reported asynchronously through the
     * anonymous listener.
     */
    public void loginToCloud(final String email, final String password, final boolean saveCredentials) {
        CloudManager.loginCloudServer(email, password, new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (LoginPresenter3.this.view != null) {
                    // The cloud-connecting flag is cleared only inside the view check, so it stays
                    // set when no login fragment is attached.
                    AppSettingsHolder.getInstance().clearCloudConnecting();
                    LoginPresenter3.this.view.onLoginCompleted(false);
                    LoginPresenter3.this.view.postProgressVisibility(Boolean.FALSE);
                }
                ErrorToaster.showAccountError(error);
                Logger2.log("LOGIN MESSAGE", "Login FAIL!");
            }

            @Override
            public void onSuccess() {
                Logger2.log("LOGIN MESSAGE", "Succes TLS Login!");
                // The list-fragment path finishes its activity and then tears this presenter down.
                // The login-fragment path hides progress and reports success instead.
                if (LoginPresenter3.this.presenter != null) {
                    LoginPresenter3.this.presenter.finishActivity();
                    LoginPresenter3.this.onDestroy();
                } else if (LoginPresenter3.this.view != null) {
                    LoginPresenter3.this.view.postProgressVisibility(Boolean.FALSE);
                    LoginPresenter3.this.view.onLoginSuccess();
                }
                // Runs after onDestroy may have cleared view and presenter. This still works
                // because storeCredentials depends only on context.
                if (LoginPresenter3.this.context != null && saveCredentials) {
                    storeCredentialsFor(LoginPresenter3.this, email, password);
                }
            }
        });
    }

    /**
     * The credentials are kept in fields so that onEvent can retry the login once a TLS connection
     * comes up.
     */
    public void connect(String email, String password, int i, boolean rememberCredentials) {
        this.email = email;
        this.password = password;
        this.rememberCredentials = rememberCredentials;
        // A login starts immediately only when AppSettings reports a connection and no cloud
        // connect is already in progress.
        if (AppSettings.getInstance().isConnected() && !AppSettingsHolder.getInstance().isCloudConnecting()) {
            loginToCloud(this.email, this.password, this.rememberCredentials);
        } else if (getNetworkInfo() == null || !getNetworkInfo().isConnected()) {
            CloudLoginFragment cloudLoginFragment = this.view;
            if (cloudLoginFragment != null) {
                cloudLoginFragment.postProgressVisibility(Boolean.FALSE);
                this.view.onLoginCompleted(true);
            }
        } else {
            // Marks the cloud connect as in progress so that a second connect call does not log in
            // before the connection event arrives.
            AppSettingsHolder.getInstance().markCloudConnecting();
            EventBus.getDefault().post(new ConnectRequestEvent());
            startConnection();
        }
    }

    /**
     * Saves both values under fixed SharedPreferences keys; apply commits them asynchronously.
     */
    public final void storeCredentials(String email, String password) {
        SharedPreferences.Editor editor = PreferencesHelper.getPreferences(this.context).edit();
        editor.putString("shared_email", email);
        editor.putString("shared_cloud_password", password);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the EventBus registration in each constructor. Clearing both
        // screens turns any late callbacks into no-ops.
        EventBus.getDefault().unregister(this);
        this.view = null;
        this.presenter = null;
    }

    @Override
    public void onEvent(ConnectionEvent connectionEvent) {
        // On status 2, a login starts only for a TLS connection and only when both saved
        // credentials are non-null and non-empty.
        if (connectionEvent.getStatus() == 2) {
            String email = this.email;
            if (email != null && this.password != null && !email.isEmpty() && !this.password.isEmpty() && connectionEvent.getType() == ConnectionType.TLS) {
                loginToCloud(this.email, this.password, this.rememberCredentials);
            }
        }
        // Status 3 is logged as a failed connection and closes the attempt with
        // onLoginCompleted(true), the same as when there is no network.
        if (connectionEvent.getStatus() == 3) {
            Log.i("LoginPresenterImpl", "ConnectionStatusEvent.CONNECTION_FAILED!");
            CloudLoginFragment cloudLoginFragment = this.view;
            if (cloudLoginFragment != null) {
                cloudLoginFragment.postProgressVisibility(Boolean.FALSE);
                this.view.onLoginCompleted(true);
            }
        }
    }

    /**
     * Takes its context from ConnectionState instead of a parameter, and leaves view null.
     */
    public LoginPresenter3(LocalEfcsListFragment localEfcsListFragment) {
        this.context = ConnectionState.getContext();
        this.presenter = localEfcsListFragment;
        EventBus.getDefault().register(this);
    }

    public void onEvent(CloseLoginEvent closeLoginEvent) {
        CloudLoginFragment cloudLoginFragment = this.view;
        if (cloudLoginFragment != null) {
            cloudLoginFragment.closeLoginScreen();
        }
    }

    public void onEvent(UserNameEvent userNameEvent) {
        CloudLoginFragment cloudLoginFragment = this.view;
        if (cloudLoginFragment != null) {
            // Cloud mode is switched on only when the event's name exactly equals the fixed host
            // string.
            cloudLoginFragment.setCloudMode(userNameEvent.getName().equals("cloud-one.example"));
        }
    }

    public void onEvent(LoginStateEvent loginStateEvent) {
    }
}
