package unnamed;

import pl.nortara.model.device.Device;

/** Asks to reset the energy counter and/or charts of a device. */
public class ResetCounterEvent {

    public final boolean resetEnergy;
    public final boolean resetCharts;
    public final Device device;

    public ResetCounterEvent(boolean resetEnergy, boolean resetCharts, Device device) {
        this.resetEnergy = resetEnergy;
        this.resetCharts = resetCharts;
        this.device = device;
    }
}
