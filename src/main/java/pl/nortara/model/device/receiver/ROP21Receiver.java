/*
 * Models one single-relay channel: both constructors hand the state entry to Receiver with ROP21
 * as the logical model, so switching goes through the inherited enable and disable.
 */
package pl.nortara.model.device.receiver;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * ROP-21 single relay (and its variants); switched with enable/disable.
 */
public class ROP21Receiver extends Receiver {

    public ROP21Receiver(DeviceJSON json, StateReceiverJSON state) {
        // The physical model is the one the device JSON reports, so a variant keeps its own model
        // while behaving as ROP21.
        this(json, state, json.getModel());
    }

    public ROP21Receiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.ROP21, model);
    }
}
