/*
 * Shows a receiver's configuration as a list of editable rows and writes the user's edits back
 * into the shared configuration object. onConfigurationLoaded turns each non-null field of a
 * FullDeviceConfiguration into a ConfigEntry, in a fixed order, and hands the list to a new
 * SettingsAdapter. Edits arrive through the list, slider and EventBus callbacks. Each edit calls a
 * setter on configuration, then checkConfigChanged, then updates the matching entry and notifies
 * only that row. The view must exist before any configuration is loaded, because loading and row
 * updates both go through recyclerView.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigFragment;

public class ReceiverConfigFragment extends DeviceConfigFragment {

    /**
     * Read from the arguments in onCreate. onConfigurationLoaded calls getModel() on it, so the
     * fragment must carry the argument that newInstance stores.
     */
    public Device device;
    /**
     * Gson JSON text of the configuration as passed to the latest onConfigurationLoaded call,
     * taken before any edit is applied.
     */
    public String configJson;
    public SettingsAdapter adapter;
    public RecyclerView recyclerView;
    public FragmentConfigBinding binding;
    /**
     * Rows in list order, rebuilt from scratch on every onConfigurationLoaded. Callbacks find rows
     * by ConfigKey and use a row's index here as the position they notify. The field is null until
     * the first load, so the edit callbacks and updateEntryValue need a configuration to have been
     * loaded first.
     */
    public List<ConfigEntry> entries;

    /**
     * Method-reference target for the save button in onCreateView; the saving itself is done by
     * the inherited onSaveClicked.
     */
    private void onSaveButtonClicked(View v) {
        onSaveClicked();
    }

    /**
     * Stores the device in the argument bundle under the key that onCreate reads back. Fragment
     * arguments are kept when the framework recreates the fragment, so the device is available
     * again after recreation; it must be Serializable to go in the bundle.
     */
    public static ReceiverConfigFragment newInstance(Device device) {
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        ReceiverConfigFragment fragment = new ReceiverConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changes only the row, never configuration. A non-null value becomes the row's int value. For
     * CONTROL_MODE, intValue becomes the double value, the slot onConfigurationLoaded fills with
     * the inverse flag. Example: after inverse is switched on, the call with CONTROL_MODE, 0, 1
     * shows control mode 0 and stores flag 1. The loop stops after the first match only when an
     * adapter is attached; with none, every row with that key is updated and nothing is notified.
     */
    public final void updateEntryValue(ConfigKey key, Integer value, Integer intValue) {
        for (ConfigEntry entry : entries) {
            if (entry.getKey().equals(key)) {
                if (key.equals(ConfigKey.CONTROL_MODE)) {
                    entry.setDoubleValue(intValue);
                }
                if (value != null) {
                    entry.setIntValue(value);
                }
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(entries.indexOf(entry));
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are absent only when the fragment was built without newInstance, and device
        // then stays null.
        if (getArguments() != null) {
            device = (Device) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        // Runs before super.onCreate and is matched by EventBus.getDefault().unregister(this) in onDestroy, so keep the
        // two calls paired.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root view itself.
        binding = FragmentConfigBinding.inflate(inflater, null, false);
        // Cached because onConfigurationLoaded, updateAdapter and every row refresh reach the list
        // through this field.
        recyclerView = binding.recyclerView;

        binding.saveButton.setOnClickListener(this::onSaveButtonClicked);
        // Pull-to-refresh only hides the spinner again; no data is fetched or rebuilt.
        binding.swipeRefreshLayout.setOnRefreshListener(this::stopRefreshing);

        LinearLayout view = binding.getRoot();

        bindIcons();
        // initialConfiguration is an inherited field. When it is set, its rows are built here,
        // after recyclerView has been assigned, because updateAdapter needs that view.
        if (initialConfiguration != null) {
            onConfigurationLoaded(initialConfiguration);
        }

        return view;
    }

    public final void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEntryClicked(int ID) {

    }

    @Override
    public void onMeasurement(Measurement m) {

    }

    @Override
    public void onSliderValueChanged(int value, int ID) {
        // Only the two slider keys change configuration; any other key skips the switch, but its
        // row is still updated below. fromId must return a non-null key for every ID that reaches
        // here, since a switch on a null enum throws NullPointerException.
        ConfigKey key = ConfigKey.fromId(ID);
        switch (key) {
            case DISPLAY_BRIGHTNESS:
                configuration.setDisplay_brightness(value);
                break;
            case AL_SAMPLE_FACTOR:
                configuration.setAl_sample_factor(value);
                break;
        }

        // Runs once configuration already holds the new value and before the row is refreshed.
        checkConfigChanged();

        // Slider rows keep their value in the double slot and 0 as their int value, the layout
        // onConfigurationLoaded gives them. For example, a brightness of 70 goes into the double
        // slot as 70.
        for (ConfigEntry entry : entries) {
            if (entry.getKey().equals(ConfigKey.fromId(ID))) {
                entry.setDoubleValue(value);
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(entries.indexOf(entry));
                    break;
                }
            }
        }
    }

    @Override
    public void onValueChanged(int ID, int value) {

    }

    @Override
    public void onListItemSelected(int entryIndex, int ID) {
        // list positions are one above the stored values
        int newIntValue = entryIndex - 1;
        // Example: picking position 2 gives newIntValue 1, which sets numeric keys to 1 and
        // boolean keys such as PUMP_ACTIVE to true; position 1 gives 0, which maps to false.
        ConfigKey key = ConfigKey.fromId(ID);

        switch (key) {
            case LOCK_MODE:
                configuration.setLock_mode(newIntValue);
                break;
            case WINDOW_TIME:
                configuration.setWindow_time(newIntValue);
                break;
            case STANDBY_MODE:
                configuration.setStandby_mode(newIntValue);
                break;
            case RECEIVER_CONTROL:
                configuration.setReceiver_control(newIntValue);
                break;
            // Turning inverse on forces control mode to 0. The CONTROL_MODE row is then refreshed
            // with that mode as its int value and the inverse flag as 1 or 0 in its double slot,
            // the same layout onConfigurationLoaded builds. Turning inverse off leaves control
            // mode as it was.
            case INVERSE:
                configuration.setInverse(newIntValue == 1);
                if (configuration.getInverse()) {
                    configuration.setControl_mode(0);
                }
                updateEntryValue(ConfigKey.CONTROL_MODE,
                        configuration.getControl_mode(),
                        configuration.getInverse() ? 1 : 0);
                break;
            case AL_PID_RULES:
                configuration.setAl_pid_rules(newIntValue);
                break;
            case SENSOR_MODE:
                configuration.setSensor_mode(newIntValue);
                break;
            case MANUAL_MODE:
                // Reversed mapping: newIntValue 0, which is position 1, means manual mode on. This
                // undoes the manual_mode ? 0 : 1 used when the row is built.
                configuration.setManual_mode(newIntValue == 0);
                break;
            case SYNC_TIME:
                configuration.setSync_time(newIntValue);
                break;
            case TEMP_DELTA:
                configuration.setTemp_delta(newIntValue);
                break;
            case WORK_MODE:
                configuration.setWork_mode(newIntValue);
                break;
            case CONTROL_MODE:
                configuration.setControl_mode(newIntValue);
                break;
            case PIN_ON_OFF:
                // The PIN_ON_OFF row drives the lock_pin field.
                configuration.setLock_pin(newIntValue == 1);
                break;
            case DISPLAY_ROTATION:
                configuration.setDisplay_rotation(newIntValue == 1);
                break;
            case LOCK_ACTIVE_BOOLEAN:
                configuration.setLock_active(newIntValue == 1);
                break;
            case LOCK_MODE_BOOLEAN:
                configuration.setLock_mode_boolean(newIntValue == 1);
                break;
            case PUMP_ACTIVE:
                configuration.setPump_active(newIntValue == 1);
                break;
            case BURN_ACTIVE:
                configuration.setBurn_active(newIntValue == 1);
                break;
            case BURN_ON_TIME:
                configuration.setBurn_on_time(newIntValue);
                break;
            case PUMP_ON_TIME:
                configuration.setPump_on_time(newIntValue);
                break;
            case PUMP_OFF_TIME:
                configuration.setPump_off_time(newIntValue);
                break;
        }

        checkConfigChanged();

        // Every selected key, including keys the switch does not handle, has its row's int value
        // set to newIntValue rather than entryIndex. A manual-mode row therefore holds 0 for on,
        // which matches its initial layout.
        for (ConfigEntry entry : entries) {
            if (entry.getKey().equals(ConfigKey.fromId(ID))) {
                entry.setIntValue(newIntValue);
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(entries.indexOf(entry));
                    break;
                }
            }
        }
    }

    @Override
    public void onConfigUpdate(ConfigUpdateEvent m) {

    }

    /**
     * Applies a TemperatureChangedEvent to the temperature, hysteresis and range fields, then refreshes
     * the matching row.
     */
    public void onEvent(TemperatureChangedEvent event) {
        ConfigKey key = ConfigKey.fromId(event.getIndex());
        switch (key) {
            case TEMP_CALIBRATION_EXTERNAL:
                configuration.setTemp_calibration_ext(event.getValue());
                break;
            case TEMP_CALIBRATION:
                configuration.setTemp_calibration(event.getValue());
                break;
            case HYSTERESIS:
                // The event value is widened to double for the hysteresis field.
                configuration.setHistTemperatures((double) event.getValue());
                break;
            case RANGE_MIN:
                configuration.setRange_min(event.getValue());
                // Range rows keep their own bound in the double slot and the paired bound in the
                // int slot, so a new minimum is also written into the RANGE_MAX row. Example:
                // setting the minimum to 18 makes the RANGE_MAX row's int value 18, and the loop
                // below puts 18 into the RANGE_MIN row's double slot.
                updateEntryValue(ConfigKey.RANGE_MAX, event.getValue(), null);
                break;
            case RANGE_MAX:
                configuration.setRange_max(event.getValue());
                updateEntryValue(ConfigKey.RANGE_MIN, event.getValue(), null);
                break;
            case RANGE_MIN_FLOOR:
                configuration.setRange_min_floor(event.getValue());
                // The floor bounds use the same pairing between the RANGE_MIN_FLOOR and
                // RANGE_MAX_FLOOR rows.
                updateEntryValue(ConfigKey.RANGE_MAX_FLOOR, event.getValue(), null);
                break;
            case RANGE_MAX_FLOOR:
                configuration.setRange_max_floor(event.getValue());
                updateEntryValue(ConfigKey.RANGE_MIN_FLOOR, event.getValue(), null);
                break;
        }

        checkConfigChanged();

        // The changed row takes the value in its double slot, where the calibration, hysteresis
        // and range rows were built to hold it.
        for (ConfigEntry entry : entries) {
            if (entry.getKey().equals(ConfigKey.fromId(event.getIndex()))) {
                entry.setDoubleValue(event.getValue());
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyItemChanged(entries.indexOf(entry));
                    break;
                }
            }
        }
    }

    @Override
    public void setSaveEnabled(boolean saveEnabled) {

    }

    @Override
    public void setSaveButtonSelected(boolean selected) {
        // Needs binding, so onCreateView must have run first.
        binding.saveButton.setSelected(selected);
    }

    @Override
    public void onConfigurationLoaded(FullDeviceConfiguration config) {
        // Because configuration is assigned the same object that was passed in, later edits change
        // that object, while configJson keeps the text as it was at load time.
        configJson = new GsonBuilder().create().toJson(config);
        configuration = config;

        // A fresh list on every load, so no rows from an earlier load remain. The list order is
        // the order of the blocks below.
        entries = new ArrayList<>();
        // json is only a readable log line of the fields present, not valid JSON, and each part
        // ends with a comma. Example: hysteresis 0.5 and inverse false give " hysteresis:0.5,
        // inverse:false" after the final comma is removed.
        String json = "";
        // Each block adds a row only when its field is non-null, so a field the device does not
        // report has no row.
        if (configuration.getHistTemperatures() != null) {
            json += " hysteresis:" + configuration.getHistTemperatures() + ",";
            entries.add(new ConfigEntry(getString(R.string.hysteresis), ConfigEntry.EntryType.TEMPERATURE,
                    configuration.getHistTemperatures(), null, null,
                    ConfigKey.HYSTERESIS, device));
        }

        if (configuration.getTemp_calibration() != null) {
            String temp_calibration = getString(R.string.temp_calibration);
            // RPW23 and RBW23 label this row as display calibration; the value still comes from
            // and goes to temp_calibration.
            if (device.getModel().equals(DeviceModel.RPW23) || device.getModel().equals(DeviceModel.RBW23)) {
                temp_calibration = getString(R.string.displayCalibration);
            }
            json += " temp_calibration:" + configuration.getTemp_calibration() + ",";
            entries.add(new ConfigEntry(temp_calibration, ConfigEntry.EntryType.TEMPERATURE,
                    (double) configuration.getTemp_calibration(), null, null,
                    ConfigKey.TEMP_CALIBRATION, device));
        }

        if (configuration.getTemp_calibration_ext() != null) {
            String temp_calibration = getString(R.string.external_calibration);
            json += " temp_calibration_ext:" + configuration.getTemp_calibration_ext() + ",";
            entries.add(new ConfigEntry(temp_calibration, ConfigEntry.EntryType.TEMPERATURE,
                    (double) configuration.getTemp_calibration_ext(), null, null,
                    ConfigKey.TEMP_CALIBRATION_EXTERNAL, device));
        }

        if (configuration.getInverse() != null) {
            json += " inverse:" + configuration.getInverse() + ",";
            entries.add(new ConfigEntry(getString(R.string.invert), ConfigEntry.EntryType.LIST,
                    null, null, configuration.getInverse() ? 1 : 0,
                    ConfigKey.INVERSE, device));
        }
        if (configuration.getControl_mode() != null) {
            json += " control_mode:" + configuration.getControl_mode() + ",";
            // The double slot carries the inverse flag, which is unboxed here, so inverse must be
            // present whenever control_mode is.
            entries.add(new ConfigEntry(getString(R.string.control_mode), ConfigEntry.EntryType.LIST,
                    configuration.getInverse() ? 1.0 : 0.0, null,
                    configuration.getControl_mode(), // entry value
                    ConfigKey.CONTROL_MODE, device));
        }

        if (configuration.getManual_mode() != null) {
            json += " manual_mode:" + configuration.getManual_mode() + ",";
            // Stored reversed: true gives 0 and false gives 1, which newIntValue == 0 in
            // onListItemSelected turns back into a boolean.
            entries.add(new ConfigEntry(getString(R.string.menu_u), ConfigEntry.EntryType.LIST,
                    configuration.getHistTemperatures(), null,
                    configuration.getManual_mode() ? 0 : 1,
                    ConfigKey.MANUAL_MODE, device));
        }

        if (configuration.getWork_mode() != null) {
            json += " work_mode:" + configuration.getWork_mode() + ",";
            entries.add(new ConfigEntry(getString(R.string.menu_u), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getWork_mode(),
                    ConfigKey.WORK_MODE, device));
        }

        if (configuration.getSensor_mode() != null) {
            json += " sensor_mode:" + configuration.getSensor_mode() + ",";
            entries.add(new ConfigEntry(getString(R.string.sensorType), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getSensor_mode(),
                    ConfigKey.SENSOR_MODE, device));
        }

        // Range rows are added in pairs, and only when both bounds exist. Each row holds its own
        // bound in the double slot and the other bound in the int slot, the pairing onEvent keeps
        // up to date. The floor pair comes before the RANGE_MIN and RANGE_MAX pair.
        if (configuration.getRange_min_floor() != null && configuration.getRange_max_floor() != null) {
            json += " range_min_floor:" + configuration.getRange_min_floor() + ",";
            entries.add(new ConfigEntry(getString(R.string.floor_min), ConfigEntry.EntryType.RANGE,
                    (double) configuration.getRange_min_floor(), null,
                    configuration.getRange_max_floor(),
                    ConfigKey.RANGE_MIN_FLOOR, device));
            json += " range_max_floor:" + configuration.getRange_max_floor() + ",";
            entries.add(new ConfigEntry(getString(R.string.floor_max), ConfigEntry.EntryType.RANGE,
                    (double) configuration.getRange_max_floor(), null,
                    configuration.getRange_min_floor(),
                    ConfigKey.RANGE_MAX_FLOOR, device));
        }
        if (configuration.getRange_min() != null && configuration.getRange_max() != null) {
            json += " range_min:" + configuration.getRange_min() + ",";
            entries.add(new ConfigEntry(getString(R.string.temperature_min), ConfigEntry.EntryType.RANGE,
                    (double) configuration.getRange_min(), null,
                    configuration.getRange_max(),
                    ConfigKey.RANGE_MIN, device));
            json += " range_max:" + configuration.getRange_max() + ",";
            entries.add(new ConfigEntry(getString(R.string.temperature_max), ConfigEntry.EntryType.RANGE,
                    (double) configuration.getRange_max(), null,
                    configuration.getRange_min(),
                    ConfigKey.RANGE_MAX, device));
        }

        if (configuration.getSync_time() != null) {
            json += " sync_time:" + configuration.getSync_time() + ",";
            entries.add(new ConfigEntry(getString(R.string.sync_time), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getSync_time(),
                    ConfigKey.SYNC_TIME, device));
        }

        if (configuration.getWindow_time() != null) {
            json += " window_time:" + configuration.getWindow_time() + ",";
            entries.add(new ConfigEntry(getString(R.string.windowOpenTime), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getWindow_time(),
                    ConfigKey.WINDOW_TIME, device));
        }

        if (configuration.getStandby_mode() != null) {
            json += " standby_mode:" + configuration.getStandby_mode() + ",";
            entries.add(new ConfigEntry(getString(R.string.standby_mode), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getStandby_mode(),
                    ConfigKey.STANDBY_MODE, device));
        }

        if (configuration.getTemp_delta() != null) {
            json += " temp_delta:" + configuration.getTemp_delta() + ",";
            entries.add(new ConfigEntry(getString(R.string.temp_delta), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getTemp_delta(),
                    ConfigKey.TEMP_DELTA, device));
        }

        if (configuration.getPump_on_time() != null) {
            json += " pump_on_time:" + configuration.getPump_on_time() + ",";
            entries.add(new ConfigEntry(getString(R.string.pump_on_time), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getPump_on_time(),
                    ConfigKey.PUMP_ON_TIME, device));
        }
        if (configuration.getPump_off_time() != null) {
            json += " pump_off_time:" + configuration.getPump_off_time() + ",";
            entries.add(new ConfigEntry(getString(R.string.pump_off_time), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getPump_off_time(),
                    ConfigKey.PUMP_OFF_TIME, device));
        }
        if (configuration.getBurn_on_time() != null) {
            json += " burn_on_time:" + configuration.getBurn_on_time() + ",";
            entries.add(new ConfigEntry(getString(R.string.burn_on_time), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getBurn_on_time(),
                    ConfigKey.BURN_ON_TIME, device));
        }
        if (configuration.getBurn_active() != null) {
            json += " burn_active:" + configuration.getBurn_active() + ",";
            entries.add(new ConfigEntry(getString(R.string.burn_active), ConfigEntry.EntryType.LIST,
                    null, null, configuration.getBurn_active() ? 1 : 0,
                    ConfigKey.BURN_ACTIVE, device));
        }

        if (configuration.getPump_active() != null) {
            json += " pump_active:" + configuration.getPump_active() + ",";
            entries.add(new ConfigEntry(getString(R.string.pump_active), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getPump_active() ? 1 : 0,
                    ConfigKey.PUMP_ACTIVE, device));
        }

        if (configuration.getReceiver_control() != null) {
            json += " receiver_control:" + configuration.getReceiver_control() + ",";
            entries.add(new ConfigEntry(getString(R.string.receiver_control), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getReceiver_control(),
                    ConfigKey.RECEIVER_CONTROL, device));
        }

        if (configuration.getLock_active() != null) {
            json += " lock_active:" + configuration.getLock_active() + ",";
            entries.add(new ConfigEntry(getString(R.string.ResetLockTitle), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getLock_active() ? 1 : 0,
                    ConfigKey.LOCK_ACTIVE_BOOLEAN, device));
        }

        if (configuration.getLock_mode() != null) {
            json += " lock_mode:" + configuration.getLock_mode() + ",";
            entries.add(new ConfigEntry(getString(R.string.lock_mode), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getLock_mode(),
                    ConfigKey.LOCK_MODE, device));
        }

        if (configuration.getLock_mode_boolean() != null) {
            json += " lock_mode_boolean:" + configuration.getLock_mode_boolean() + ",";
            entries.add(new ConfigEntry(getString(R.string.ResetLockTitle), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getLock_mode_boolean() ? 1 : 0,
                    ConfigKey.LOCK_MODE_BOOLEAN, device));
        }

        if (configuration.getDisplay_rotation() != null) {
            json += " display_rotation:" + configuration.getDisplay_rotation() + ",";
            entries.add(new ConfigEntry(getString(R.string.turn_screen), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getDisplay_rotation() ? 1 : 0,
                    ConfigKey.DISPLAY_ROTATION, device));
        }

        if (configuration.getDisplay_brightness() != null) {
            json += " display_brightness:" + configuration.getDisplay_brightness() + ",";
            // Slider rows hold the value in the double slot and 0 as their int value, the layout
            // that onSliderValueChanged writes back into.
            entries.add(new ConfigEntry(getString(R.string.brightness), ConfigEntry.EntryType.SLIDER,
                    (double) configuration.getDisplay_brightness(), null,
                    0,
                    ConfigKey.DISPLAY_BRIGHTNESS, device));
        }

        if (configuration.getLock_pin() != null) {
            json += " lock_pin:" + configuration.getLock_pin() + ",";
            entries.add(new ConfigEntry(getString(R.string.power_on_pin), ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getLock_pin() ? 1 : 0,
                    ConfigKey.PIN_ON_OFF, device));

            // A present lock_pin field also adds a second PIN row, with no value, right after the
            // toggle.
            entries.add(new ConfigEntry(getString(R.string.new_pin),
                    ConfigEntry.EntryType.PIN, null, null, null, ConfigKey.PIN_CONFIG, device));
        }

        if (configuration.getBattery_value() != null) {
            json += " battery_value:" + configuration.getBattery_value() + ",";
            entries.add(new ConfigEntry(getString(R.string.battery), ConfigEntry.EntryType.BATTERY,
                    (double) configuration.getBattery_value(), null, null,
                    ConfigKey.BATTERY_VALUE, device));
        }

        if (configuration.getAl_sample_factor() != null) {
            json += " al_sample_factor:" + configuration.getAl_sample_factor() + ",";
            entries.add(new ConfigEntry("al_sample_factor", ConfigEntry.EntryType.SLIDER,
                    (double) configuration.getAl_sample_factor(), null,
                    0,
                    ConfigKey.AL_SAMPLE_FACTOR, device));
        }

        if (configuration.getAl_pid_rules() != null) {
            json += " al_pid_rules:" + configuration.getAl_pid_rules() + ",";
            entries.add(new ConfigEntry("al_pid_rules", ConfigEntry.EntryType.LIST,
                    null, null,
                    configuration.getAl_pid_rules(),
                    ConfigKey.AL_PID_RULES, device));
        }
        updateAdapter(entries);
        // drop the trailing comma
        if (!json.isEmpty()) {
            json = json.substring(0, json.length() - 1);
        }
        // Written to standard output. device must be non-null even when no field produced a row;
        // in that case the model is followed by ": []".
        System.out.println("Configuration " + device.getModel().toString() + ": [" + json + "]");
    }

    public final void updateAdapter(List<ConfigEntry> entries) {
        // A new adapter is built on each call rather than reused. Row refreshes elsewhere reach
        // the current adapter through recyclerView.getAdapter().
        adapter = null;
        adapter = new SettingsAdapter(entries, getContext(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the toolbar views from binding into the inherited icon fields; onCreateView calls it
     * only after inflation, because binding must exist.
     */
    public void bindIcons() {
        mConnectionIcon = binding.toolbar.connectionIcon;
        mUserIcon = binding.toolbar.userIcon;
        mNotificationIcon = binding.toolbar.notificationIcon;
        mBackIcon = binding.toolbar.backIcon;
        mHomeIcon = binding.toolbar.homeIcon;
        mBackLayout = binding.toolbar.backLayout;
    }
}
