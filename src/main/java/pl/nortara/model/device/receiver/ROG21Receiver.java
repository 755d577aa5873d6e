package pl.nortara.model.device.receiver;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateEnegrgyMeterJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.sensor.EnergyMeter;

/**
 * ROG-21 relay with an energy meter. Readings arrive as integers: voltage in 0.01 V, current in mA,
 * energy in 0.00001 kWh, power in W. A price of -2 means no tariff is set and -1 an unknown one.
 */
public class ROG21Receiver extends Receiver {

    private Integer activePower;
    private Integer current;
    private Integer voltage;
    private Long manualEnergy;
    private Float priceEnergy;
    private Integer priceCurrency;
    private Integer resetSyncTime;
    private Integer resetLastSync;

    public ROG21Receiver(DeviceJSON json, StateEnegrgyMeterJSON state) {
        this(json, state, json.getModel());
    }

    public ROG21Receiver(DeviceJSON json, StateEnegrgyMeterJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state.getName(), state.getChannel(), state.getIcon(), DeviceModel.ROG21, model);
        power = state.getOutput_state() == null ? 0 : state.getOutput_state();
        isTimeout = state.isTimeout() || json.isTimeout();
        activePower = state.getActive_power();
        current = state.getCurrent();
        voltage = state.getVoltage();
        manualEnergy = state.getManual_energy();
        priceEnergy = state.getPrice_energy();
        priceCurrency = state.getPrice_currency();
        resetSyncTime = state.getManual_energy_sync_time();
        resetLastSync = state.getManual_energy_last_sync();
    }

    public int getActive_power() {
        return activePower == null ? 0 : activePower;
    }

    public double getCurrent() {
        return current == null ? 0 : current / 1000.0;
    }

    public double getVoltage() {
        return voltage == null ? 0 : voltage / 100.0;
    }

    public double getManualEnergy() {
        return manualEnergy == null ? 0 : manualEnergy / 100000.0;
    }

    public Float getPriceEnergy() {
        return priceEnergy == null ? -2f : priceEnergy;
    }

    public String getStringCurrency() {
        return EnergyMeter.currencyLabel(priceCurrency);
    }

    /**
     * Time of the last energy reset, in seconds since 1970.
     */
    public long getResetSyncTime() {
        return resetSyncTime == null ? 0 : resetSyncTime;
    }

    /**
     * Seconds since the last energy reset.
     */
    public long getResetLastSync() {
        return resetLastSync == null ? 0 : resetLastSync;
    }
}
