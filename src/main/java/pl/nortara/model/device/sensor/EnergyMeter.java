/*
 * Builds one three-phase meter channel from a device entry and its energy-meter state, copying
 * each raw value once in the constructor. The getters then turn raw values into what callers show:
 * counters into kWh, a missing price into -2, currency codes into labels and missing reset times
 * into 0. The meter fields are private with no setters, so they keep the values from construction.
 * Only the fields shared with Sensor change later, through Sensor's push handling.
 */
package pl.nortara.model.device.sensor;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateEnegrgyMeterJSON;
import pl.nortara.model.device.DeviceModel;

import unnamed.CurrencyType;

/**
 * MEM-21 three-phase energy meter. The channel state says what it measures: 0 consumption, 1
 * production (PV), 2 both. Energy arrives in 0.00001 kWh; a price of -2 means no tariff is set.
 * Each phase is kept as its JSON text.
 */
public class EnergyMeter extends Sensor {

    private int channelState;
    private Long totalEnergy;
    private Long manualEnergy;
    private Long totalEnergyPV;
    private Long manualEnergyPV;
    private Float totalPrice;
    private Float totalPricePV;
    private Integer currency;
    private Integer currencyPV;
    private Integer resetSyncTime;
    private Integer resetLastSync;
    private Integer resetSyncTimePV;
    private Integer resetLastSyncPV;
    private List<String> phaseDataList = new ArrayList<>();

    public EnergyMeter(DeviceJSON json, StateEnegrgyMeterJSON state) {
        // The physical model from the device entry also serves as the logical type.
        this(json, state, json.getModel());
    }

    public EnergyMeter(DeviceJSON json, StateEnegrgyMeterJSON state, DeviceModel logicalType) {
        super(json, state.getName(), state.getChannel(), state.getIcon(), logicalType, json.getModel());
        // The channel counts as timed out when either its own state or the whole device reports a
        // timeout.
        isTimeout = state.isTimeout() || json.isTimeout();
        lastSync = state.getLastSync();
        syncTime = state.getSyncTime();
        channelState = state.getChannel_state();
        totalEnergy = state.getTotal_energy();
        manualEnergy = state.getManual_energy();
        totalEnergyPV = state.getPv_total_energy();
        manualEnergyPV = state.getPv_manual_energy();
        totalPrice = state.getPrice_energy();
        totalPricePV = state.getPv_price_energy();
        currency = state.getPrice_currency();
        currencyPV = state.getPv_price_currency();
        resetSyncTime = state.getManual_energy_sync_time();
        resetLastSync = state.getManual_energy_last_sync();
        resetSyncTimePV = state.getPv_manual_energy_sync_time();
        resetLastSyncPV = state.getPv_manual_energy_last_sync();
        // A RuntimeException from reading the phases is caught and replaced by an empty list, so
        // construction still succeeds.
        try {
            phaseDataList = state.getPhaseList();
        } catch (RuntimeException e) {
            // no "phase" array
            phaseDataList = new ArrayList<>();
        }
    }

    /**
     * Label of a price_currency code, with a leading space; empty for none.
     */
    public static String currencyLabel(Integer code) {
        // The code indexes CurrencyType.values() directly, so a null, negative or too large code
        // gives empty text instead of an exception; for example, code 0 gives a space followed by
        // the first type's label.
        if (code == null || code < 0 || code >= CurrencyType.values().length) {
            return "";
        }
        return " " + CurrencyType.values()[code].getLabel();
    }

    private static double kWh(Long energy) {
        // A counter of 250000 gives 2.5 kWh, and a missing counter reads as 0.
        return energy == null ? 0 : energy / 100000.0;
    }

    public int getChannel_state() {
        return channelState;
    }

    public List<String> getPhaseDataList() {
        return phaseDataList;
    }

    public double getTotalEnergy() {
        return kWh(totalEnergy);
    }

    public double getManualEnergy() {
        return kWh(manualEnergy);
    }

    public double getTotalEnergyPV() {
        return kWh(totalEnergyPV);
    }

    public double getManualEnergyPV() {
        return kWh(manualEnergyPV);
    }

    public Float getTotalPrice() {
        // A missing price also reads as -2, so callers test one value for "no tariff".
        return totalPrice == null ? -2f : totalPrice;
    }

    public Float getTotalPricePV() {
        return totalPricePV == null ? -2f : totalPricePV;
    }

    public String getStringCurrency() {
        return currencyLabel(currency);
    }

    public String getStringCurrencyPV() {
        return currencyLabel(currencyPV);
    }

    public long getResetSyncTime() {
        // Missing reset times read as 0, widened to long.
        return resetSyncTime == null ? 0 : resetSyncTime;
    }

    public long getResetLastSync() {
        return resetLastSync == null ? 0 : resetLastSync;
    }

    public long getResetSyncTimePV() {
        return resetSyncTimePV == null ? 0 : resetSyncTimePV;
    }

    public long getResetLastSyncPV() {
        return resetLastSyncPV == null ? 0 : resetLastSyncPV;
    }
}
