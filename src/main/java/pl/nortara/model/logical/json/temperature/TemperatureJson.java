/*
 * Holds the settings of a temperature logic function and builds the map sent when saving them. The
 * boxed set points and range bounds stay null until their setters are called. getFullMap puts in
 * the common settings, turns both device lists into lists of maps through Devices.toMap, and adds
 * only the set points and times the given function type needs.
 */
package pl.nortara.model.logical.json.temperature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.model.FuncType;

/**
 * Settings of a temperature logic function. Temperatures are in tenths of a degree; T0/T1 with
 * time_day/time_night ("HH:mm") serve the daily controller, T0..T3 the weekly one. inverse turns
 * heating into cooling.
 */
public class TemperatureJson implements Serializable {

    /**
     * Sensor inputs and controlled outputs; either list may be null, and getFullMap then sends it
     * as an empty list.
     */
    private List<Devices> device_in;
    private List<Devices> device_out;
    private int hysteresis;
    private boolean inverse;
    /**
     * Range bounds and set points are boxed so they can be absent; their setters take a primitive
     * int, so a value once set is never null again.
     */
    private Integer range_min;
    private Integer range_max;
    private Integer T0;
    private Integer T1;
    private Integer T2;
    private Integer T3;
    private String time_day;
    private String time_night;

    public List<Devices> getDevice_in() {
        return device_in;
    }

    public void setDevice_in(List<Devices> deviceIn) {
        this.device_in = deviceIn;
    }

    public List<Devices> getDevice_out() {
        return device_out;
    }

    public void setDevice_out(List<Devices> deviceOut) {
        this.device_out = deviceOut;
    }

    public int getHysteresis() {
        return hysteresis;
    }

    public void setHysteresis(int hysteresis) {
        this.hysteresis = hysteresis;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public Integer getRange_min() {
        return range_min;
    }

    public void setRange_min(int rangeMin) {
        this.range_min = rangeMin;
    }

    public Integer getRange_max() {
        return range_max;
    }

    public void setRange_max(int rangeMax) {
        this.range_max = rangeMax;
    }

    public Integer getT0() {
        return T0;
    }

    public void setT0(int t0) {
        T0 = t0;
    }

    public Integer getT1() {
        return T1;
    }

    public void setT1(int t1) {
        T1 = t1;
    }

    public Integer getT2() {
        return T2;
    }

    public void setT2(int t2) {
        T2 = t2;
    }

    public Integer getT3() {
        return T3;
    }

    public void setT3(int t3) {
        T3 = t3;
    }

    public String getTime_day() {
        return time_day;
    }

    public void setTime_day(String timeDay) {
        this.time_day = timeDay;
    }

    public String getTime_night() {
        return time_night;
    }

    public void setTime_night(String timeNight) {
        this.time_night = timeNight;
    }

    /**
     * A temperature in tenths as text, e.g. 215 gives "21.5 °C"; empty for none.
     */
    public String getString(Integer value) {
        // Dividing by 10f keeps the decimal digit; e.g. -5 gives "-0.5 °C".
        return value == null ? "" : (value / 10f) + " °C";
    }

    /**
     * The "state" of SAVE_LOGIC_TEMP_CONFIG: the common settings plus the set points the given
     * function type uses.
     */
    public Map<String, Object> getFullMap(FuncType funcType) {
        // Set points depend on the function type: the daily type gets T0, T1 and the two times,
        // the weekly type gets T0 to T3, and any other type, null included, gets neither, so only
        // the common settings are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("device_in", toMaps(device_in));
        map.put("device_out", toMaps(device_out));
        map.put("hysteresis", hysteresis);
        map.put("inverse", inverse);
        // range_min and range_max are put even when null, so the map then holds the key with a
        // null value.
        map.put("range_min", range_min);
        map.put("range_max", range_max);
        if (funcType == FuncType.LOGIC_DAILY_TEMP) {
            map.put("T0", T0);
            map.put("T1", T1);
            map.put("time_day", time_day);
            map.put("time_night", time_night);
        } else if (funcType == FuncType.LOGIC_WEEKLY_TEMP) {
            map.put("T0", T0);
            map.put("T1", T1);
            map.put("T2", T2);
            map.put("T3", T3);
        }
        return map;
    }

    /**
     * Converts each device through its toMap and keeps the list order; a null list gives an empty
     * list rather than null.
     */
    private static List<Map<String, Object>> toMaps(List<Devices> devices) {
        List<Map<String, Object>> maps = new ArrayList<>();
        if (devices != null) {
            for (Devices d : devices) {
                maps.add(d.toMap());
            }
        }
        return maps;
    }

    @Override
    public String toString() {
        return "TemperatureJson{device_in=" + device_in + ", device_out=" + device_out + ", hysteresis=" + hysteresis
                + ", inverse=" + inverse + ", range_min=" + range_min + ", range_max=" + range_max + ", T0=" + T0
                + ", T1=" + T1 + ", T2=" + T2 + ", T3=" + T3 + ", time_day=" + time_day + ", time_night=" + time_night + "}";
    }
}
