/*
 * Models a LOM-21 zone controller, either the whole device or one zone, and keeps its heating
 * output flag and zone list. Zones arrive as JSON strings, both in the state when the object is
 * built and in later notifications, and each is parsed into a ZoneJSON. changeStateLom sends a
 * zone mode change for any channel of the device.
 */
package pl.nortara.model.device.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.ZoneJSON;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

import unnamed.JsonMapper;

/**
 * LOM-21 heating zone controller. Channel 0 stands for the whole device with its zones; a channel
 * above 0 is one zone. A zone's mode is set with CONTROL_DEVICE {id, channel, state 1, mode}.
 */
public class LomReceiver extends Receiver {

    private ArrayList<ZoneJSON> zones = new ArrayList<>();
    private boolean outputHeat;
    private boolean expand;

    public LomReceiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        // With one model given, it serves as both the logical and the physical type.
        this(json, state, model, model);
    }

    public LomReceiver(DeviceJSON json, StateReceiverJSON state, DeviceModel logicalType, DeviceModel physicalType) {
        super(FuncType.LOM_DEVICE, json, state, logicalType, physicalType);
        outputHeat = state.isOutput_heat();
        try {
            for (String zone : state.getZoneList()) {
                // Any failure while parsing clears the list, so a half-parsed list never remains.
                zones.add(new JsonMapper().fromJson(zone, ZoneJSON.class));
            }
        } catch (RuntimeException e) {
            // no "zones" key: a single zone
            zones.clear();
        }
    }

    public ArrayList<ZoneJSON> getZoneList() {
        return zones;
    }

    public boolean isSingleChannel() {
        return channel > 0;
    }

    public boolean isOutputHeat() {
        return outputHeat;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setChannelName(String channelName) {
        name = channelName;
    }

    /**
     * The channel parameter hides the field, so the command goes to the channel given rather than
     * this object's own. This lets the whole-device object on channel 0 drive each zone.
     */
    public void changeStateLom(int channel, int mode, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", channel);
        params.put("state", 1);
        params.put("mode", mode);
        send(params, listener);
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        super.onNotificationReceived(notification);
        if (!matches(notification)) {
            return;
        }
        // Every matching notification replaces the heating flag, but an empty zone list in a
        // notification keeps the zones already held.
        outputHeat = notification.isOutput_heat();
        if (!notification.getZoneList().isEmpty()) {
            zones.clear();
            for (String zone : notification.getZoneList()) {
                zones.add(new JsonMapper().fromJson(zone, ZoneJSON.class));
            }
        }
    }
}
