package pl.nortara.model.device.receiver;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * ROP-22 two-channel relay (and ROM and variants handled like it); one object per channel.
 */
public class ROP22Receiver extends Receiver {

    public ROP22Receiver(DeviceJSON json, StateReceiverJSON state) {
        this(json, state, json.getModel());
    }

    public ROP22Receiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.ROP22, model);
    }
}
