/*
 * Holds the readings of one energy-meter phase as read-only values; nothing here computes or
 * converts them.
 */
package pl.nortara.managers.device.jsonpojo;

/**
 * Measurements of one phase of an energy meter (an entry of its "phase" list).
 */
public class PhaseJSON {
    /**
     * The boxed fields can be null to mark a reading that is absent, so callers must check them
     * before unboxing. The primitive fields below can't be null and read 0 when unset.
     */
    private Float voltage;
    private Float current;
    private int active_power;
    private Integer reactive_power;
    private Integer apparent_power;
    private Float frequency;
    private Float power_factor;
    private Float phase_shift;
    /**
     * The energy totals are plain floats, so an absent value and a real zero both read 0.
     */
    private float phase_energy;
    private float reactive_energy;
    private float phase_energyPV;
    private float pv_reactive_energy;

    public Float getVoltage() {
        return voltage;
    }

    public Float getCurrent() {
        return current;
    }

    public int getActive_power() {
        return active_power;
    }

    public Integer getReactive_power() {
        return reactive_power;
    }

    public Integer getApparent_power() {
        return apparent_power;
    }

    public Float getFrequency() {
        return frequency;
    }

    public Float getPower_factor() {
        return power_factor;
    }

    public Float getPhase_shift() {
        return phase_shift;
    }

    public float getPhase_energy() {
        return phase_energy;
    }

    public float getReactive_energy() {
        return reactive_energy;
    }

    public float getPhase_energyPV() {
        return phase_energyPV;
    }

    public float getPv_reactive_energy() {
        return pv_reactive_energy;
    }
}
