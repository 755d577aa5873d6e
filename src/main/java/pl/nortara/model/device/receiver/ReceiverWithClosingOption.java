package pl.nortara.model.device.receiver;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * Roller shutter receiver (SRP-22, SRM-22 and variants). The value is the position in percent;
 * up, down and stop send states 2, 3 and 4.
 */
public class ReceiverWithClosingOption extends Receiver {

    public ReceiverWithClosingOption(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, model, model);
    }

    /**
     * A variant model, handled as SRM-22 (TRM-22) or SRP-22 (the others).
     */
    public ReceiverWithClosingOption(DeviceJSON json, StateReceiverJSON state, DeviceModel model, boolean variant) {
        super(FuncType.RECEIVER, json, state, variant ? (model == DeviceModel.TRM22 ? DeviceModel.SRM22 : DeviceModel.SRP22) : model, model);
    }

    public void up(OnSuccessResponseListener listener) {
        lastDir = "up";
        changeState(2, value, listener);
    }

    public void down(OnSuccessResponseListener listener) {
        lastDir = "down";
        changeState(3, value, listener);
    }

    public void stop(OnSuccessResponseListener listener) {
        lastDir = null;
        changeState(4, value, listener);
    }
}
