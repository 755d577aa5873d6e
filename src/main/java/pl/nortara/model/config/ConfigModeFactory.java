/*
 * Builds the transmitter bindings a receiver can offer, chosen by the receiver's model, and
 * rebuilds a binding from a conf fetched from the controller. Each binding gets its fields from
 * ConfigMode.fieldsFor, so the field layout depends on both the type and the receiver's model. The
 * listing methods that pass no receiver make fieldsFor use DeviceModel.NONE.
 */
package pl.nortara.model.config;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.nortara.model.device.transmitter.Transmitter;

/**
 * Lists the bindings a receiver offers and rebuilds stored ones.
 */
public class ConfigModeFactory {

    /**
     * Default binding: first button switches on, second off.
     */
    public static class EnableDisableMode extends ConfigMode {

        public EnableDisableMode(Transmitter transmitter) {
            // The fields are passed in directly rather than through fieldsFor, then preset to
            // buttons 1 and 2 once super has stored them.
            super(ConfigModeType.ENABLE_DISABLE, transmitter, new Field(), new Field());
            getFields()[0].setValue(1);
            getFields()[1].setValue(2);
        }
    }

    /**
     * Default facade binding: the first button pair moves up and down.
     */
    public static class OneButtonModeSFP extends ConfigMode {

        public OneButtonModeSFP(Transmitter transmitter) {
            super(ConfigModeType.SFP_TWO_BUTTONS, transmitter, new Field());
            getFields()[0].setValue(1);
        }
    }

    private static ConfigMode[] modes(Receiver receiver, Device transmitter, ConfigModeType... types) {
        ConfigMode[] modes = new ConfigMode[types.length];
        for (int i = 0; i < types.length; i++) {
            // Each call to fieldsFor creates new Field objects, so editing one mode's values never
            // changes another's.
            modes[i] = new ConfigMode(types[i], transmitter, ConfigMode.fieldsFor(types[i], receiver));
        }
        return modes;
    }

    public static ConfigMode[] getAllModesForGivenTransmitterAndReceiver(Receiver receiver, Transmitter transmitter) {
        // receiver must be non-null, since its model is read here.
        switch (receiver.getModel()) {
            case SRP22: case SRM22:
                return modes(receiver, transmitter, ConfigModeType.TWO_BUTTON, ConfigModeType.ONE_BUTTON, ConfigModeType.CENTRAL, ConfigModeType.LOCAL);
            case SFP22:
                return modes(receiver, transmitter, ConfigModeType.SFP_TWO_BUTTONS, ConfigModeType.CENTRAL, ConfigModeType.LOCAL);
            case RDP21:
                // On RDP21, fieldsFor gives TIME one button and a time field; models with no TIME
                // special case, such as those in the default branch, get two buttons and a time
                // field.
                return modes(receiver, transmitter, ConfigModeType.ONE_BUTTON, ConfigModeType.TWO_BUTTON, ConfigModeType.COMFORT, ConfigModeType.TIME);
            case SLR21: case SLN21: case SLR22: case SLN22:
                return modes(receiver, transmitter, ConfigModeType.ONE_BUTTON_SLR, ConfigModeType.TWO_BUTTON_SLR);
            case ROB21:
                return modes(receiver, transmitter, ConfigModeType.MONOSTABLE, ConfigModeType.BISTABLE, ConfigModeType.RETRIGGERABLE, ConfigModeType.TIME);
            case LOM21:
                return modes(receiver, transmitter, ConfigModeType.LOM_MODE);
            case RPW21: case RPW22: case RPW23: case RBW21: case RBW22: case RBW23: case RGT21:
                return modes(receiver, transmitter, ConfigModeType.COMFORT);
            default:
                return modes(receiver, transmitter, ConfigModeType.ENABLE_DISABLE, ConfigModeType.ONE_BUTTON, ConfigModeType.TIME,
                        ConfigModeType.DELAY_TIME, ConfigModeType.SINGLE_PULSE, ConfigModeType.BISTABLE, ConfigModeType.MONOSTABLE);
        }
    }

    /**
     * Pairing modes of the older radio family; the chosen value becomes exta_free_mode.
     */
    public static ConfigMode[] getModesForExtafree() {
        // With no receiver the model is NONE, so TIME here gets two buttons and a time field.
        return modes(null, null, ConfigModeType.ENABLE_DISABLE, ConfigModeType.ONE_BUTTON, ConfigModeType.TIME, ConfigModeType.MONOSTABLE);
    }

    public static ConfigMode[] getSLRConfigModes() {
        // COLOR and PROGRAM have no case in fieldsFor's switch, so these modes have no fields; the
        // same holds for the two schedule modes below.
        return modes(null, null, ConfigModeType.COLOR, ConfigModeType.PROGRAM);
    }

    public static ConfigMode[] getModesForDayAssign() {
        return modes(null, null, ConfigModeType.COPY_SCHEDULE, ConfigModeType.EDIT_SCHEDULE);
    }

    /**
     * The binding a fetched conf describes.
     */
    public static ConfigMode restoreConfigMode(Receiver receiver, RemoteTransmitter remote, Config config) {
        // With no config, type 0 is looked up.
        ConfigModeType type = ConfigModeType.findType(config == null ? 0 : config.getType());
        ConfigMode mode = new ConfigMode(type, remote, ConfigMode.fieldsFor(type, receiver));
        int n = 1;
        for (ConfigMode.Field field : mode.getFields()) {
            // Buttons are numbered in field order, skipping the time field, which is the same
            // numbering buildConfig uses. For TIME on ROB21 the fields get value_1 and time; on a
            // model with no TIME special case they get value_1, value_2 and time. Absent values
            // read 0.
            field.setValue(field instanceof TimeSecondsField ? config.getTime() : config.getValue(n++));
        }
        return mode;
    }
}
