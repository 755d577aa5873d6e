package pl.nortara.model.device.receiver;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * ROB-21 channel. The channel type tells how its output is driven (3 = held only while pressed)
 * and the channel state what the input is wired as (push button, switch, limit switch, scene).
 */
public class ROB21Receiver extends Receiver {

    /**
     * What a scene does with the channel, the value of its scene config.
     */
    public enum SceneEnum {
        OPEN(0), CLOSE(1), HalfOpen(2), Impulse(3);

        private final int value;

        SceneEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Integer channelType;
    private int channelState;

    public ROB21Receiver(DeviceJSON json, StateReceiverJSON state) {
        this(json, state, json.getModel());
    }

    public ROB21Receiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, DeviceModel.ROB21, model);
        channelType = state.getChannel_type() == null ? 0 : state.getChannel_type();
        channelState = state.getChannel_state() == null ? 0 : state.getChannel_state();
    }

    /**
     * The scene action of a config value; null for an unknown value.
     */
    public static SceneEnum findModel(int value) {
        for (SceneEnum e : SceneEnum.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public int getChannelState() {
        return channelState;
    }

    public void setChannelState(int channelState) {
        this.channelState = channelState;
    }

    /**
     * Press of a button: command true switches the output on (state 1), false off (state 0).
     */
    public void enable(OnSuccessResponseListener listener, boolean command) {
        changeState(command ? 1 : 0, value, listener);
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        super.onNotificationReceived(notification);
        if (matches(notification)) {
            if (notification.getChannelType() >= 0) {
                channelType = notification.getChannelType();
            }
            if (notification.getChannelState() >= 0) {
                channelState = notification.getChannelState();
            }
        }
    }
}
