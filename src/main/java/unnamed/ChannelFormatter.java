package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Channel labels of multi-channel devices. The list forms return a new list of the same objects in
 * which each channel entry of a device listed with several channels gets its channel label after
 * its name, so pick lists can tell the channels apart; the flags say whether receivers and sensors
 * are labelled. Channel 0 (a whole-device entry) and names already labelled are left as they are.
 */
public class ChannelFormatter {

    /** "name Channel N", or just the channel label for an empty name. */
    public static String format(String name, int channel) {
        String label = ExtaFreeApp.getAppContext().getString(R.string.channel_no) + channel;
        return name == null || name.isEmpty() ? label : name + " " + label;
    }

    /** The alias, or the channel label when the alias is empty. */
    public static String getDisplayName(String alias, int channel) {
        return alias != null && !alias.isEmpty() ? alias : format("", channel);
    }

    public List<Device> format(List devices) {
        return format(devices, true, true);
    }

    public List<Device> formatChannels(List devices) {
        return format(devices, true, true);
    }

    public List<Device> formatReceiverChannels(List devices, boolean receivers, boolean sensors) {
        return format(devices, receivers, sensors);
    }

    public List<Device> format(List devices, boolean receivers, boolean sensors) {
        Map<Integer, Integer> channelsPerDevice = new HashMap<>();
        for (Object item : devices) {
            channelsPerDevice.merge(((Device) item).getId(), 1, Integer::sum);
        }
        List<Device> result = new ArrayList<>();
        for (Object item : devices) {
            Device device = (Device) item;
            int channel = 0;
            if (receivers && device instanceof Receiver) {
                channel = ((Receiver) device).getChannel();
            } else if (sensors && device instanceof Sensor) {
                channel = ((Sensor) device).getChannel();
            }
            if (channel > 0 && channelsPerDevice.get(device.getId()) > 1) {
                String labelled = format(device.getName(), channel);
                if (device.getName() == null || !device.getName().endsWith(format("", channel))) {
                    device.setName(labelled);
                }
            }
            result.add(device);
        }
        return result;
    }
}
