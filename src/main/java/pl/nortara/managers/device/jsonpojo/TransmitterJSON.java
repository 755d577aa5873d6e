/*
 * Describes one transmitter. Each getter call turns the raw device and type codes into FuncType
 * and DeviceModel, and only the first entry of the state list is exposed.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.List;

import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

@SuppressWarnings("unused")
public class TransmitterJSON {

    private int device;
    private int serial;
    private List<StateTransmitterJSON> state;
    private int type;

    public FuncType getFunc() {
        return FuncType.findFunc(device);
    }

    public DeviceModel getModel() {
        return DeviceModel.findModel(type);
    }

    public int getSerial() {
        return serial;
    }

    public StateTransmitterJSON getState() {
        // An absent or empty state list yields null, so callers must check before reading the
        // state.
        if (state == null || state.size() <= 0) {
            return null;
        }
        return state.get(0);
    }
}
