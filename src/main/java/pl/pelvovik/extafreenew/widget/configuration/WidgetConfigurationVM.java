/*
 * Runs the widget configuration sign-in chain. tryLoginUsingSavedData loads stored cloud
 * credentials and starts ConnectionService, and a ConnectionEvent with status 2 triggers
 * loginCloud. That leads to autoSelect picking a controller, selctController logging in to it, and
 * getDirectLinks passing the direct-link logs to the navigator. Work submitted to the
 * single-thread executor runs one task at a time in submission order, and failures surface through
 * setError on the base view or through ErrorToaster. onCleared ends the session by stopping the
 * service, clearing AppSettingsHolder, resetting AppSettings, posting ClearEvent and shutting the
 * executor down.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.nortara.managers.cloud.json.ObjectListEfcJSON;
import pl.nortara.managers.directs.DirectsManager;
import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.user.EnhancedUser;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;
import pl.pelvovik.extafreenew.widget.base.BaseViewModel;
import pl.pelvovik.extafreenew.widget.base.MessageInfo;

import unnamed.AppSettings;
import unnamed.AppSettings2;
import unnamed.AppSettingsHolder;
import unnamed.ClearEvent;
import unnamed.ConnectionEvent;
import unnamed.ErrorToaster;
import unnamed.PreferencesHelper;
import de.greenrobot.event.EventBus;

public final class WidgetConfigurationVM extends BaseViewModel<WidgetConfigurationNavigator> {

    /**
     * Built once so connect() and disconnect() pass the same component and extras to startService
     * and stopService.
     */
    private Intent intent;

    /**
     * Set by getSavedData() and read by loginCloud(); until getSavedData() runs, this and the
     * password are null.
     */
    private String mCloudEmail;

    private String mCloudPassword;
    private int autoSelectCloud = -1;
    /**
     * One worker thread; after shutdownNow in onCleared, further execute calls throw
     * RejectedExecutionException.
     */
    private final ExecutorService executor;

    public WidgetConfigurationVM() {
        intent = new Intent(ExtaFreeApp.getAppContext(), ConnectionService.class)
                .putExtra("ARG_TLS", true)
                .putExtra("ARG_WIDGET", true);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Reads credentials and the default controller id from preferences; a null string becomes ""
     * and a missing id gives -1.
     */
    private void getSavedData() {
        SharedPreferences prefs = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext());

        String email = prefs.getString("shared_email", "");
        mCloudEmail = email == null ? "" : email;
        String password = prefs.getString("shared_cloud_password", "");
        mCloudPassword = password != null ? password : "";
        autoSelectCloud = prefs.getInt("default_controller_cloud", -1);
    }

    private void loginCloudSuccess() {
        autoSelect();
    }

    private void setError() {
        getBaseView().setMessage(new MessageInfo("Unable to login, closing configuration screen"));
    }

    /**
     * Fetches the controller list and picks one entry. With a non-empty list, the demo account
     * takes the first entry. A saved id other than -1 takes the first entry that is connected and
     * has that id, and shows the error if none does. An empty list is an error; otherwise the
     * first entry is taken regardless of its status. Example: entries A (id 5, offline) and B (id
     * 7, online) select B with saved id 7, give the error with 5, and select A with -1.
     */
    public final void autoSelect() {
        executor.execute(() -> CloudManager.getCloudListEFCs(new CloudManager.OnLoginCloudListResponseListener() {
            @Override
            public void onSuccess(ObjectListEfcJSON it) {
                List<ObjectEFC> connection_table = it.getConnection_table();
                // Read from preferences when the callback runs rather than from autoSelectCloud,
                // so it reflects the value stored at that moment.
                int autoSelectedController = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).getInt("default_controller_cloud", -1);

                // The demo account always logs in to the first controller
                if (it.getConnection_table().size() > 0  && "autologin@demo.example".equals(AppSettingsHolder.getInstance().getEmail())) {
                    selctController(it.getConnection_table().get(0));
                    if (ExtaFreeApp.disabledFlag) {
                        Log.i("AutoSelectPresenterImpl", "Login to: " + it.getConnection_table().get(0).getName());
                    }
                } else if (!connection_table.isEmpty() && autoSelectedController != -1) {
                    for (ObjectEFC efc : connection_table) {
                        if (efc.isStatus_connection() && efc.getConnection_id() == autoSelectedController) {
                            selctController(efc);
                            if (ExtaFreeApp.disabledFlag) {
                                Log.i("AutoSelectPresenterImpl", "Login to: " + efc.getName());
                            }
                            // Returning here skips the setError call below, which runs only when
                            // no entry matched.
                            return;
                        }
                    }
                    setError();
                } else if (connection_table.isEmpty()) {
                    setError();
                } else {
                    selctController(it.getConnection_table().get(0));
                    if (ExtaFreeApp.disabledFlag) {
                        Log.i("AutoSelectPresenterImpl", "Login to: " + it.getConnection_table().get(0).getName());
                    }
                }
            }
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showSensorError(error);
            }
        }));
    }

    public final void connect() {
        ExtaFreeApp.getAppContext().startService(intent);
    }

    public final void disconnect() {
        ExtaFreeApp.getAppContext().stopService(intent);
    }

    /**
     * Passes the fetched logs to the navigator; failures other than CONNECTION_INVALID are dropped
     * without a message.
     */
    public final void getDirectLinks() {
        executor.execute(() -> DirectsManager.getListDirections(null, new DirectsManager.OnLogsListResponse() {
            @Override
            public void onSuccess(List<? extends DirectsLogObject> directsLogObjects) {
                getNavigator().onDirectLinksCollected(directsLogObjects);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (error.getCode() == ErrorCode.CONNECTION_INVALID) {
                    getBaseView().setMessage(new MessageInfo("Error occurred"));
                }
            }
        }));
    }

    /**
     * Downloads the share string for one log entry and hands it back together with that same
     * entry, so the navigator knows which link it belongs to.
     */
    public final void getLinkToShare(DirectsLogObject object) {
        executor.execute(() -> DirectsManager.downloadDirectString(object, new DirectsManager.OnShareStringResponse() {
            @Override
            public void onSuccess(DirectShareString directShareString) {
                getNavigator().onSingleLinkDownload(directShareString, object);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                getBaseView().setMessage(new MessageInfo("Error occurred"));
            }
        }));
    }

    /**
     * Skips the server login when AppSettingsHolder already reports a logged-in session and goes
     * straight to controller selection.
     */
    public final void loginCloud() {
        String connectionStatus = "check connection: " + AppSettingsHolder.getInstance().isLoggedIn();
        System.out.println(connectionStatus);
        if (!AppSettingsHolder.getInstance().isLoggedIn()) {
            CloudManager.loginCloudServer(
                    mCloudEmail,
                    mCloudPassword,
                    new OnSuccessResponseListener() {

                        @Override
                        public void onSuccess() {
                            loginCloudSuccess();
                        }

                        @Override
                        public void onFailure(pl.nortara.command.Error error) {
                            AppSettingsHolder.getInstance().clear();
                            AppSettings.getInstance().reset();
                            setError();
                        }
                    }
            );
        } else {
            loginCloudSuccess();
        }
    }

    /**
     * Stops the service first, then clears session state and notifies EventBus subscribers;
     * shutdownNow comes last and interrupts a running task and discards queued ones.
     */
    @Override
    public void onCleared() {
        disconnect();
        AppSettingsHolder.getInstance().clear();
        AppSettings.getInstance().reset();
        EventBus.getDefault().post(new ClearEvent());
        executor.shutdownNow();
    }

    public final void onEvent(ConnectionEvent event) {
        // Only status 2 starts the cloud login; any other status is ignored.
        if (event.getStatus() == 2) {
            loginCloud();
        }
    }

    /**
     * The list is not read; every call, including selctController's failure path with null, just
     * shows the login error.
     */
    public final void runList(List<? extends ObjectEFC> list) {
        setError();
    }

    /**
     * Logs in to the chosen controller by name and connection id. On success the user is saved to
     * AppSettings2 before successLogin queues getDirectLinks, which cannot start before this task
     * finishes on the same executor.
     */
    public final void selctController(ObjectEFC objectEFC) {
        executor.execute(() -> CloudManager.loginCloud(
                objectEFC.getName(),
                objectEFC.getConnection_id(),
                new LoginManager.OnLoginResponseListener() {

                    @Override
                    public void onSuccess(EnhancedUser response) {
                        AppSettings2.getInstance().saveUser(response);
                        successLogin();
                    }

                    @Override
                    public void onFailure(pl.nortara.command.Error error) {
                        runList(null);
                        ErrorToaster.showSensorError(error);
                    }
                }
        ));
    }

    public final void successLogin() {
        getDirectLinks();
    }

    /**
     * Relaxes StrictMode for the calling thread so no policy penalties apply here. It then loads
     * the credentials that loginCloud reads before starting the service.
     */
    public final void tryLoginUsingSavedData() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);

        getSavedData();
        connect();
    }
}
