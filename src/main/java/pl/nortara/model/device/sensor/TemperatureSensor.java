/*
 * Fills a Sensor from one StateSensorJSON entry and adds, for detectors, the tamper flag and the
 * last tamper and activation times. The other constructors only reorder or repeat the model
 * argument, and each of them reaches the main one. On a push, the base class first updates the
 * shared readings. This class then tests the same id and channel match itself before setting
 * tamper and its two times.
 */
package pl.nortara.model.device.sensor;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateSensorJSON;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.notifications.DeviceNotification;

/**
 * Sensor channel built from a StateSensorJSON entry: temperature probes and the other measuring
 * or detecting sensors (humidity, pressure, light, wind, motion, water, contact). Detectors
 * report when they were last activated and tampered with.
 */
public class TemperatureSensor extends Sensor {

    private boolean tamper;
    private long tamperSyncTime;
    private long activateSyncTime;

    public TemperatureSensor(DeviceJSON json, DeviceModel logicalType, DeviceModel physicalType, StateSensorJSON state) {
        super(json, state.getName(), state.getChannel(), state.getIcon(), logicalType, physicalType);
        sensorType = state.getSensor_type();
        sensorMode = state.getSensor_mode();
        // A missing reading becomes -1, the same value a push uses to mean "no reading", so both
        // paths agree.
        firstValue = state.getValue1() == null ? -1 : state.getValue1();
        // Both null and false read as false.
        thirdValue = Boolean.TRUE.equals(state.getValue3());
        battery = Battery.fromStatus(state.getBatteryStatus());
        // The sensor counts as powered when its state says so or when the device entry's status is
        // true.
        isPowered = Boolean.TRUE.equals(state.getIsPowered()) || json.getStatus();
        isTimeout = state.isTimeout() || json.isTimeout();
        lastSync = state.getLastSync();
        syncTime = state.getSyncTime();
        tamper = Boolean.TRUE.equals(state.getTamper());
        // Missing times read as 0.
        tamperSyncTime = state.getTamper_sync_time() == null ? 0 : state.getTamper_sync_time();
        activateSyncTime = state.getActivate_sync_time() == null ? 0 : state.getActivate_sync_time();
    }

    public TemperatureSensor(DeviceJSON json, StateSensorJSON state, DeviceModel model) {
        // One model serves as both the logical and the physical type.
        this(json, model, model, state);
    }

    public TemperatureSensor(DeviceModel model, DeviceJSON json, StateSensorJSON state) {
        this(json, model, model, state);
    }

    /**
     * For the detecting sensors, which have no temperature reading (temperature false).
     */
    public TemperatureSensor(DeviceJSON json, StateSensorJSON state, DeviceModel model, Boolean temperature) {
        this(json, model, model, state);
    }

    public TemperatureSensor(DeviceJSON json, StateSensorJSON state, DeviceModel logicalType, DeviceModel physicalType) {
        this(json, logicalType, physicalType, state);
    }

    /**
     * The reading (temperature, or humidity, pressure, light... for those sensors).
     */
    public float getTemperature() {
        return firstValue;
    }

    public boolean isTamper() {
        return tamper;
    }

    public long getTamperSyncTime() {
        return tamperSyncTime;
    }

    public long getActivateSyncTime() {
        return activateSyncTime;
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        super.onNotificationReceived(notification);
        // The return inside super only ends that call, so a foreign push must be filtered again
        // here.
        if (!matches(notification)) {
            return;
        }
        // Tamper is taken from every matching push, while the two times change only when they are
        // not negative.
        tamper = notification.isTamper();
        if (notification.getTamperSyncTime() >= 0) {
            tamperSyncTime = notification.getTamperSyncTime();
        }
        if (notification.getActivateSyncTime() >= 0) {
            activateSyncTime = notification.getActivateSyncTime();
        }
    }
}
