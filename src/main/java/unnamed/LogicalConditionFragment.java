/*
 * Shows the sensor devices assigned to a temperature condition of a logical function and lets the
 * user add one through a dialog. The fragment registers on the default EventBus in onCreate and
 * unregisters in onDestroy, and between those calls it reacts to dialog, category and
 * temperature-config events. The starting devices come from the temperature config in the
 * arguments. TemperatureHolder events replace both the config and the device list, and the list is
 * redrawn whenever a view exists. The add button starts a sensor fetch, and SensorFetchListener
 * reads this fragment's devices from that fetch to build the add-device dialog.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

public class LogicalConditionFragment extends Fragment {
    /**
     * This list stays null when the fragment is created without arguments, until an event or
     * refreshDeviceList sets it. SensorFetchListener reads it to filter out the already assigned
     * sensor.
     */
    public List devices;
    public TemperatureAdapter adapter;
    public TemperatureJson temperatureConfig;
    public LogicalFunction logicalFunction;
    public FragmentReceiversBinding binding;

    private void fetchSensorDevices(View view) {
        // The result arrives later in SensorFetchListener, which filters the sensors and opens the
        // add-device dialog.
        DeviceManager.fetchDevices(FuncType.SENSOR, true,new SensorFetchListener(this));
    }
    private void refreshDeviceList() {
        if (devices == null) {
            devices = new ArrayList();
        }
        // A new adapter and item decoration are attached only when adapter is null, which
        // onCreateView forces for each new view. This keeps one decoration per RecyclerView, and
        // later refreshes only swap the data.
        if (adapter == null) {
            adapter = new TemperatureAdapter(devices,this);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(300));
        } else {
            adapter.setDevices(devices);
        }
        adapter.notifyDataSetChanged();
        // The add button appears only when the list is empty. For example, once one device is
        // assigned, the button is hidden.
        if (devices.size() > 0) {
            binding.addDeviceButton.setVisibility(View.GONE);
        } else {
            binding.addDeviceButton.setVisibility(View.VISIBLE);
        }
    }

    public void dismissDialog(String tag){
        // If no fragment has this tag, nothing happens; any fragment that is found is cast to
        // AppCompatDialogFragment.
        DialogFragment dialog = (AppCompatDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if(dialog != null){
            dialog.dismiss();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        System.out.println("ON CREATE CONDITION!!!");
        super.onCreate(savedInstanceState);
        // Registering here lets events reach the fragment before its view exists; this is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.logicalFunction = (LogicalFunction) getArguments().getSerializable("logical_event_arg");
            this.temperatureConfig = (TemperatureJson) getArguments().getSerializable("logical_config_arg");
            // When arguments exist, the device list starts empty and is replaced by the config's
            // device_in only if both the config and that list are non-null.
            this.devices = new ArrayList();
            if (temperatureConfig != null && temperatureConfig.getDevice_in() != null) {
                this.devices = temperatureConfig.getDevice_in();
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("ON CREATE VIEW CONDITION!!!");
        binding = FragmentReceiversBinding.inflate(inflater,container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding has just been re-inflated, so the old adapter is dropped and
        // refreshDeviceList attaches a fresh one to the new RecyclerView.
        adapter = null;
        refreshDeviceList();
        binding.confirmButton.setEnabled(false);
        binding.addDeviceButton.setOnClickListener(v -> fetchSensorDevices(v));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public void onEvent(CategoryEvent o){
        // Closes the add-device dialog, which is opened under this tag by SensorFetchListener,
        // along with the category dialog.
        dismissDialog("HouseAddEfObjectTag");
        dismissDialog("AssignCategory");
    }
    public void onEvent(DeviceDialogAction deviceDialogAction) {
        // An event that arrives before onCreateView has set binding is ignored. A replace action
        // re-runs the add button's click, which starts a new sensor fetch.
        if (binding != null && deviceDialogAction.getAction() == UiAction.LOGICAL_CONDITION_DEVICE_REPLACE) {
            binding.addDeviceButton.callOnClick();
        }
    }
    public void onEvent(TemperatureHolder temperatureHolder) {
        System.out.println("CONDITION : new config update"+temperatureHolder.getTemperature().toString());
        this.temperatureConfig = temperatureHolder.getTemperature();
        // Uses the same reset rule as onCreate: an empty list unless the new config carries
        // device_in.
        this.devices = new ArrayList();
        if (temperatureHolder.getTemperature().getDevice_in() != null) {
            this.devices = temperatureHolder.getTemperature().getDevice_in();
        }
        // With no view yet, the new state is only stored, and onCreateView renders it later.
        if (binding != null) {
            refreshDeviceList();
        }
    }
}
