/*
 * Describes one element read from JSON: its channel, id and type code, plus a nested
 * StateElementJSON with alias, icon, serial and battery data.
 */
package pl.nortara.managers.device.jsonpojo;

import pl.nortara.model.device.DeviceModel;

public class ElementJSON {
    private int channel;
    private int id;
    private StateElementJSON state;
    private int type;

    public int getChannel() {
        return channel;
    }

    public int getId() {
        return id;
    }

    public DeviceModel getModel() {
        return DeviceModel.findModel(type);
    }

    public StateElementJSON getState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
