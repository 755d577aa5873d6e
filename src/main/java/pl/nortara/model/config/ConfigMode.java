package pl.nortara.model.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.SLRReceiver;

/**
 * A binding of a transmitter to a receiver channel: its type and fields, which hold button
 * numbers (counted across banks), a duration (TimeSecondsField) or an SLR mode. buildConfig gives
 * the conf sent with ADD_TRAN_TO_RECEIVER and REMOVE_ASSIGN_TRANSMITTER:
 * {type, value_1.., time, function (SLR work type, when assigning)}.
 */
public class ConfigMode implements Serializable {

    /**
     * One value of a binding.
     */
    public static class Field implements Serializable {

        private Integer value = 0;

        public Integer getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    private final ConfigModeType type;
    private final Device transmitter;
    private final Field[] fields;

    public ConfigMode(ConfigModeType type, Device transmitter, Field... fields) {
        this.type = type;
        this.transmitter = transmitter;
        this.fields = fields;
    }

    /**
     * The fields a type has on a receiver: the timed types of RDP-21 and ROB-21 take one button,
     * the others two.
     */
    static Field[] fieldsFor(ConfigModeType type, Receiver receiver) {
        DeviceModel model = receiver == null ? DeviceModel.NONE : receiver.getModel();
        switch (type) {
            case ONE_BUTTON: case SINGLE_PULSE: case BISTABLE: case MONOSTABLE: case RETRIGGERABLE:
            case LOM_MODE: case SFP_TWO_BUTTONS:
                return new Field[]{new Field()};
            case TWO_BUTTON: case ENABLE_DISABLE: case CENTRAL: case LOCAL: case ONE_BUTTON_SLR:
                return new Field[]{new Field(), new Field()};
            case DELAY_TIME:
                return new Field[]{new Field(), new TimeSecondsField()};
            case TIME:
                if (model == DeviceModel.RDP21 || model == DeviceModel.ROB21) {
                    return new Field[]{new Field(), new TimeSecondsField()};
                }
                return new Field[]{new Field(), new Field(), new TimeSecondsField()};
            case TWO_BUTTON_SLR:
                return new Field[]{new Field(), new Field(), new Field()};
            case COMFORT:
                return new Field[]{new Field(), new Field(), new Field(), new Field()};
            default:
                return new Field[0];
        }
    }

    public ConfigModeType getType() {
        return type;
    }

    public Device getTransmitter() {
        return transmitter;
    }

    public Field[] getFields() {
        return fields;
    }

    public Map<String, Object> buildConfig(Receiver receiver, boolean remove) {
        Map<String, Object> conf = new HashMap<>();
        conf.put("type", type.getValue());
        int n = 1;
        for (Field field : fields) {
            if (field instanceof TimeSecondsField) {
                conf.put("time", field.getValue());
            } else {
                conf.put("value_" + n++, field.getValue());
            }
        }
        if (!conf.containsKey("time")) {
            conf.put("time", 0);
        }
        if (!remove && receiver instanceof SLRReceiver) {
            conf.put("function", ((SLRReceiver) receiver).getFunctionButton());
        }
        return conf;
    }
}
