package pl.nortara.model.device.receiver;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * Receiver of the older one-way radio family. It has no state feedback; each remote button is a
 * command number sent as state (press, then the next number on release), with a colour as value
 * for colour controllers. The mode is the exta_free_mode it was paired in.
 */
public class ExtaFreeReceiver extends Receiver {

    private final int extaFreeMode;

    public ExtaFreeReceiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model, int mode) {
        super(FuncType.RECEIVER, json, state, model, model);
        extaFreeMode = mode;
    }

    @Override
    public Integer getMode() {
        return extaFreeMode;
    }

    public void enable(int command, Integer color) {
        sendCommand(command, color);
    }

    public void disable(int command, Integer color) {
        sendCommand(command, color);
    }

    private void sendCommand(int command, Integer color) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", channel);
        params.put("state", command);
        params.put("value", color);
        send(params, null);
    }
}
