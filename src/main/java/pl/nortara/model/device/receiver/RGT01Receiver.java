/*
 * Models the RGT-01 thermostat: its current temperature, automatic or manual mode, battery flag,
 * and whether a change still waits for the device. The state seeds these fields, setValue sends a
 * new set value together with the mode, and onNotificationReceived refreshes them from matching
 * notifications.
 */
package pl.nortara.model.device.receiver;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * RGT-01 battery thermostat. Temperatures are in tenths of a degree; the work mode is automatic
 * (schedule, true) or manual. Changes reach the device at its next radio contact, so after a
 * change it is waiting for synchronisation.
 */
public class RGT01Receiver extends Receiver {

    private Integer temperature;
    private boolean workMode;
    private boolean batteryStatus;
    private boolean waitingForSynchro;

    public RGT01Receiver(DeviceJSON json, StateReceiverJSON state) {
        super(FuncType.RECEIVER, json, state, DeviceModel.RGT01, json.getModel());
        temperature = state.getTemperature();
        // The mode is automatic if the work_mode flag is set or the numeric mode is non-zero. For
        // example, a numeric mode of 2 gives true, and a missing one leaves the flag to decide.
        workMode = state.getWork_mode() || (state.getTempWorkMode() != null && state.getTempWorkMode() != 0);
        batteryStatus = state.getBattery_status();
        waitingForSynchro = state.isWaiting_to_synchronize();
    }

    public Integer getTemperature() {
        return temperature;
    }

    public boolean getWorkMode() {
        return workMode;
    }

    public int getWorkModeInt() {
        return workMode ? 1 : 0;
    }

    public void setWorkMode(boolean workMode) {
        this.workMode = workMode;
    }

    public boolean getBatteryStatus() {
        return batteryStatus;
    }

    public boolean isWaitingForSynchro() {
        return waitingForSynchro;
    }

    public void setWaitingForSynchro(boolean waitingForSynchro) {
        this.waitingForSynchro = waitingForSynchro;
    }

    public void setValue(int value, boolean workMode, OnSuccessResponseListener listener) {
        // The set value is stored before any reply comes, and work_mode travels as a boolean in
        // the additional parameters.
        this.value = value;
        Map<String, Object> additional = new HashMap<>();
        additional.put("work_mode", workMode);
        changeStateAdditional(1, value, additional, listener);
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        super.onNotificationReceived(notification);
        if (!matches(notification)) {
            return;
        }
        // A negative temperature or work mode in the notification leaves the stored value
        // unchanged.
        if (notification.getTemperature() >= 0) {
            temperature = notification.getTemperature();
        }
        if (notification.getWork_mode() >= 0) {
            // Work mode 1 means automatic, and 0 or any other non-negative number means manual.
            workMode = notification.getWork_mode() == 1;
        }
        // Every matching notification overwrites the battery and synchronisation flags, with no
        // check for a missing value.
        batteryStatus = notification.getBattery_statusBoolean();
        waitingForSynchro = notification.isWaiting_to_synchronize();
    }
}
