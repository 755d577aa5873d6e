/*
 * Fetches the account's cloud controller list and either logs into one controller automatically or
 * hands the list to whichever UI holder is attached. After a successful login it stores the user
 * and pulls location data from the controller. Up to four receivers can be set: a
 * CloudLoginFragment or LoginSplashFragment through the constructors, and a WidgetConfigurationVM
 * or ExtaWidget through the public fields. Every outcome is pushed to each receiver that is
 * non-null. Control runs fetchControllers, then loginToCloud, then requestTimeSettings, each step
 * driven by an asynchronous callback from the managers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

import pl.nortara.managers.cloud.CloudManager;
import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.nortara.managers.cloud.json.ObjectListEfcJSON;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.user.EnhancedUser;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.fragments.login.LoginSplashFragment;
import pl.pelvovik.extafreenew.widget.ExtaWidget;
import pl.pelvovik.extafreenew.widget.configuration.WidgetConfigurationVM;

public class AutoSelectPresenter implements AutoSelectContract {

    /**
     * Null-checked before every callback use, and cleared by onDestroy so that late responses skip
     * it.
     */
    public CloudLoginFragment view;
    public LoginSplashFragment loginFragment;
    public Context context;
    /**
     * No constructor takes this, so callers assign it directly; when it or widget is set, the
     * location fetch after login is skipped.
     */
    public WidgetConfigurationVM widgetConfigVm;
    public ExtaWidget widget;
    public AutoSelectPresenter(Context context, CloudLoginFragment view) {
        this.context = context;
        this.view = view;
    }

    public AutoSelectPresenter(Context context, LoginSplashFragment loginFragment) {
        this.context = context;
        this.loginFragment = loginFragment;
    }

    /**
     * Static entry point; the login callback passes it the enclosing presenter.
     */
    public static void requestTimeSettings(AutoSelectPresenter widgetConfigurationPresenter) {
        widgetConfigurationPresenter.fetchTimeSettings();
    }

    private void fetchTimeSettings() {
        // Location is copied only when neither widget receiver is attached, which means only in
        // the fragment login flows.
        if(widgetConfigVm==null && widget==null) {
            ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse() {
                @Override
                public void onSuccess(TimeSettings timeSettings) {
                    // Each coordinate is copied only when the controller reported it, so a missing
                    // value keeps whatever setting was stored before.
                    if (timeSettings.getLatitude() != null)
                        AppSettings2.getInstance().getLocationSettings().setLatitude(timeSettings.getLatitude());
                    if (timeSettings.getLongitude() != null)
                        AppSettings2.getInstance().getLocationSettings().setLongitude(timeSettings.getLongitude());
                    if (timeSettings.getAltitude() != null)
                        AppSettings2.getInstance().getLocationSettings().setAltitude(timeSettings.getAltitude());
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                }
            });
        }

    }


    @Override
    public void fetchControllers(final boolean selectFirst) {
        // selectFirst lets the caller force automatic login into the first listed controller when
        // no saved default exists.
        CloudManager.getCloudListEFCs(new CloudManager.OnLoginCloudListResponseListener() {

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // The error is shown first, then every receiver gets a null list; the widget only
                // refreshes.
                ErrorHandler.showSensorError(error);
                if (view != null) {
                    view.showDevices(null);
                }
                if (loginFragment != null) {
                    loginFragment.openLoginWithControllers(null);
                }
                if (widgetConfigVm != null) {
                    widgetConfigVm.runList(null);
                }
                if (widget != null)
                    widget.runList();
            }

            @Override
            public void onSuccess(ObjectListEfcJSON objectListEfcJSON) {
                List<ObjectEFC> connection_table = objectListEfcJSON.getConnection_table();
                // -1 means no default controller was saved in preferences.
                int controllerId = PreferencesHelper.getPreferences(context).getInt("default_controller_cloud", -1);
                // The hard-coded demo account always logs into the first controller, ignoring its
                // connection status and any saved default.
                if (objectListEfcJSON.getConnection_table().size() > 0 && AppSettingsHolder.getInstance().getLogin().equals("reviewer@demo.example")) {
                    loginToCloud(objectListEfcJSON.getConnection_table().get(0));
                    // The controller name is logged only while ExtaFreeApp.disabledFlag is true.
                    if (ExtaFreeApp.disabledFlag)
                        Log.i("AutoSelectPresenterImpl", "Login to: " + objectListEfcJSON.getConnection_table().get(0).getName());
                } else if (!objectListEfcJSON.getConnection_table().isEmpty() && controllerId != -1) {
                    // With a saved default, only a controller that is online (isStatus_connection)
                    // and has a matching id is used. For example, saved id 7 with controller 7
                    // offline falls through to showing the list.
                    boolean isFoundController = false;
                    for (ObjectEFC connection : objectListEfcJSON.getConnection_table()) {
                        if (connection.isStatus_connection()) {
                            if (connection.getConnection_id() == controllerId) {
                                loginToCloud(connection);
                                isFoundController = true;
                                if(ExtaFreeApp.disabledFlag) {
                                    Log.i("AutoSelectPresenterImpl", "Login to: " + connection.getName());
                                }
                                break;
                            }
                        }
                    }
                    // No online match was found, so the full list is shown, offline entries
                    // included, and the user can choose.
                    if (!isFoundController) {
                        if (view != null) {
                            view.showDevices(connection_table);
                        }
                        if (loginFragment != null) {
                            loginFragment.openLoginWithControllers(connection_table);
                        }
                        if (widgetConfigVm != null) {
                            widgetConfigVm.runList(connection_table);
                        }
                        if (widget != null)
                            widget.runList();
                    }
                } else if (objectListEfcJSON.getConnection_table().size() > 0 && (AppSettingsHolder.getInstance().getLogin().equals("reviewer@demo.example") || selectFirst)) {
                    // Reached with a non-empty list, no saved default and selectFirst set; the
                    // first controller is used whatever its status.
                    loginToCloud(objectListEfcJSON.getConnection_table().get(0));
                    if(ExtaFreeApp.disabledFlag) {
                        Log.i("AutoSelectPresenterImpl", "Login to: " + objectListEfcJSON.getConnection_table().get(0).getName());
                    }
                } else {
                    // Reached for an empty list, or for no saved default without selectFirst; the
                    // receivers get the list, which may be empty.
                    if (view != null) {
                        view.showDevices(connection_table);
                    }
                    if (loginFragment != null) {
                        loginFragment.openLoginWithControllers(connection_table);
                    }
                    if (widgetConfigVm != null) {
                        widgetConfigVm.runList(connection_table);
                    }
                    if (widget != null)
                        widget.runList();
                }
            }
        });
    }

    /**
     * Logs into one controller by name and id. On success the user is stored in AppSettings2
     * before the receivers are notified, so the screens opened next can read it.
     */
    public void loginToCloud(ObjectEFC connectionTable) {
        CloudManager.loginCloud(connectionTable.getName(), connectionTable.getConnection_id(), new LoginManager.OnLoginResponseListener() {

            @Override
            public void onSuccess(EnhancedUser enhancedUser) {
                AppSettings2.getInstance().setUser(enhancedUser);
                // Started before the desktop opens, but its result arrives asynchronously and may
                // land later.
                requestTimeSettings(AutoSelectPresenter.this);
                if (view != null) {
                    view.openDesktop();
                }
                if (loginFragment != null) {
                    loginFragment.openDesktopActivity();
                }
                if (widgetConfigVm != null) {
                    widgetConfigVm.successLogin();
                }
                if (widget != null) {
                    widget.successLogin();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // A failed login sends the receivers back to a null list, the same as a failed
                // fetch, and then shows the error.
                if (view != null) {
                    view.showDevices(null);
                }
                if (loginFragment != null) {
                    loginFragment.openLoginWithControllers(null);
                }
                if (widgetConfigVm != null) {
                    widgetConfigVm.runList(null);
                }
                if (widget != null)
                    widget.runList();
                ErrorHandler.showSensorError(error);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Only the fragment references are dropped; widgetConfigVm, widget and context stay set.
        view = null;
        loginFragment = null;
    }
}
