/*
 * Base class for sensor channels: subclasses fill the readings from their JSON state, and
 * onNotificationReceived later patches them from device pushes. A push applies only when both its
 * device id and its channel equal this object's. Each field then changes only when the push
 * carries a value for it: anything but -1 for the reading, and a non-negative value for the rest.
 * The battery starts as charged until a subclass reads it, and getImage builds the icon name from
 * the icon code.
 */
package pl.nortara.model.device.sensor;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.notifications.DeviceNotification;

/**
 * One measuring channel of a sensor. The first value is the reading (value_1, or value), the third
 * a two-state reading (contact, motion, water); sync times are in seconds.
 */
public abstract class Sensor extends Device {

    /**
     * Kind of reading, the sensor_type code.
     */
    public enum SensorType {
        /**
         * The codes jump from 4 to 13, and fromInteger matches on the stored code, not on the
         * ordinal.
         */
        SENS_TYPE_TEMPERATURE(0), SENS_TYPE_HUMIDITY(1), SENS_TYPE_PRESSURE(2), SENS_TYPE_LIGHT(3), SENS_TYPE_WIND(4),
        SENS_TYPE_MOVEMENT_DETECT(13), SENS_TYPE_WATER_DETECT(14), SENS_TYPE_REED_SWITCH_DETECT(15);

        private final int value;

        SensorType(int value) {
            this.value = value;
        }

        /**
         * An unknown code reads as temperature.
         */
        public static SensorType fromInteger(int value) {
            for (SensorType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return SENS_TYPE_TEMPERATURE;
        }
    }

    protected int channel;
    protected int icon;
    /**
     * This holds the raw sensor_type code, not the enum; SensorType.fromInteger turns it into one.
     */
    protected int sensorType;
    protected int sensorMode;
    protected float firstValue;
    protected boolean thirdValue;
    protected Battery battery;
    protected long lastSync;
    protected long syncTime;

    public Sensor(DeviceJSON json, String alias, int channel, int icon, DeviceModel logicalType, DeviceModel physicalType) {
        super(FuncType.SENSOR, json, alias, logicalType, physicalType);
        this.channel = channel;
        this.icon = icon;
        // This is the default until a subclass reads the real battery status.
        battery = Battery.CHARGED;
    }

    public int getChannel() {
        return channel;
    }

    public int getIcon() {
        return icon;
    }

    public int getSensorType() {
        return sensorType;
    }

    public int getSensorMode() {
        return sensorMode;
    }

    public float getFirstValue() {
        return firstValue;
    }

    public boolean getThirdValue() {
        return thirdValue;
    }

    public Battery getBattery() {
        return battery;
    }

    public long getLastSync() {
        return lastSync;
    }

    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public String getImage() {
        // For example, icon code 5 gives "sensor_5_0".
        return "sensor_" + icon + "_0";
    }

    protected boolean matches(DeviceNotification notification) {
        // Both must match, so pushes for another channel of the same device are ignored.
        return notification.getDeviceId() == id && notification.getChannel() == channel;
    }

    /**
     * Applies a device push when both id and channel match; keys the push lacks keep their value.
     */
    public void onNotificationReceived(DeviceNotification notification) {
        if (!matches(notification)) {
            return;
        }
        // The timeout flag is always taken from a matching push, unlike the fields below.
        isTimeout = notification.isTimeout();
        // Only -1 means no reading, so other negative values, such as a temperature of -5, are
        // still applied.
        if (notification.getValue1() != -1) {
            firstValue = notification.getValue1();
        }
        if (notification.getState() >= 0) {
            // Only state 1 gives true; 0 or 2 give false, and a negative state leaves the value
            // unchanged.
            thirdValue = notification.getState() == 1;
        }
        if (notification.getSensorType() >= 0) {
            sensorType = notification.getSensorType();
        }
        if (notification.getSensorMode() >= 0) {
            sensorMode = notification.getSensorMode();
        }
        if (notification.getLastSynch() >= 0) {
            lastSync = notification.getLastSynch();
        }
        if (notification.getSynch() >= 0) {
            syncTime = notification.getSynch();
        }
    }
}
