/*
 * Keeps the client-side state of a temperature-controller receiver, filled from a JSON snapshot at
 * construction and refreshed by device notifications. Each load or refresh runs checkWorkMode,
 * which turns the numeric temperature icon into a TemperatureIcon and then into the ButtonEnum
 * button mode. setNextButton and updateValue change that button mode locally, and
 * changeStateWithMode sends it to the device as a state code. Temperatures are kept in tenths of a
 * degree and divided by ten only when read or formatted. The getters give display text, a scene
 * translation and image names for each device model.
 */
package pl.nortara.model.device.receiver;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.notifications.DeviceNotification;

public class RpwRbwReceiver extends Receiver {

    public static final String TAG = RpwRbwReceiver.class.getSimpleName();


    /**
     * When true, onNotificationReceived skips the whole state update, so matching notifications
     * leave this object as it is.
     */
    private boolean lockLogicalNotification = false;
    /**
     * Also gates onNotificationReceived: while it is true, incoming device state is dropped, so a
     * value being edited is not overwritten.
     */
    private boolean changingValue = false;
    private Integer sensor_mode;
    /**
     * Target temperature in tenths of a degree, e.g. 220 means 22.0 °C.
     */
    private Integer temperatureSet;
    /**
     * Measured temperature in tenths of a degree; the getters divide it by ten.
     */
    private Integer temperature;
    private boolean batteryStatus;
    private Boolean batteryKaput;
    private boolean waitingForSynchro;
    private int output;
    /**
     * Raw icon code from the device; checkWorkMode maps it through findMode.
     */
    private Integer temperatureIcon;
    private String time_next;
    private Integer day_next;
    private boolean active;
    private long lastSync;
    private long syncTime;
    private TemperatureIcon temperatureIconEnum;
    private Integer valve_state;
    private Integer range_min;
    private Integer range_max;
    private Integer temperature_ext;
    /**
     * Mode the control button currently shows. It is derived in checkWorkMode and changed locally
     * by setNextButton, updateValue and updateButton.
     */
    private ButtonEnum buttonMode;


    public boolean isLockLogical() {
        return lockLogicalNotification;
    }


    public void setLockLogicalNotification(boolean lockLogicalNotification) {
        this.lockLogicalNotification = lockLogicalNotification;
    }


    /**
     * Copies every state field from the snapshot and seeds the inherited value with the target
     * temperature. checkWorkMode must run last, because it reads temperatureIcon.
     */
    public RpwRbwReceiver(DeviceJSON device, StateReceiverJSON temp, DeviceModel logicalType) {
        super(FuncType.TEMPERATURE_DEVICE, device, temp, logicalType);

        sensor_mode = temp.getSensor_mode();
        temperatureSet = temp.getTemperature_set();
        temperature = temp.getTemperature();
        batteryStatus = temp.getBattery_status();
        batteryKaput = temp.getBattery_kaput();
        waitingForSynchro = temp.isWaiting_to_synchronize();
        output = temp.getOutput();
        value = temp.getTemperature_set();
        temperatureIcon = temp.getTemperature_icon();
        time_next = temp.getTime_next();
        day_next = temp.getDay_next();
        active = temp.isActive();
        lastSync = temp.getLastSync();
        syncTime = temp.getSyncTime();
        valve_state = temp.getValve_state();
        range_min = temp.getRange_min();
        range_max = temp.getRange_max();
        temperature_ext = temp.getTemperature_ext();
        checkWorkMode();

    }

    /**
     * Same field copying as the other constructor, adding a physical model for the superclass.
     */
    public RpwRbwReceiver(DeviceJSON device, StateReceiverJSON temp, DeviceModel logicalType, DeviceModel physicalType) {
        super(FuncType.TEMPERATURE_DEVICE, device, temp, logicalType, physicalType);

        sensor_mode = temp.getSensor_mode();
        temperatureSet = temp.getTemperature_set();
        temperature = temp.getTemperature();
        batteryStatus = temp.getBattery_status();
        batteryKaput = temp.getBattery_kaput();
        waitingForSynchro = temp.isWaiting_to_synchronize();
        output = temp.getOutput();
        value = temp.getTemperature_set();
        temperatureIcon = temp.getTemperature_icon();
        time_next = temp.getTime_next();
        day_next = temp.getDay_next();
        active = temp.isActive();
        lastSync = temp.getLastSync();
        syncTime = temp.getSyncTime();
        valve_state = temp.getValve_state();
        range_min = temp.getRange_min();
        range_max = temp.getRange_max();
        temperature_ext = temp.getTemperature_ext();
        checkWorkMode();
    }

    /**
     * temperatureIcon is unboxed for findMode, so it has to be non-null here. Any code findMode
     * does not know becomes NONE, and NONE maps to Disable.
     */
    private void checkWorkMode() {
        temperatureIconEnum = findMode(temperatureIcon);
        switch (temperatureIconEnum) {
            case NONE:
            case Disable:
                buttonMode = ButtonEnum.Disable;
                break;
            case Anti_frost:
                buttonMode = ButtonEnum.Anti_frost;
                break;
            case Party:
                buttonMode = ButtonEnum.Party;
                break;
            case Holiday:
                buttonMode = ButtonEnum.Holiday;
                break;
            case Temporary_manual:
                buttonMode = ButtonEnum.HalfManual;
                break;
            case Always_manual:
                buttonMode = ButtonEnum.FullManual;
                break;
            // The four schedule temperatures T0 to T3 all map to Auto, and so does any other icon
            // not listed above.
            case T0_temperature:
            case T1_temperature:
            case T2_temperature:
            case T3_temperature:
            default:
                buttonMode = ButtonEnum.Auto;
                break;
        }

    }

    /**
     * A value changed while the mode is Auto turns the mode into HalfManual. Other modes keep
     * their button mode and take only the new value.
     */
    public void updateValue(int value) {
        if (buttonMode == ButtonEnum.Auto) {
            buttonMode = ButtonEnum.HalfManual;
        }
        this.value = value;
    }

    /**
     * Looks up the button mode by its numeric code. An unknown code gives Auto, and 6 gives
     * Disable, because Disable is declared before Open_window.
     */
    public void updateButton(int value, Receiver rec) {
        buttonMode = ButtonEnum.findButtonMode(value);


    }

    public enum ButtonEnum {
        /**
         * These codes are button identifiers, not the state codes sent by changeStateWithMode; for
         * example FullManual is 1 here but is sent as state 2.
         */
        Auto(0), FullManual(1), HalfManual(2), Holiday(3), Party(4), Anti_frost(5), Disable(6), Open_window(6);
        private int value;

        ButtonEnum(int val) {
            value = val;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * Linear search in declaration order, so the first constant with a matching code wins.
         */
        public static ButtonEnum findButtonMode(int id) {
            for (ButtonEnum f : values()) {
                if (f.value == id) {
                    return f;
                }
            }
            return Auto;
        }
    }

    public enum TemperatureIcon {
        /**
         * Party and Open_window share code 7. findMode returns Party for 7, so Open_window never
         * comes out of that lookup.
         */
        NONE(-1), T0_temperature(0), T1_temperature(1), T2_temperature(2), T3_temperature(3), Temporary_manual(4), Always_manual(5), Disable(6), Party(7), Open_window(7), Holiday(8), Anti_frost(9);
        private int value;

        TemperatureIcon(int val) {
            value = val;
        }

        public static int getIntValue(TemperatureIcon e) {
            return e.value;
        }


        public Integer getValue() {
            return value;
        }
    }

    public enum SceneEnum {
        NONE(-1), Disable(0), Auto(1), FullManual(2), HalfManual(3), Holiday(4), Party(5), Anti_frost(6), Standby(7);
        private int value;

        SceneEnum(int val) {
            value = val;
        }

        public Integer getValue() {
            return value;
        }


    }


    /**
     * Returns the first icon whose code equals id, or NONE when none does; for example 3 gives
     * T3_temperature and 42 gives NONE.
     */
    public static TemperatureIcon findMode(int id) {
        for (TemperatureIcon f : TemperatureIcon.values()) {
            if (TemperatureIcon.getIntValue(f) == id) {
                return f;
            }
        }
        return TemperatureIcon.NONE;
    }

    /**
     * Builds an HTML-bold current temperature, followed by an arrow and the target for the manual,
     * party, holiday and anti-frost modes. Schedule modes also get a model-specific suffix.
     * Example: an RBW23 with icon 2, temperature 215 and target 220 gives "<b>21.5 °C</b>   ➟
     * 22.0 °C (T2)".
     */
    public String getFullTemperatureText() {
        String modeString = " ";
        if (getModel() == DeviceModel.RBW23 || getModel() == DeviceModel.RPW23 || getModel() == DeviceModel.RGT21) {
            modeString = " (T" + temperatureIcon + ")";
        } else if (getModel() == DeviceModel.RBW22 || getModel() == DeviceModel.RPW22) {
            // On the two-level models, icon 0 shows HI and every other icon shows LO.
            if (temperatureIcon == 0) {
                modeString = " (HI)";
            } else {
                modeString = " (LO)";
            }
        }
        switch (findMode(temperatureIcon)) {
            case Anti_frost:
            case Party:
            case Holiday:
            case Temporary_manual:
            case Always_manual:
                return "<b>" + getTemperatureString() + "</b>" + "   ➟  " + getTemperatureSetString();
            case T0_temperature:
            case T1_temperature:
            case T2_temperature:
            case T3_temperature:
                return "<b>" + getTemperatureString() + "</b>" + "   ➟  " + getTemperatureSetString() + modeString;

            // NONE, Disable and unknown icons show the measured temperature alone.
            default:
                return "<b>" + getTemperatureString() + "</b>";
        }
    }

    /**
     * Null becomes an empty string, and the literal "inf" is shown as the infinity sign.
     */
    public String getTime_next() {
        if (time_next == null) {
            return "";
        }
        if (time_next.equals("inf")) {
            return "∞";
        }

        return time_next;
    }

    public Integer getDay_next() {
        return day_next;
    }

    public Integer getTemperature_set() {
        return temperatureSet;
    }

    public Integer getTemperature() {
        // Integer division drops the tenths, so 215 gives 21.
        return temperature / 10;
    }

    public Integer getTemperatureIcon() {
        return temperatureIcon;
    }

    public Integer getTemperature_ext() {
        // Null-safe; a value of 183 gives 18.
        return (temperature_ext == null) ? null : temperature_ext / 10;
    }

    public Integer getSensorMode() {
        return sensor_mode;
    }

    public Integer getRange_min() {
        return range_min;
    }

    public Integer getRange_max() {
        return range_max;
    }

    public Integer getValve_state() {
        return valve_state;
    }

    public String getTemperatureString() {
        return (double) temperature / 10 + " °C";
    }

    public String getTemperatureExtString() {
        // temperature_ext is unboxed here, so this needs a non-null value; for example 183 gives
        // "18.3 °C".
        return (double) temperature_ext / 10 + " °C";
    }

    public String getTemperatureSetString() {
        return (double) temperatureSet / 10 + " °C";
    }


    public long getLastSync() {
        return lastSync;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public boolean getBatteryStatus() {
        return batteryStatus;
    }

    public Boolean getBatteryKaput() {
        return batteryKaput;
    }

    public void setTemperatureIcon(Integer temperatureIcon) {
        this.temperatureIcon = temperatureIcon;
    }

    public void setTemperatureSet(Integer temperatureSet) {
        this.temperatureSet = temperatureSet;
    }

    public boolean isWaitingForSynchro() {
        return waitingForSynchro;
    }

    public void setWaitingForSynchro(boolean waitingForSynchro) {
        this.waitingForSynchro = waitingForSynchro;
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {

        // Notifications for another channel are rejected before the device id is checked.
        if (channel != notification.getChannel()) {
            return;
        }


        // The id must match, and both the lock and the editing flags must be clear, before any
        // field is overwritten.
        if (notification.getDeviceId() == getId() && !lockLogicalNotification && !changingValue) {
            isTimeout = notification.isTimeout();
            temperature = notification.getTemperature();
            temperature_ext = notification.getTemperature_ext();
            temperatureSet = notification.getTemperature_set();
            sensor_mode = notification.getSensorMode();
            active = notification.isActive();
            time_next = notification.getTime_next();
            output = notification.getOutput();
            temperatureIcon = notification.getTemperature_icon();
            lastSync = notification.getLastSynch();
            syncTime = notification.getSynch();
            batteryStatus = notification.getBattery_statusBoolean();
            batteryKaput = notification.getBattery_kaput();
            waitingForSynchro = notification.isWaiting_to_synchronize();
            day_next = notification.getDay_next();
            // Range limits are replaced only when both are not the sentinel -1, so a partial range
            // never overwrites the stored pair.
            if (notification.getRange_min() != -1 && notification.getRange_max() != -1) {
                range_min = notification.getRange_min();
                range_max = notification.getRange_max();

            }
            // A null valve state keeps the previous value.
            if (notification.getValve_state() != null) {
                valve_state = notification.getValve_state();
            }
            // Re-deriving the mode from the new icon resets any button mode chosen locally through
            // setNextButton.
            checkWorkMode();

        }
    }


    public void disable() {
        // State 0 switches the device off; the current value is sent along with it.
        changeState(0, value);
    }

    /**
     * RPW22 builds the control request directly with state 3. On success it sets power to 1 and
     * stores the value again if one exists; the error handler does nothing. Other models use
     * changeState with state 3.
     */
    public void enable() {
        if (getModel().equals(DeviceModel.RPW22)) {
            Map<String, Object> command = new HashMap<>();
            command.put("state", 3);
            command.put("value", value);
            command.put("id", id);
            command.put("channel", channel);
            Request request = new Request(Command.CONTROL_DEVICE, command, new Request.RequestCompleteListener() {
                @Override
                public void onRequestSuccess(Status status, String cmd) {
                    setPower(1);
                    if (value != null) {
                        setValue(value);
                    }
                }

                @Override
                public void onRequestError(Error error) {

                }
            });
            RequestCenter.getInstance().send(request);
        } else {
            changeState(3, value);
        }
    }


    /**
     * Sends the current button mode with the given time as a "time" parameter and a listener that
     * does nothing. The time reaches the device only for Holiday and Party on models other than
     * RGT21.
     */
    public void changeTimeAditional(long time) {
        changeStateWithMode(new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Error error) {

            }
        }, time);
    }


    /**
     * Applies the current button mode with a fixed time of 10.
     */
    public void nextState(OnSuccessResponseListener onSuccessResponseListener) {
        changeStateWithMode(onSuccessResponseListener, 10);
    }


    /**
     * Maps the button mode to a state code: Disable 0, Auto 1, FullManual 2, HalfManual 3, Holiday
     * 4, Party 5, Anti_frost 6. Disable and Auto send no value. Open_window has no case, so no
     * request is sent for it.
     */
    private void changeStateWithMode(OnSuccessResponseListener onSuccessResponseListener, long timeMin) {
        Map<String, Object> command = new HashMap<>();
        command.put("time", timeMin);

        switch (buttonMode) {
            case FullManual:
                changeState(2, value, onSuccessResponseListener);
                break;
            case HalfManual:
                changeState(3, value, onSuccessResponseListener);
                break;
            case Holiday:
                // RGT21 takes Holiday as a plain state change; other models get the extra "time"
                // map.
                switch (getModel()) {
                    case RGT21:
                        changeState(4, value, onSuccessResponseListener);
                        break;
                    default:
                        changeStateAdditional(4, value, command, onSuccessResponseListener);
                        break;

                }
                break;
            case Party:
                switch (getModel()) {
                    case RGT21:
                        changeState(5, value, onSuccessResponseListener);
                        break;
                    default:
                        changeStateAdditional(5, value, command, onSuccessResponseListener);
                        break;

                }
                break;
            case Anti_frost:
                changeState(6, value, onSuccessResponseListener);
                break;
            case Disable:
                changeState(0, null, onSuccessResponseListener);
                break;
            case Auto:
                changeState(1, null, onSuccessResponseListener);
                break;


        }


    }

    /**
     * Cycles Auto → FullManual → Holiday → Party → Anti_frost → Disable → Auto. On RGT21, Party
     * goes straight to Disable, and Open_window goes on to Auto.
     */
    public void setNextButton() {
        switch (buttonMode) {
            case FullManual:
                buttonMode = ButtonEnum.HalfManual;
                break;
            case HalfManual:
                buttonMode = ButtonEnum.Holiday;
                break;
            case Holiday:
                buttonMode = ButtonEnum.Party;
                break;
            case Party:
                switch (getModel()) {
                    case RGT21:
                        buttonMode = ButtonEnum.Disable;
                        break;
                    default:
                        buttonMode = ButtonEnum.Anti_frost;
                        break;

                }
                break;
            case Anti_frost:
                buttonMode = ButtonEnum.Disable;
                break;
            case Open_window:
            case Disable:
                buttonMode = ButtonEnum.Auto;
                break;
            case Auto:
            default:
                buttonMode = ButtonEnum.FullManual;
                break;

        }

        // HalfManual is skipped: landing on it calls this method once more, which moves on to
        // Holiday. This is the only recursion, so the depth is at most two.
        if (buttonMode.equals(ButtonEnum.HalfManual)) {
            setNextButton();
        }
    }


    public void setChangingValue(boolean changingValue) {
        this.changingValue = changingValue;
    }




    /**
     * Turns the device icon into a scene value, whose numbering differs from both the other enums.
     * RPW21 and RBW21 report FullManual for icons 0, 4 and 5; for any other icon, RPW21 reports
     * Disable and RBW21 reports Standby.
     */
    public SceneEnum translateActualToScene() {
        if (getModel().equals(DeviceModel.RPW21) || getModel().equals(DeviceModel.RBW21)) {
            if (temperatureIcon.equals(TemperatureIcon.T0_temperature.getValue()) || temperatureIcon.equals(TemperatureIcon.Temporary_manual.getValue()) || temperatureIcon.equals(TemperatureIcon.Always_manual.getValue())) {
                return SceneEnum.FullManual;
            }
            if (getModel().equals(DeviceModel.RPW21)) {
                return SceneEnum.Disable;
            }
            return SceneEnum.Standby;

        }
        switch (findMode(temperatureIcon)) {
            case Anti_frost:
                return SceneEnum.Anti_frost;
            case Party:
                // On RGT21 the Party icon is shown as the Holiday scene.
                if (getModel() == DeviceModel.RGT21) {
                    return SceneEnum.Holiday;
                }
                return SceneEnum.Party;
            case Holiday:
                return SceneEnum.Holiday;
            case Temporary_manual:
                return SceneEnum.HalfManual;
            case Always_manual:
                return SceneEnum.FullManual;
            case T0_temperature:
            case T1_temperature:
            case T2_temperature:
            case T3_temperature:
                return SceneEnum.Auto;
            default:
                // NONE and Disable icons become Disable on these four models and Standby on all
                // others.
                if (getModel().equals(DeviceModel.RPW22) || getModel().equals(DeviceModel.LPW22) || getModel().equals(DeviceModel.RPW23) || getModel().equals(DeviceModel.LPW23)) {
                    return SceneEnum.Disable;
                }
                return SceneEnum.Standby;

        }
    }

    @Override
    public String getImage() {
        // RGT21 uses the bare icon name with the output suffix, e.g. output 1 gives "<icon>_1".
        // Other models get a "logical_" prefix.
        if (type == DeviceModel.RGT21) {
            return icon + "_" + output;
        }
        return "logical_" + icon + "_" + output;


    }

    public boolean isChangingValue() {
        return changingValue;
    }

    /**
     * True only when both the external temperature and the sensor mode are present and the icon
     * code is 4, 7, 8 or 9. Temporary manual, party (shared with open window), holiday and
     * anti-frost each need the extra line.
     */
    public boolean isThreeLines() {
        if (temperature_ext == null) {
            return false;
        }
        if (sensor_mode == null) {
            return false;
        }
        if (temperatureIcon.equals(TemperatureIcon.Temporary_manual.getValue()) || temperatureIcon.equals(TemperatureIcon.Party.getValue()) || temperatureIcon.equals(TemperatureIcon.Holiday.getValue()) || temperatureIcon.equals(TemperatureIcon.Anti_frost.getValue())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return active;
    }

}
