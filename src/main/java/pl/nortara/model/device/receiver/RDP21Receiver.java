package pl.nortara.model.device.receiver;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * RDP-21 dimmer. Values set while the slider moves are sent after a short pause, so only the
 * last one goes out (stopTimer drops a waiting one).
 */
public class RDP21Receiver extends Receiver {

    public RDP21Receiver(DeviceJSON json, StateReceiverJSON state) {
        this(json, state, json.getModel());
    }

    public RDP21Receiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.RDP21, model);
    }

    @Override
    public void setValue(final int value, final OnSuccessResponseListener listener) {
        this.value = value;
        sendLater(new Runnable() {
            @Override
            public void run() {
                changeState(1, value, listener);
            }
        });
    }
}
