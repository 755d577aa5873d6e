package pl.nortara.model.device.receiver;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * ROT-21 relay driven by a thermostat. Without a work mode in its state it works as a plain relay
 * (isManualROP); otherwise it has the modes of ButtonEnum, sent as state 2 with the mode code.
 */
public class ROT21Receiver extends Receiver {

    public enum ButtonEnum {
        AUTO(0), MANUAL_ON(1), MANUAL_OFF(2);

        private final int value;

        ButtonEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ButtonEnum findButton(int value) {
            for (ButtonEnum b : values()) {
                if (b.value == value) {
                    return b;
                }
            }
            return AUTO;
        }
    }

    private final boolean manualROP;
    private ButtonEnum buttonMode;

    public ROT21Receiver(DeviceJSON json, StateReceiverJSON state) {
        this(json, state, json.getModel());
    }

    public ROT21Receiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.ROT21, model);
        manualROP = state.getTempWorkMode() == null;
        buttonMode = ButtonEnum.findButton(manualROP ? 0 : state.getTempWorkMode());
    }

    public boolean isManualROP() {
        return manualROP;
    }

    public ButtonEnum getButtonMode() {
        return buttonMode;
    }

    public void setButtonMode(ButtonEnum buttonMode) {
        this.buttonMode = buttonMode;
    }

    /**
     * AUTO, MANUAL_ON, MANUAL_OFF, then AUTO again.
     */
    public void setNextButton() {
        buttonMode = ButtonEnum.findButton((buttonMode.getValue() + 1) % ButtonEnum.values().length);
    }

    public void updateState(int state) {
        buttonMode = ButtonEnum.findButton(state);
    }

    /**
     * Sends the current mode.
     */
    public void nextState(OnSuccessResponseListener listener) {
        nextState(listener, buttonMode.getValue());
    }

    /**
     * Sends the given mode without changing the stored one (see updateState).
     */
    public void nextState(OnSuccessResponseListener listener, int mode) {
        Map<String, Object> additional = new HashMap<>();
        additional.put("mode", mode);
        changeStateAdditional(2, value, additional, listener);
    }
}
