package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.managers.users.UsersManager;
import pl.nortara.model.settings.DhcpSettings;
import pl.nortara.model.settings.NetworkSettings;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.notification.Cloud;
import pl.pelvovik.extafreenew.fragments.config.ConfigAboutFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigDateTimeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigNetworkFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigThemeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigUpdates;
import pl.pelvovik.extafreenew.fragments.users.UsersFragment;

/**
 * Presenter of the settings screens. It opens the screen of each row of the settings menu, and
 * reads and saves the controller's network settings; a save runs once the user has confirmed it.
 */
public class ConfigPresenterImpl implements ConfigPresenter {

    public Context context;
    public ConfigView view;

    public ConfigPresenterImpl(Context context, ConfigView view) {
        this.context = context;
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Rows: users, backup (service), direct links (outputs), network (ext64), date and time
     * (logic), night mode (test mode), about (other), cloud and push service (feature), controller
     * update (ota) and, for users without admin rights, their password. The remaining rows have no
     * screen of their own.
     */
    @Override
    public void onConfigItemClick(Activity activity, int viewId) {
        Fragment fragment = null;
        if (viewId == R.id.config_users_layout) {
            fragment = new UsersFragment();
        } else if (viewId == R.id.config_service_layout) {
            fragment = new BackupsFragment();
        } else if (viewId == R.id.config_ext64_layout) {
            fragment = new ConfigNetworkFragment();
        } else if (viewId == R.id.config_logic_layout) {
            fragment = new ConfigDateTimeFragment();
        } else if (viewId == R.id.config_test_mode_layout) {
            fragment = new ConfigThemeFragment();
        } else if (viewId == R.id.config_other_layout) {
            fragment = new ConfigAboutFragment();
        } else if (viewId == R.id.config_ota_layout) {
            fragment = new ConfigUpdates();
        } else if (viewId == R.id.config_outputs_layout) {
            view.openDirects();
        } else if (viewId == R.id.config_feature_layout) {
            activity.startActivity(new Intent(activity, Cloud.class));
        } else if (viewId == R.id.config_change_password_layout) {
            view.showEditPassword(AppSettings2.getInstance().getCurrentUser());
        }
        if (fragment != null) {
            ((SingleFragmentActivity) activity).showFragment(fragment);
        }
    }

    @Override
    public void loadNetworkSettings() {
        view.showProgress(true);
        ControllerManager.fetchNetworkSettings(new ControllerManager.OnNetworkSettingsResponse() {
            @Override
            public void onSuccess(NetworkSettings settings) {
                if (view != null) {
                    view.showProgress(false);
                    view.showNetworkSettings(settings);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.showProgress(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    /** Without DHCP the addresses are sent; with DHCP the controller picks them itself. */
    @Override
    public void saveNetworkSettings(String name, boolean dhcp, String ip, String mask, String gate,
                                    String dnsPrime, String dnsSecond, boolean domainDns) {
        DhcpSettings addresses = dhcp ? new DhcpSettings(true, null, null, null, null, null, domainDns)
                : new DhcpSettings(false, ip, mask, gate, dnsPrime, dnsSecond, domainDns);
        view.showProgress(true);
        ControllerManager.setNetworkSettings(new NetworkSettings(name, addresses), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showProgress(false);
                    view.showConfirmation();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.showProgress(false);
                    view.showSaveError();
                }
            }
        });
    }

    /** The save confirmation of the network screen. */
    public void onEvent(ActionConfirmedEvent event) {
        if (view != null) {
            view.saveConfig();
        }
    }

    /** The password of a user without admin rights, from the dialog of the menu's row; the new one is the saved one. */
    public void onEvent(ChangePasswordEvent event) {
        UsersManager.changeUserPassword(event.getUser(), event.getNewPassword(), event.getOldPassword(), new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.handlePasswordChangeError(error, null);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(context, context.getString(2132018741), Toast.LENGTH_SHORT).show();
                String controllerId = AppSettings.getInstance().getSavedName();
                AppSettings.getInstance().updateUserPassword(event.getUser().getName(), event.getNewPassword(), controllerId);
                PreferencesHelper.getPreferences(context).edit().putString(controllerId + "_shared_password", event.getNewPassword()).apply();
            }
        });
    }

    /** The menu listens while it is in front: a password set on the users screen above it is that screen's. */
    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.refreshConfig();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
