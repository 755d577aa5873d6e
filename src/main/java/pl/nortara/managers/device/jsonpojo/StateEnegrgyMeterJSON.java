/*
 * Holds one energy meter channel's readings and tariffs as read from JSON. Most getters replace a
 * missing value with a sentinel instead of returning null: -1 for energy totals, sync fields,
 * currencies and channel state, and -2 for both prices. Callers must compare against these
 * sentinels rather than test for null. active_power, current and voltage are returned as read and
 * may be null. getOutput_state turns the Boolean output flag into 1, 0 or null, and phase stays
 * raw until getPhaseList copies it into strings.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class StateEnegrgyMeterJSON {
    private int channel;
    private Long manual_energy;
    private Long total_energy;
    private Long pv_total_energy;
    private Integer active_power;
    private Integer current;
    private Integer voltage;
    private Float price_energy;
    private int icon;
    private Integer price_currency;
    private Boolean output_state;
    private Long pv_manual_energy;
    private boolean is_timeout;
    private JsonElement phase;
    private List<String> phaseList;
    private int last_sync;
    private Float pv_price_energy;
    private Integer pv_price_currency;
    private Integer manual_energy_last_sync;
    private Integer pv_manual_energy_last_sync;
    private Integer manual_energy_sync_time;
    private Integer pv_manual_energy_sync_time;
    private Integer channel_state;
    private String alias;
    private int sync_time;

    public Integer getActive_power() {
        return active_power;
    }

    public int getChannel() {
        return channel;
    }

    public int getChannel_state() {
        return channel_state != null ? channel_state : -1;
    }

    public Integer getCurrent() {
        return current;
    }

    public int getIcon() {
        return icon;
    }

    public int getLastSync() {
        return last_sync;
    }

    public Long getManual_energy() {
        // The ternary unifies Long and int as long, so a missing total yields -1L boxed. A real
        // reading of -1 cannot be told apart from a missing one.
        return manual_energy != null ? manual_energy : -1;
    }

    public Integer getManual_energy_last_sync() {
        return manual_energy_last_sync != null ? manual_energy_last_sync : -1;
    }

    public Integer getManual_energy_sync_time() {
        return manual_energy_sync_time != null ? manual_energy_sync_time : -1;
    }

    public String getName() {
        return alias;
    }

    public Integer getOutput_state() {
        if (output_state != null)
            return !output_state ? 0 : 1;
        else return null;
    }

    public List<String> getPhaseList() {
        // Rebuilds phaseList on every call from the raw array. Each element keeps its JSON text,
        // so ["L1", 2] yields "L1" with its quotes, then 2. phase must be a JSON array: null makes
        // the loop throw NullPointerException, and any other element type fails the cast.
        phaseList = new ArrayList<>();
        int i = 0;
        for (JsonElement fruit : (JsonArray) phase) {
            phaseList.add(i, fruit.toString());
            i++;
        }

        return phaseList;
    }

    public Integer getPrice_currency() {
        return (price_currency == null) ? -1 : price_currency;
    }

    public Float getPrice_energy() {
        return price_energy == null ? -2 : price_energy;
    }

    public Long getPv_manual_energy() {
        return pv_manual_energy != null ? pv_manual_energy : -1;
    }

    public Integer getPv_manual_energy_last_sync() {
        return pv_manual_energy_last_sync != null ? pv_manual_energy_last_sync : -1;
    }

    public Integer getPv_manual_energy_sync_time() {
        return pv_manual_energy_sync_time != null ? pv_manual_energy_sync_time : -1;
    }

    public Integer getPv_price_currency() {
        return pv_price_currency == null ? -1 : pv_price_currency;
    }

    public Float getPv_price_energy() {
        return pv_price_energy == null ? -2 : pv_price_energy;
    }

    public Long getPv_total_energy() {
        return pv_total_energy != null ? pv_total_energy : -1;
    }

    public int getSyncTime() {
        return sync_time;
    }

    public Long getTotal_energy() {
        return total_energy != null ? total_energy : -1;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public boolean isTimeout() {
        return is_timeout;
    }
}
