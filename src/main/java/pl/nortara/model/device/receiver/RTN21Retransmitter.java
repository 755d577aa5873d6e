package pl.nortara.model.device.receiver;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * RTN-21 radio retransmitter (and REP-21); it relays other devices and has no output of its own.
 */
public class RTN21Retransmitter extends Receiver {

    public RTN21Retransmitter(DeviceJSON json, StateReceiverJSON state) {
        this(json, state, json.getModel());
    }

    public RTN21Retransmitter(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.RTN_21, model);
    }
}
