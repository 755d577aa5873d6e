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
 * GCK-01 heating controller. Temperatures are in tenths of a degree. The work mode (1..9, 7 not
 * used) goes with the set value as "mode"; the base value is the set point of mode 1, and the
 * schedule mode (0..3) picks which schedule the clock screens show.
 */
public class GCK01Receiver extends Receiver {

    private Integer temperature;
    private Integer baseValue;
    private Integer tempWorkMode;
    private Integer scheduleMode = 0;

    public GCK01Receiver(DeviceJSON json, StateReceiverJSON state) {
        super(FuncType.RECEIVER, json, state, DeviceModel.GCK01, json.getModel());
        temperature = state.getTemperature();
        baseValue = state.getTemperature_set() != null ? state.getTemperature_set() : state.getValue();
        tempWorkMode = state.getTempWorkMode() != null ? state.getTempWorkMode() : 1;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Integer getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(Integer baseValue) {
        this.baseValue = baseValue;
    }

    public Integer getTemp_work_mode() {
        return tempWorkMode;
    }

    public void setTempWorkMode(int tempWorkMode) {
        this.tempWorkMode = tempWorkMode;
    }

    public Integer getScheduleMode() {
        return scheduleMode;
    }

    public void setScheduleMode(Integer scheduleMode) {
        this.scheduleMode = scheduleMode;
    }

    /**
     * Work mode at a position of the mode list, which leaves out mode 7.
     */
    public int getMapTempWorkMods(int position) {
        return position < 6 ? position + 1 : position + 2;
    }

    public void setValue(int value, int mode, OnSuccessResponseListener listener) {
        this.value = value;
        Map<String, Object> additional = new HashMap<>();
        additional.put("mode", mode);
        changeStateAdditional(1, value, additional, listener);
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        super.onNotificationReceived(notification);
        if (!matches(notification)) {
            return;
        }
        if (notification.getTemperature() >= 0) {
            temperature = notification.getTemperature();
        }
        if (notification.getTemperature_set() >= 0) {
            baseValue = notification.getTemperature_set();
        }
        if (notification.getWork_mode() > 0) {
            tempWorkMode = notification.getWork_mode();
        }
    }
}
