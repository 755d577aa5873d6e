package unnamed;

import java.util.List;

import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.logical.json.temperature.Devices;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

/**
 * Temperature controller editor, as TemperaturePresenter drives it.
 */
public interface TemperatureView {

    void setLoading(boolean loading);

    void onDataLoaded(TemperatureJson configuration);

    /** A set-point, the hysteresis or a range bound changed (value in tenths of a degree). */
    void onValueChanged(int value, int configValueKey);

    /** "HH:mm"; change 3 is the day time, any other the night time. */
    void onTimeChanged(String time, int change);

    void onInputDevicesChosen(List<Sensor> sensors);

    void onOutputDevicesAdded(List<Receiver> receivers);

    void onOutputDeviceAdded(Devices device);

    void onOutputDeviceRemoved(Devices device);

    void onInverseChanged(boolean inverse);

    /** The configuration was saved. */
    void dismiss();
}
