/*
 * Turns the "data" object of a device notification into flat typed fields that callers read
 * through getters. The constructor reads each key only when it is present. When a key is absent it
 * stores a sentinel: -1 for most numbers, null for the boxed and string fields, false for
 * booleans, and 0 for output and work_mode. Some keys accept either an integer or a boolean, and
 * some accept one of two key names. A JSONException is not thrown on; it resets every parsed field
 * to its error value. Zones are kept as a Gson tree and turned into strings only when getZoneList
 * is called.
 */
package pl.nortara.model.notifications;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.Response;

import unnamed.Logger2;
import unnamed.JsonMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class DeviceNotification extends Notification {

    private int deviceId;
    private int channel;
    private int state;

    /**
     * Kept as text because the key may arrive as a number or as a string; an integer 5 is stored
     * as "5".
     */
    private String mode_val;

    private int mode;
    private int value;
    private int sensorType;
    private boolean isTimeout;
    private boolean isPowered;

    private int lastSynch;
    private int synch;

    private boolean tamper;
    private int tamperSyncTime;

    private int activateSyncTime;

    /**
     * Reads the same "value" key as value, but as a float so fractions survive: "value": 21.5
     * gives value 21 and value1 21.5.
     */
    private float value1;
    private int channelState;
    private int channelType;
    private int temperature;
    /**
     * Boxed so that a missing key reads as null rather than -1, unlike temperature; day_next and
     * valve_state follow the same rule.
     */
    private Integer temperature_ext;
    private int temperature_set;

    private int range_min;
    private int range_max;
    private int output;
    private int work_mode;

    private int temperature_icon;

    private String time_next;
    private Integer day_next;

    private Integer valve_state;

    private boolean active;

    private int sensorMode;

    private int shutter_position;
    private int shutter_slat_position;
    private int shutter_slat_maximum;
    private int shutter_type;


    private int movement;
    private boolean wind_sensor;
    private boolean wind_sensor_activate;
    private boolean wind_sensor_block;

    private boolean waiting_to_synchronize;
    /**
     * Stays 0 when the key is absent and becomes -1 after a parse error; the two battery getters
     * below read it.
     */
    private int battery_status;
    private boolean output_heat;

    private JsonElement zones;

    /**
     * Not set by the constructor; getZoneList builds it again on every call.
     */
    private List<String> zoneList;


    public DeviceNotification(Response response, JSONObject jsonObject) {
        super(response, jsonObject);

        try {
            // A missing or non-object "data" throws here, so every field gets its error value from
            // the catch block.
            JSONObject data = jsonObject.getJSONObject("data");

            // id and channel are required: unlike the keys below, a missing one throws and sends
            // parsing to the catch block.
            deviceId = data.getInt("id");

            channel = data.getInt("channel");


            if (data.has("state")) {
                // An integer is taken as is and a boolean becomes 1 or 0, so "state": true gives
                // 1.
                if (data.get("state") instanceof Integer) {
                    state = data.getInt("state");
                } else if (data.get("state") instanceof Boolean) {
                    state = data.getBoolean("state") ? 1 : 0;
                } else {
                    // Any other type is parsed as JSON text and replaces data, so every key below
                    // is read from that nested object, and state keeps its default 0.
                    data = new JSONObject(data.getString("state"));
                }
            } else {
                // -1 marks an absent state and stays distinct from the 0 that a false boolean
                // gives.
                state = -1;
            }

            if (data.has("mode_val")) {
                if (data.get("mode_val") instanceof Integer) {
                    mode_val = String.valueOf(data.getInt("mode_val"));
                } else {
                    mode_val = data.getString("mode_val");
                }
            } else {
                mode_val = null;
            }

            if (data.has("mode")) {
                mode = data.getInt("mode");
            } else {
                mode = -1;
            }

            if (data.has("value")) {
                value = data.getInt("value");
            } else {
                value = -1;
            }

            if (data.has("sensor_type")) {
                sensorType = data.getInt("sensor_type");
            } else {
                sensorType = -1;
            }

            // timeout wins; is_timeout is read only when timeout is absent. last_synch and synch
            // below use the same precedence over their second names.
            if (data.has("timeout")) {
                isTimeout = data.getBoolean("timeout");
            } else if (data.has("is_timeout")) {
                isTimeout = data.getBoolean("is_timeout");
            } else {
                isTimeout = false;
            }

            if (data.has("is_powered")) {
                isPowered = data.getBoolean("is_powered");
            } else {
                isPowered = false;
            }

            if (data.has("last_synch")) {
                lastSynch = data.getInt("last_synch");
            } else if (data.has("last_sync")) {
                lastSynch = data.getInt("last_sync");
            } else {
                lastSynch = -1;
            }

            if (data.has("synch")) {
                synch = data.getInt("synch");
            } else if (data.has("sync_time")) {
                synch = data.getInt("sync_time");
            } else {
                synch = -1;
            }

            if (data.has("tamper")) {
                tamper = data.getBoolean("tamper");
            } else {
                tamper = false;
            }

            if (data.has("tamper_sync_time")) {
                tamperSyncTime = data.getInt("tamper_sync_time");
            } else {
                tamperSyncTime = -1;
            }

            if (data.has("activate_sync_time")) {
                activateSyncTime = data.getInt("activate_sync_time");
            } else {
                activateSyncTime = -1;
            }

            // Same key as value above, read through getDouble so the fractional part is kept.
            if (data.has("value")) {
                float jsonValue = (float) data.getDouble("value");
                value1 = jsonValue;
            } else {
                value1 = -1;
            }

            if (data.has("channel_state")) {
                channelState = data.getInt("channel_state");
            } else {
                channelState = -1;
            }

            if (data.has("channel_type")) {
                channelType = data.getInt("channel_type");
            } else {
                channelType = -1;
            }

            if (data.has("temperature")) {
                temperature = data.getInt("temperature");
            } else {
                temperature = -1;
            }

            if (data.has("temperature_ext")) {
                temperature_ext = data.getInt("temperature_ext");
            } else {
                temperature_ext = null;
            }


            if (data.has("temperature_set")) {
                temperature_set = data.getInt("temperature_set");
            } else {
                temperature_set = -1;
            }

            if (data.has("range_min")) {
                range_min = data.getInt("range_min");
            } else {
                range_min = -1;
            }

            if (data.has("range_max")) {
                range_max = data.getInt("range_max");
            } else {
                range_max = -1;
            }

            // A non-integer, non-boolean value gives -1, but an absent key gives 0, so a missing
            // output reads like false. work_mode below behaves the same way.
            if (data.has("output")) {
                if (data.get("output") instanceof Integer) {
                    output = data.getInt("output");
                } else if (data.get("output") instanceof Boolean) {
                    output = data.getBoolean("output") ? 1 : 0;
                } else {
                    output = -1;
                }
            } else {
                output = 0;
            }

            if (data.has("work_mode")) {
                if (data.get("work_mode") instanceof Integer) {
                    work_mode = data.getInt("work_mode");
                } else if (data.get("work_mode") instanceof Boolean) {
                    work_mode = data.getBoolean("work_mode") ? 1 : 0;

                } else {
                    work_mode = -1;
                }
            } else {
                work_mode = 0;
            }

            if (data.has("temperature_icon")) {
                temperature_icon = data.getInt("temperature_icon");
            } else {
                temperature_icon = -1;
            }

            if (data.has("time_next")) {
                time_next = data.getString("time_next");
            } else {
                time_next = null;
            }

            if (data.has("day_next")) {
                day_next = data.getInt("day_next");
            } else {
                day_next = null;
            }

            if (data.has("valve_state")) {
                valve_state = data.getInt("valve_state");
            } else {
                valve_state = null;
            }

            // There is no else branch, so a missing key leaves the Java default false. The wind
            // flags, waiting_to_synchronize, battery_status and output_heat below do the same.
            if (data.has("active")) {
                active = data.getBoolean("active");
            }

            // Both a value of another type and a missing key give -1 here, unlike output and
            // work_mode.
            if (data.has("sensor_mode")) {
                if (data.get("sensor_mode") instanceof Integer) {
                    sensorMode = data.getInt("sensor_mode");
                } else if (data.get("sensor_mode") instanceof Boolean) {
                    sensorMode = data.getBoolean("sensor_mode") ? 1 : 0;
                } else {
                    sensorMode = -1;
                }
            } else {
                sensorMode = -1;
            }

            if (data.has("shutter_position")) {
                shutter_position = data.getInt("shutter_position");
            } else {
                shutter_position = -1;
            }

            if (data.has("shutter_slat_position")) {
                shutter_slat_position = data.getInt("shutter_slat_position");
            } else {
                shutter_slat_position = -1;
            }

            if (data.has("shutter_slat_maximum")) {
                shutter_slat_maximum = data.getInt("shutter_slat_maximum");
            } else {
                shutter_slat_maximum = -1;
            }

            if (data.has("shutter_position")) {
                shutter_position = data.getInt("shutter_position");
            } else {
                shutter_position = -1;
            }

            if (data.has("shutter_type")) {
                shutter_type = data.getInt("shutter_type");
            } else {
                shutter_type = -1;
            }

            if (data.has("movement")) {
                movement = data.getInt("movement");
            } else {
                movement = -1;
            }

            if (data.has("wind_sensor")) {
                wind_sensor = data.getBoolean("wind_sensor");
            }

            if (data.has("wind_sensor_activate")) {
                wind_sensor_activate = data.getBoolean("wind_sensor_activate");
            }

            if (data.has("wind_sensor_block")) {
                wind_sensor_block = data.getBoolean("wind_sensor_block");
            }

            if (data.has("waiting_to_synchronize")) {
                waiting_to_synchronize = data.getBoolean("waiting_to_synchronize");
            }

            // An absent key leaves battery_status at 0, which getBattery_statusBoolean counts as
            // true.
            if (data.has("battery_status")) {
                battery_status = data.getInt("battery_status");
            }

            if (data.has("output_heat")) {
                output_heat = data.getBoolean("output_heat");
            }

            // The array is serialized back to text and mapped as a whole into one JsonElement. A
            // missing key leaves zones null.
            if (data.has("zones")){
                JSONArray zonesArray = data.getJSONArray("zones");
                zones = new JsonMapper().fromJson(zonesArray.toString(), JsonElement.class);
            } else {
                zones = null;
            }


        } catch (JSONException e) {
            // Only JSONException is caught. Values assigned before the failure are overwritten, so
            // the object holds either parsed data or sentinels, not a mix.
            Logger2.debug("Device Notification", "Error parsing notification");
            Logger2.debug("Device Notification", e.toString());
            deviceId = -1;
            channel = -1;
            state = -1;
            value = -1;
            mode = -1;
            sensorType = -1;
            isTimeout = false;
            isPowered = false;
            lastSynch = -1;
            synch = -1;
            mode_val = null;
            value1 = -1;
            tamper = false;
            tamperSyncTime = -1;
            activateSyncTime = -1;
            sensorMode = -1;
            channelState = -1;
            channelType = -1;
            valve_state = null;
            temperature = -1;
            temperature_set = -1;
            active = false;
            time_next = null;
            day_next = null;
            // Here output and work_mode get -1, while a missing key gives them 0, so -1 tells a
            // failed parse apart from an absent value.
            output = -1;
            temperature_icon = -1;
            work_mode = -1;
            range_max = -1;
            range_min = -1;
            shutter_position = -1;
            shutter_slat_position = -1;
            shutter_slat_maximum = -1;
            shutter_type = -1;
            movement = -1;
            wind_sensor = false;
            wind_sensor_activate = false;
            wind_sensor_block = false;
            waiting_to_synchronize = false;
            output_heat = false;
            battery_status = -1;
            zones = null;
            temperature_ext = null;
        }
    }
    public int getDeviceId() {
        return deviceId;
    }

    public int getChannel() {
        return channel;
    }

    public int getState() {
        // -1 when absent, 1 or 0 for a boolean, the raw integer otherwise, and 0 when state held
        // nested JSON text.
        return state;
    }

    public int getMode() {
        return mode;
    }

    public int getValue() {
        // Integer form of "value", so a fractional value is truncated; use getValue1 for the exact
        // number.
        return value;
    }

    public int getSensorType() {
        return sensorType;
    }

    public boolean isTimeout() {
        return isTimeout;
    }

    public boolean isPowered() {
        return isPowered;
    }

    public int getLastSynch() {
        return lastSynch;
    }

    public int getSynch() {
        return synch;
    }

    public String getModeValueString() {
        // null when the key was absent or parsing failed.
        return mode_val;
    }

    public float getValue1() {
        return value1;
    }

    public boolean isTamper() {
        return tamper;
    }

    public int getTamperSyncTime() {
        return tamperSyncTime;
    }

    public int getActivateSyncTime() {
        return activateSyncTime;
    }

    public int getSensorMode() {
        return sensorMode;
    }

    public int getChannelState() {
        return channelState;
    }

    public int getChannelType() {
        return channelType;
    }

    public Integer getValve_state() {
        // null when the key was absent or parsing failed, never a -1 sentinel.
        return valve_state;
    }

    public int getTemperature() {
        return temperature;
    }

    public Integer getTemperature_ext() {
        // null when the key was absent; there is no numeric sentinel for this field.
        return temperature_ext;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public boolean isActive() {
        return active;
    }

    public String getTime_next() {
        return time_next;
    }

    public Integer getDay_next() {
        return day_next;
    }

    public int getOutput() {
        // 0 means either false or an absent key; -1 means an unsupported type or a failed parse.
        return output;
    }

    public int getTemperature_icon() {
        return temperature_icon;
    }

    public int getWork_mode() {
        return work_mode;
    }

    public int getRange_max() {
        return range_max;
    }

    public int getRange_min() {
        return range_min;
    }

    public int getShutter_position() {
        return shutter_position;
    }

    public int getShutter_slat_position() {
        return shutter_slat_position;
    }

    public int getShutter_slat_maximum() {
        return shutter_slat_maximum;
    }

    public int getShutter_type() {
        return shutter_type;
    }

    public int getMovement() {
        return movement;
    }

    public boolean isWind_sensor() {
        return wind_sensor;
    }

    public boolean isWind_sensor_activate() {
        return wind_sensor_activate;
    }

    public boolean isWind_sensor_block() {
        return wind_sensor_block;
    }

    public boolean isWaiting_to_synchronize() {
        return waiting_to_synchronize;
    }

    public boolean getBattery_statusBoolean() {
        // True for every status except 1, including 0 for a missing key and -1 after a parse
        // error.
        return battery_status != 1;
    }
    public boolean getBattery_kaput() {
        // Only status 2 gives true; a missing key (0) and a parse error (-1) both give false.
        return battery_status == 2;
    }

    public boolean isOutput_heat() {
        return output_heat;
    }

    public List<String> getZoneList() {
        // The list is rebuilt on every call, so lists returned earlier are not changed by a later
        // call.
        zoneList = new ArrayList<>();
        try {
            int i = 0;
            // The cast assumes zones holds the array that the constructor mapped.
            for (Iterator it = ((JsonArray) zones).iterator(); it.hasNext(); ) {
                JsonElement zoneGroup = (JsonElement) it.next();
                // i always equals the current size, so each element is appended. It is stored as
                // its JSON text, so an element {"id":3} becomes the string {"id":3}.
                zoneList.add(i, zoneGroup.toString());
                i++;
            }
        } catch (Exception e) {
            // Null zones or a non-array tree throws inside the try. The exception is printed and
            // the list built so far, empty in these cases, is returned.
            e.printStackTrace();
        }
            return zoneList;
    }

    /**
     * True when zones is missing or null.
     */
    public boolean isZoneJsonNull(){
        return zones == null || zones.isJsonNull();
    }
}
