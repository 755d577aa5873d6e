/*
 * Builds a DRS-985 receiver channel from the device JSON and its state, treated as DRS_985 while
 * keeping the reported model as the physical one.
 */
package pl.nortara.model.device.receiver;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * DRS-985 receiver channel.
 */
public class DRS985Receiver extends Receiver {

    public DRS985Receiver(DeviceJSON json, StateReceiverJSON state) {
        super(FuncType.RECEIVER, json, state, DeviceModel.DRS_985, json.getModel());
    }
}
