/*
 * Receives the result of the sensor fetch started by LogicalConditionFragment. It filters the
 * sensors and opens the add-device dialog on the fragment's child fragment manager under the tag
 * that the fragment later dismisses on a CategoryEvent. Failures are shown through ErrorToaster
 * instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.logical.json.temperature.Devices;

public class SensorFetchListener implements DeviceManager.OnDeviceResponseListener {

    public final LogicalConditionFragment fragment;

    public SensorFetchListener(LogicalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        ErrorToaster.showSensorError(error);
    }

    @Override
    public void onSuccess(List list) {
        List<Device> devices = new ArrayList<>();
        for (Object item : list) {
            // Each item is cast to Device and later to Sensor, so a non-sensor item in the list
            // throws ClassCastException.
            Device device = (Device) item;
            // Skip the sensor that is already the only assigned device, keep sensors of type 0
            if(fragment.devices == null || fragment.devices.size() != 1 ||! (device.getId() == ((Devices) fragment.devices.get(0)).getId() && ((Sensor)device).getChannel() == ((Devices) fragment.devices.get(0)).getChannel())){
                if (((Sensor)device).getSensorType()==0) {
                    devices.add(device);
                }
            }
        }

        // The fetch may finish after the activity has gone or started finishing, and in that case
        // no dialog is shown.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            AddDeviceDialog addDeviceDialog = AddDeviceDialog.newInstanceWithTitle(devices,true, fragment.requireContext().getString(2132017244));
            addDeviceDialog.show(fragment.getChildFragmentManager(), "HouseAddEfObjectTag");
        }
    }
}
