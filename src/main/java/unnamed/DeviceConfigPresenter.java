package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;

/**
 * Presenter of the receiver and sensor configuration screens.
 */
public interface DeviceConfigPresenter {

    void loadConfiguration(Device device);

    /** Saves the edited configuration. */
    void writeConfiguration(FullDeviceConfiguration configuration, Device device);

    /** Resets the counter of the configuration's threshold. */
    void saveConfiguration(Device device, FullDeviceConfiguration configuration);

    void sendValue(Device device, int id);

    void onResume();

    void onDestroy();
}
