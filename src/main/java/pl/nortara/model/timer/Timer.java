package pl.nortara.model.timer;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.timer.jsonpojo.StateTimerJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A timer function: it runs a scene on a schedule of the kind given by its type (TimerConfigType
 * codes). Enabled means running.
 */
public class Timer extends EfObject {

    private int type;
    private boolean enabled;

    public Timer(DeviceJSON json, StateTimerJSON state) {
        super(json.getId(), json.getAlias() != null ? json.getAlias() : state.getAlias(), FuncType.TIME_EVENT);
        type = state.getType();
        enabled = state.isRunning();
    }

    public Timer(String name, int type) {
        super(0, name, FuncType.TIME_EVENT);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getImage() {
        return null;
    }
}
