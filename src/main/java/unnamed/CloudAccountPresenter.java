/*
 * Drives the cloud account screens. Each action shows the view's progress indicator and calls a
 * CloudManager operation asynchronously; its listener then hides progress, updates the view and
 * reports errors through ErrorToaster. The constructor registers the presenter on the default
 * EventBus and runs checkConnection, which starts and binds the TLS ConnectionService when the
 * cloud is not connected. Account creation, settings loading and reset run that check again before
 * their request. onDestroy unregisters and clears view, so every callback tests view for null;
 * without a view, a callback still does its toasts, preference writes and bus posts.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.CloudClientSettingsJSON;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;

public class CloudAccountPresenter implements BaseView {
    public UserRegistrationFragment view;
    /**
     * Compared with 1 in checkConnection; any other value makes the check start the TLS service
     * whenever the cloud is not connected.
     */
    public int connectionType;

    public CloudAccountPresenter(UserRegistrationFragment view, int connectionType) {
        this.view = view;
        this.connectionType = connectionType;
        // This registration must be paired with onDestroy, because EventBus keeps delivering
        // ConnectionEvent to this presenter until it is unregistered.
        EventBus.getDefault().register(this);
        checkConnection();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    public void createCloudAccount(final String login, final String password, final String language, final Boolean newsletter) {
        if (view != null) {
            view.setProgressVisible(true);
        }
        checkConnection();
        CloudManager.createNewClaudAccount(login, password, language, newsletter, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setProgressVisible(false);
                    view.openValidationFragmentWithLanguage(login, password, language, newsletter);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setProgressVisible(false);
                }
                // An already-sent validation email still leads to the validation screen, as
                // success does, and a missing email marks the login as wrong; every failure is
                // also toasted, whether or not a view is attached.
                if (view != null && error.getCode().equals(ErrorCode.EMAIL_ALREADY_SEND)) {
                    view.openValidationFragmentWithLanguage(login, password, language, newsletter);
                }
                if (view != null && error.getCode().equals(ErrorCode.EMAIL_NOT_EXISTS)) {
                    view.showLoginError();
                }
                ErrorToaster.showAccountError(error);
            }
        });
    }

    public void editCloudSettings(final CloudClientSettingsJSON settings) {
        if (view != null) {
            view.setProgressVisible(true);
        }
        CloudManager.editCloudParameters(settings, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // Uses the application context, so the confirmation shows even after the view has
                // been detached.
                Toast.makeText(ExtaFreeApp.getAppContext(), R.string.your_data_has_been_modified, Toast.LENGTH_SHORT).show();
                if (view != null) {
                    view.setProgressVisible(false);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setProgressVisible(false);
                    // After a failed edit, the submitted settings are handed back to the view
                    // through applyClientSettings.
                    view.applyClientSettings(settings);
                }
                ErrorToaster.showAccountError(error);
            }
        });
    }

    public void changeCloudPassword(final String oldPassword, final String password) {
        if (view != null) {
            view.setProgressVisible(true);
        }
        CloudManager.editCloudPassword(oldPassword, password, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // The new password is saved locally before the view is touched, so it is stored
                // even when the view is already gone.
                storeCloudPassword(password);
                Toast.makeText(ExtaFreeApp.getAppContext(), R.string.password_has_been_changed, Toast.LENGTH_SHORT).show();
                if (view != null) {
                    view.setProgressVisible(false);
                    view.onCloseRequested();
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setProgressVisible(false);
                }
                ErrorToaster.showAccountError(error);
            }
        });
    }

    public void loadCloudSettings() {
        if (view != null) {
            view.setProgressVisible(true);
        }
        checkConnection();
        CloudManager.getCloudParameters(new CloudManager.OnCloudSettings() {
            @Override
            public void onSuccess(CloudClientSettingsJSON json) {
                if (view != null) {
                    view.setProgressVisible(false);
                    view.onClientSettingsLoaded(json);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setProgressVisible(false);
                }
                ErrorToaster.showAccountError(error);
            }
        });
    }

    public void pairControllerToCloud(final String login, final String password, final String code) {
        if (view != null) {
            view.setProgressVisible(true);
        }
        CloudManager.pairEFCtoCloudAccount(login, password, code, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // Posted on both outcomes and before the view check, so subscribers learn that
                // pairing ended even without a view; the activity finishes in either case.
                EventBus.getDefault().post(new PairingFinishedEvent());
                if (view != null) {
                    view.setProgressVisible(false);
                    Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(R.string.success_pair_controller), Toast.LENGTH_SHORT).show();
                    view.finishActivity();
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showAccountError(error);
                EventBus.getDefault().post(new PairingFinishedEvent());
                if (view != null) {
                    view.setProgressVisible(false);
                    view.finishActivity();
                }
            }
        });
    }


    public final void checkConnection() {
        Boolean connecting = AppSettings.getInstance().isCloudConnected();
        Boolean established = AppSettings.getInstance().isConnected();
        System.out.println("Connection :" + established + "Connection cloud:" + AppSettings.getInstance().isCloudConnected());

        // Starts and binds the TLS connection service while there is no cloud connection
        if ((connecting ||
                !established ||
                connectionType != 1) &&
                !AppSettings.getInstance().isCloudConnected()) {
            // Reached only while the cloud is not connected and either no connection is
            // established or connectionType is not 1. For example, connectionType 1, connected,
            // cloud not connected gives (false || false || false) && true, so nothing starts.
            // connectionType 2 in the same state starts the service.
            EventBus.getDefault().post(new CloudConnectionRequestedEvent());
            EventBus.getDefault().post(new ConnectionResetEvent());
            // The same intent, carrying ARG_TLS set to true, is used both to start the service and
            // to bind it.
            Intent i = new Intent(ExtaFreeApp.getAppContext(), ConnectionService.class);
            i.putExtra("ARG_TLS", true);
            ExtaFreeApp.getAppContext().startService(i);
            ServiceConnection sconn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i("Account", "bindService: onServiceConnected ");
                    // The binding only reaches the service and is released as soon as the
                    // connection arrives; the earlier startService call is what keeps the service
                    // running afterwards.
                    ExtaFreeApp.getAppContext().unbindService(this);
                }

                @Override
                public void onNullBinding(ComponentName name) {
                    // ConnectionService.onBind returns null, so this is called instead.
                    ExtaFreeApp.getAppContext().unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i("Account", "bindService: onServiceDisconnected ");
                }
            };
            // BIND_AUTO_CREATE creates the service if it is not already running when the bind is
            // made.
            ExtaFreeApp.getAppContext().bindService(i,
                    sconn, Context.BIND_AUTO_CREATE);
        }
    }

    public final void storeCloudPassword(String password) {
        SharedPreferences preferences = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext());
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString("shared_cloud_password", password).apply();
    }

    public void onEvent(ConnectionEvent event) {
        // Only logs: a status of 2 on a TLS connection is reported as success and a status of 3 as
        // a failure, and no view state changes.
        if (event.getStatus() == 2 && event.getType() == ConnectionType.TLS) {
            System.out.println("Succes TLS connection!");
        }
        if (event.getStatus() == 3) {
            Log.i("LoginPresenterImpl", "ConnectionStatusEvent.CONNECTION_FAILED!");
        }
    }

    public void resetCloudAccount(final String login, final String password) {
        if (view != null) {
            view.setProgressVisible(true);
        }
        checkConnection();
        CloudManager.resetClaudAccount(login, password, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setProgressVisible(false);
                    view.openValidationFragment(login, password);
                }
            }

            @Override
            public void onFailure(Error error) {
                // Unlike account creation, progress is hidden only after the error-code branches.
                // The outcomes match: EMAIL_ALREADY_SEND still opens validation and
                // EMAIL_NOT_EXISTS marks the login as wrong.
                if (error.getCode().equals(ErrorCode.EMAIL_ALREADY_SEND)) {
                    if (view != null) {
                        view.openValidationFragment(login, password);
                    }
                }
                if (error.getCode().equals(ErrorCode.EMAIL_NOT_EXISTS)) {
                    if (view != null) {
                        view.showLoginError();
                    }
                }
                if (view != null) {
                    view.setProgressVisible(false);
                }
                ErrorToaster.showAccountError(error);
            }
        });


    }


}
