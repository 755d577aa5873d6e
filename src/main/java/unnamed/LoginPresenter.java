/*
 * Keeps controller connection settings in SharedPreferences under keys prefixed by the controller
 * name, and lists the saved names in the string set "shared_remembered_users". The constructor
 * registers on the default EventBus, so onDestroy must be called to stop event delivery.
 * saveConnection adds a new name or overwrites an existing one, and removes the old entry on a
 * rename through removeUser. Each save attempt that is not refused posts a
 * ControllersChangedEvent. The onEvent handlers pass bus events to the view when one is set.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LoginPresenter implements BaseView {

    /**
     * May be null; every view call below is guarded by a null check.
     */
    public final DeviceConfigFragment2 view;
    public final Context context;
    public SharedPreferences preferences;

    public LoginPresenter(DeviceConfigFragment2 view, Context context) {
        this.view = view;

        // Registering here makes the onEvent methods below receive bus events until onDestroy.
        EventBus.getDefault().register(this);

        this.context = context;

        preferences = PreferencesHelper.getPreferences(context);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Missing keys come back as empty strings, an empty SSID set and false flags, so an unknown
     * name still yields a config rather than null.
     */
    public ControllerConfig loadConnection(String name) {
        String login = preferences.getString(name+"_shared_login", "");
        String pass = preferences.getString(name+"_shared_password", "");
        String ddns = preferences.getString(name+"_shared_ddns", "");
        String portDDNS = preferences.getString(name+"_shared_port_ddns", "");
        String mac = preferences.getString(name+"_shared_mac", "");
        Set<String> ssids = preferences.getStringSet(name+"_ssids_local", new HashSet<String>());
        boolean isDDNS = preferences.getBoolean(name+"_shared_is_ddns", false);
        boolean isIP = preferences.getBoolean(name + "_shared_use_ip", false);
        return new ControllerConfig(name, login, pass, isDDNS, ddns, mac, portDDNS, ssids, isIP);
    }

    /**
     * Any default controller pointing at name is repointed to nameOld, and then every key stored
     * for name is deleted. Both defaults are updated when both point at name.
     */
    public final void removeUser(String name, String nameOld){
        // Reading with a null default means a name is never matched against an unset default
        // controller.
        String defaultLocal = preferences.getString("default_controller_local", null);
        String defaultRemote = preferences.getString("default_controller_remote", null);
        if(name.equals(defaultLocal)){
            preferences.edit().putString("default_controller_local", nameOld).apply();
        }
        if(name.equals(defaultRemote)){
            preferences.edit().putString("default_controller_remote", nameOld).apply();
        }

        try {
            // The remembered-user set is copied first and only the copy is edited and stored.
            Set<String> set = new HashSet<>(preferences.getStringSet("shared_remembered_users", new HashSet<String>()));
            ArrayList<String> arrayList = new ArrayList<>(set);
            for (String s : arrayList) {
                if (name.equals(s)) {
                    // Breaking right after remove avoids continuing the loop over a list that has
                    // just changed.
                    arrayList.remove(s);
                    break;
                }
            }
            set.clear();
            set = new HashSet<>(arrayList);
            // The name's keys and the updated user list are written in one editor, so they are
            // applied together.
            preferences
                    .edit()
                    .remove(name + "_shared_ddns")
                    .remove(name + "_shared_port_ddns")
                    .remove(name + "_shared_login")
                    .remove(name + "_shared_password")
                    .remove(name + "_shared_mac")
                    .remove(name + "_shared_is_ddns")
                    .remove(name + "_shared_use_ip")
                    .remove(name + "_ssids_local")
                    .putStringSet("shared_remembered_users", set).apply();
        } catch (Exception e) {
            // Failures here are only printed, so the caller carries on as if the removal
            // succeeded.
            e.printStackTrace();
        }
    }

    /**
     * The overwrite flag is unboxed, so it must not be null. A null value throws inside the try,
     * shows the failure toast and still posts the change event.
     */
    public void saveConnection(ControllerConfig config, String nameEdit, Boolean overwrite) {
        String name = config.getName();
        try {
            boolean exists = false;
            Set<String> rememberedUsers = preferences.getStringSet("shared_remembered_users", new HashSet<>());
            ArrayList<String> usersList = new ArrayList<>(rememberedUsers);

            // This loop only sets exists when name is already remembered; it writes the same value
            // back into the list.
            for (String user : usersList) {
                if (name.equals(user)) {
                    exists = true;
                    int index = usersList.indexOf(user);
                    usersList.set(index, name);
                }
            }
            // Example: a new config "garage" with nameEdit null is not remembered, so its keys and
            // the extended user set are written, and ControllersChangedEvent("garage") is posted
            // at the end.
            if (!exists) {
                rememberedUsers.add(name);
                // Save useful data
                preferences
                        .edit()
                        .putString(name + "_shared_ddns", config.getDdns())
                        .putString(name + "_shared_port_ddns", config.getPortDdns())
                        .putString(name + "_shared_login", config.getLogin())
                        .putString(name + "_shared_password", config.getPassword())
                        .putStringSet("shared_remembered_users", rememberedUsers)
                        .putString(name + "_shared_mac", config.getMac())
                        .putBoolean(name + "_shared_is_ddns", config.isDdns())
                        .putBoolean(name + "_shared_use_ip", config.isUseIp())
                        .putStringSet(name + "_ssids_local", new HashSet<>(config.getSsids()))
                        .apply();
                // A rename, such as editing "home" and saving it as "office", writes the "office"
                // keys first. removeUser("home", "office") then moves any default controller to
                // "office" and deletes the "home" keys.
                if (!name.equals(nameEdit)) {
                    if(nameEdit != null) {
                        removeUser(nameEdit, name);
                    }
                }
                ToastHelper.show(R.string.save_config);
                if (view != null) {
                    view.finishActivity();
                }
            }else if(overwrite || (nameEdit != null && nameEdit.length() != 0 && nameEdit.equals(name))){
                rememberedUsers.clear();
                rememberedUsers = new HashSet<>(usersList);
                // Save useful data
                preferences
                        .edit()
                        .putString(name + "_shared_ddns", config.getDdns())
                        .putString(name + "_shared_port_ddns", config.getPortDdns())
                        .putString(name + "_shared_login", config.getLogin())
                        .putString(name + "_shared_password", config.getPassword())
                        .putStringSet("shared_remembered_users", rememberedUsers)
                        .putString(name + "_shared_mac", config.getMac())
                        .putBoolean(name + "_shared_is_ddns", config.isDdns())
                        .putBoolean(name + "_shared_use_ip", config.isUseIp())
                        .putStringSet(name + "_ssids_local", new HashSet<>(config.getSsids()))
                        .apply();
                if (!name.equals(nameEdit)) {
                    if (nameEdit != null) {
                        removeUser(nameEdit, name);
                    }
                }
                ToastHelper.show(R.string.save_config);
                if (view != null) {
                    view.finishActivity();
                }
            }else {
                // The name is taken by another entry and overwriting was not allowed, so the view
                // is asked to show its dialog instead.
                if (view != null)
                    view.showDialog();
                // Nothing was saved, so no change event is posted
                return;
            }
        } catch (Exception e) {
            // After a failure, control falls through, so a change event is still posted.
            ToastHelper.show(R.string.fail_save_config);
            e.printStackTrace();
        }
        // Edits post the event without a name, while new entries post it carrying the saved name.
        if(nameEdit != null) {
            EventBus.getDefault().post(new ControllersChangedEvent());
        }else{
            EventBus.getDefault().post(new ControllersChangedEvent(name));
        }
    }

    public void onEvent(ConnectionEvent e){
        // Status 2 combined with the TLS type is only printed.
        if(e.getStatus() == 2
                && e.getType() == ConnectionType.TLS){
            System.out.println("Succes TLS connection!");
        }
        // Status 3 reports a failed connection
        if (e.getStatus() == 3) {
            Log.i("LoginPresenterImpl", "ConnectionStatusEvent.CONNECTION_FAILED!");
        }
    }

    public void onEvent(RangeChangedEvent rangeChangedEvent) {
        // Only range changes with request code 0 reach the view.
        if (rangeChangedEvent.getRequestCode() == 0) {
            if (view != null) {
                view.setConnectionType(rangeChangedEvent.getValue());
            }
        }
    }

    public void onEvent(ConfigDataEvent ce) {
        if (view != null) {
            // The event data is cast to DiscoveredDevice, so other payload types throw
            // ClassCastException here.
            view.onDeviceSelected((DiscoveredDevice) ce.getData());
        }
    }

    public void onEvent(ListHolder eventEssidUpdate) {
        if (view != null) {
            view.setAllowedItems(eventEssidUpdate.getItems());
        }
    }
}
