/*
 * Presents the list of controllers registered to the cloud account and logs into a chosen one.
 * loadCloudEfcs fetches the list through CloudManager and hands its connection table to the view.
 * Its showBusy flag decides both whether the splash is toggled and whether errors are shown, so
 * false gives a silent refresh, used after saving the default and after a login timeout. A
 * successful login stores the user in AppSettings2 and starts an asynchronous time-settings fetch
 * that updates the shared location. The constructor registers on EventBus; onDestroy unregisters
 * and clears view.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.nortara.managers.cloud.json.ObjectListEfcJSON;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.user.EnhancedUser;
import pl.pelvovik.extafreenew.ExtaFreeApp;

public class CloudListPresenter implements BaseView {
    public CloudListView view;
    public Context context;
    public final String tag = " DialogListAdapter";

    public CloudListPresenter(CloudListView view, Context context) {
        EventBus.getDefault().register(this);
        this.view = view;
        this.context = context;
    }

    public void loadCloudEfcs(final boolean showBusy) {
        if (showBusy && view != null) {
            view.setSplashBusy(true);
        }
        CloudManager.getCloudListEFCs(new CloudManager.OnLoginCloudListResponseListener() {
            @Override
            public void onSuccess(ObjectListEfcJSON json) {
                if (view != null) {
                    if (showBusy) {
                        view.setSplashBusy(false);
                    }
                    // showBusy is passed on, so the view knows whether this was a visible load or
                    // a silent refresh.
                    view.showControllers(json.getConnection_table(), showBusy);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (showBusy) {
                    ErrorHandler.showSensorError(error);
                }
                if (view != null) {
                    if (showBusy) {
                        view.setSplashBusy(false);
                    }
                    // CONNECTION_INVALID reaches the view even on a silent refresh, while other
                    // errors are then dropped without a message.
                    if (error.getCode().equals(ErrorCode.CONNECTION_INVALID)) {
                        view.onConnectionInvalid();
                    }
                }
            }
        });
    }

    public void loginToEfc(final ObjectEFC objectEFC) {
        CloudManager.loginCloud(objectEFC.getName(), objectEFC.getConnection_id(), new LoginManager.OnLoginResponseListener() {
            @Override
            public void onSuccess(EnhancedUser enhancedUser) {
                AppSettings2.getInstance().setUser(enhancedUser);
                // Time settings are requested without waiting, so the view is told it is logged in
                // right away and the location updates later.
                refreshTimeSettings();
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onLoggedIn();
                }

            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                // On a controller timeout the list is reloaded silently, refreshing its entries
                // without a splash or a second message; the error itself is toasted on every
                // failure.
                if (error.getCode().equals(ErrorCode.TIMEOUT_CONNECTION_CONTROLLER_CLOUD)) {
                    loadCloudEfcs(false);
                }
                ErrorToaster.showAccountError(error);
            }
        });
    }

    public void saveDefaultController(Integer code, Boolean isDefault) {
        Context context = ConnectionState.getContext();
        SharedPreferences preferences = PreferencesHelper.getPreferences(context);
        // isDefault is always unboxed, so it must not be null; code is unboxed only when isDefault
        // is true, so it may be null only when clearing the default.
        if (isDefault) {
            preferences.edit().putInt("default_controller_cloud", code).apply();
        } else {
            preferences.edit().remove("default_controller_cloud").apply();
        }
        // Silent reload, so the list reflects the new default without showing the splash.
        loadCloudEfcs(false);
    }

    public final void refreshTimeSettings() {
        ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse() {
            @Override
            public void onSuccess(TimeSettings timeSettings) {
                // Each coordinate is copied only when present, so a partial response keeps the
                // previous values for the missing ones.
                if (timeSettings.getLatitude() != null) {
                    AppSettings2.getInstance().getLocation().setLatitude(timeSettings.getLatitude());
                }
                if (timeSettings.getLongitude() != null) {
                    AppSettings2.getInstance().getLocation().setLongitude(timeSettings.getLongitude());
                }
                if (timeSettings.getAltitude() != null) {
                    AppSettings2.getInstance().getLocation().setAltitude(timeSettings.getAltitude());
                }
            }

            // Failures are ignored and the location keeps whatever it held before.
            @Override
            public void onFailure(Error error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ConnectionErrorEvent event) {
        if (view != null) {
            view.setConnectionError(true);
        }

    }

    public void onEvent(RangeChangedEvent event) {
        if (view == null) return;
        int position = event.getPosition();
        SharedPreferences preferences = PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext());
        // With no remembered names the default set gives an empty list, in which every position
        // fails.
        Set<String> usersName = preferences.getStringSet("shared_remembered_users", new HashSet<>());
        List<String> list = new ArrayList<>(usersName);
        Collections.sort(list);
        // position is 1-based into the alphabetically sorted names. With {"b", "a"} sorted to
        // ["a", "b"], position 2 picks "b"; position 0, or any position past the count, throws
        // IndexOutOfBoundsException.
        String chosenName = list.get(position - 1);
        // The values are read under keys prefixed by the chosen name and are only logged here.
        String login = preferences.getString(chosenName + "_shared_login", "");
        String ddns = preferences.getString(chosenName + "_shared_ddns", "");
        String port = preferences.getString(chosenName + "_shared_port_ddns", "");
        Log.i("loadSavedUser", "Chosen name: " + chosenName + ", Login: " + login + ", Password: ***" + ", Ddns: " + ddns + ", Port: " + port);
    }

}
