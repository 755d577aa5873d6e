/*
 * Maps a device state object, whose raw form is shown below, onto typed fields, most of them
 * returned as read. Two groups are derived on demand instead. getFav_exBol unpacks the fav_ex
 * array into four parallel lists: value, numeric mode_val, mode and string mode_val. Until
 * getFav_exBol has been called with fav_ex present, getValueFavList, getModeValFavList,
 * getModeFavList and getModeValFavStringList return null. getZoneList likewise rebuilds its list
 * from the raw zones element on each call.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Contains current device status.
 * The RAW JSON looks like this:
 * "state": {
 * "work_mode": 0,
 * "mode_val_string": "e72306",
 * "time_next": "Auto",
 * "type": 2,
 * "fav": [
 * 15729262,
 * 0
 * ],
 * "channel": 1,
 * "day_next": 1,
 * "mode": 0,
 * "alias": "Salon",
 * "icon": 1,
 * "output": 40,
 * "last_dir": "down"
 * },
 */
@SuppressWarnings("all")
public class StateReceiverJSON {
    private Integer mode;
    private Integer value;
    private boolean work_mode;
    private boolean waiting_to_synchronize;
    private boolean battery_status;
    private Integer channel_state = 0;
    private String time_next;
    private Integer day_next;
    private int sync_time;
    private List<String> measurement;
    /**
     * fav is the plain integer form of the favourites and is returned as is; fav_ex below holds
     * the object form.
     */
    private List<Integer> fav;
    private Boolean battery_kaput;
    private boolean is_timeout;
    private int channel;
    private String last_dir;
    private int last_sync;
    private int output;
    private int power;
    private int icon;
    private Integer temperature;
    private Integer temperature_ext;
    private Integer temperature_set;
    private Integer temp_work_mode;
    private Integer exta_free_type;
    private Boolean wind_sensor;
    private JsonElement zones;
    private List<String> zoneList;
    private boolean output_heat;
    private Integer range_min;
    private Integer range_max;
    private boolean active;
    private Integer sensor_mode;
    private String alias;
    private int shutter_position;
    private int shutter_slat_position;
    private int shutter_slat_maximum;
    /**
     * exta_free_mode has no initial value; getExta_free_mode turns null into -1.
     */
    private Integer exta_free_mode;
    private Integer channel_type = 0;
    /**
     * favorite is filled only from JSON and returned as is. It is separate from the lists built
     * out of fav_ex.
     */
    private List<FavouriteObj> favorite;
    private int temperature_icon;
    private int shutter_type;
    private int movement;
    /**
     * Starts at 0 unless the JSON or setModeBrightness sets it.
     */
    private Integer modeBrightness = 0;
    /**
     * These four lists run in parallel: index i in each one comes from the i-th fav_ex entry.
     */
    private List<Integer> valueFavList;
    private List<Integer> mode_valFavList;
    private List<Integer> modeFavList;
    protected List<String> mode_valFavStringList;
    /**
     * The unpacking below expects each entry to be a LinkedTreeMap whose numbers are Double, which
     * is the form Gson gives JSON objects read into Object.
     */
    private Object[] fav_ex;
    private String mode_val_string;
    private Integer valve_state;
    private Boolean wind_sensor_activate;
    private Boolean wind_sensor_block;

    /**
     * Basic object mapping constructor
     */
    public StateReceiverJSON() {
        // Nothing special to do here
    }

    /**
     * Rebuilds the four favourite lists from fav_ex, replacing any earlier lists. A missing or
     * non-numeric value or mode makes the outer catch print the trace and stop. The lists then
     * hold only the entries before the failing one.
     */
    private void setFavouriteSLRN22Values() {
        try {
            valueFavList = new ArrayList<>();
            mode_valFavList = new ArrayList<>();
            modeFavList = new ArrayList<>();
            mode_valFavStringList = new ArrayList<>();

            int i = 0;
            int value, mode_val, mode;
            String mode_string;
            // i mirrors the loop position, so fav_ex[i] is the same object as favEx.
            for (Object favEx : fav_ex) {
                // A non-map entry fails this cast and ends the unpacking through the outer catch.
                LinkedTreeMap fe = (LinkedTreeMap) fav_ex[i];
                value = ((Double) fe.get("value")).intValue();

                // A string mode_val fails the Double cast and gives 0. A missing one also gives 0,
                // because unboxing null throws.
                try {
                    mode_val = ((Double) fe.get("mode_val")).intValue();
                } catch (Exception e) {
                    mode_val = 0;
                }

                mode = ((Double) fe.get("mode")).intValue();

                // This is the reverse cast: a numeric mode_val fails here and gives 00000000,
                // while a missing one yields null without an exception. Example: an entry with
                // value 1, mode 2 and mode_val "ff00ff00" stores 1, 2, 0 and ff00ff00 at the same
                // index.
                try {
                    mode_string = (String) fe.get("mode_val");
                } catch (Exception e) {
                    mode_string = "00000000";
                }

                valueFavList.add(i, value);
                mode_valFavList.add(i, mode_val);
                modeFavList.add(i, mode);
                mode_valFavStringList.add(i, mode_string);

                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return Human-readable device alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @return true if reported battery status is NOT good (meaning you should change it).
     */
    public Boolean getBattery_kaput() {
        return battery_kaput;
    }

    /**
     * @return reported battery status
     */
    public boolean getBattery_status() {
        return battery_status;
    }

    public int getChannel() {
        return channel;
    }

    public Integer getChannel_state() {
        return channel_state;
    }

    public Integer getChannel_type() {
        return channel_type;
    }

    public Integer getDay_next() {
        return day_next;
    }

    public Integer getExta_free_mode() {
        return exta_free_mode == null ? -1 : exta_free_mode;
    }

    public Integer getExta_free_type() {
        return exta_free_type;
    }

    public Object[] getFav_ex() {
        return fav_ex;
    }

    /**
     * Returns whether fav_ex is present. Whenever the result is true, it also rebuilds the
     * favourite lists as a side effect, so call it before reading those lists.
     */
    public boolean getFav_exBol() {
        if (fav_ex != null) {
            setFavouriteSLRN22Values();
            return true;
        } else return false;
    }

    public List<FavouriteObj> getFavorite() {
        return favorite;
    }

    /**
     * @return List of integers mapping favorite settings in several modes.
     */
    public List<Integer> getFavoriteSettings() {
        return fav;
    }

    /**
     * @return Human-readable device icon id
     */
    public int getIcon() {
        return icon;
    }

    public String getLastDir() {
        return last_dir;
    }

    public int getLastSync() {
        return last_sync;
    }

    /**
     * @return Output mode
     */
    public Integer getMode() {
        return mode;
    }

    public Integer getModeBrightness() {
        return modeBrightness;
    }

    public List<Integer> getModeFavList() {
        return modeFavList;
    }

    public List<Integer> getModeValFavList() {
        return mode_valFavList;
    }

    public List<String> getModeValFavStringList() {
        return mode_valFavStringList;
    }

    public String getModeValueString() {
        return mode_val_string;
    }

    public int getMovement() {
        return movement;
    }

    public int getOutput() {
        return output;
    }

    public int getPower() {
        return power;
    }

    public Integer getRange_max() {
        return range_max;
    }

    public Integer getRange_min() {
        return range_min;
    }

    public Integer getSensor_mode() {
        return sensor_mode;
    }

    public int getShutter_position() {
        return shutter_position;
    }

    public int getShutter_slat_maximum() {
        return shutter_slat_maximum;
    }

    public int getShutter_slat_position() {
        return shutter_slat_position;
    }

    public int getShutter_type() {
        return shutter_type;
    }

    public int getSyncTime() {
        return sync_time;
    }

    public Integer getTempWorkMode() {
        return temp_work_mode;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Integer getTemperature_ext() {
        return temperature_ext;
    }

    public int getTemperature_icon() {
        return temperature_icon;
    }

    public Integer getTemperature_set() {
        return temperature_set;
    }

    public String getTime_next() {
        return time_next;
    }

    public Integer getValue() {
        return value;
    }

    public List<Integer> getValueFavList() {
        return valueFavList;
    }

    public Integer getValve_state() {
        return valve_state;
    }

    public Boolean getWind_sensor() {
        return wind_sensor;
    }

    public Boolean getWind_sensor_activate() {
        return wind_sensor_activate;
    }

    public Boolean getWind_sensor_block() {
        return wind_sensor_block;
    }

    public boolean getWork_mode() {
        return work_mode;
    }

    public List<String> getZoneList() {
        // A fresh list is built on every call. Missing or JSON null zones give an empty list, and
        // a non-array fails the cast, is printed and also leaves the list empty. Elements keep
        // their JSON text, so a string zone comes back wrapped in quotes.
        zoneList = new ArrayList<>();
        if (!isZoneJsonNull()) {
            try {
                int i = 0;
                for (JsonElement fruit : (JsonArray) zones) {
                    zoneList.add(i, fruit.toString());
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return zoneList;
    }

    /**
     * @return Current device status.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isOutput_heat() {
        return output_heat;
    }

    /**
     * @return Communication timeout flag
     */
    public boolean isTimeout() {
        return is_timeout;
    }

    public boolean isWaiting_to_synchronize() {
        return waiting_to_synchronize;
    }

    /**
     * A missing zones field counts the same as a JSON null.
     */
    public boolean isZoneJsonNull() {
        return zones == null || zones.isJsonNull();
    }

    /**
     * Only mode, modeBrightness and temp_work_mode have setters. Each one overwrites its field, so
     * later getters see the new value.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeBrightness(Integer brightness) {
        this.modeBrightness = brightness;
    }

    public void setTempWorkMode(int tempWorkMode) {
        this.temp_work_mode = tempWorkMode;
    }
}
