/*
 * Carries a device's chart-recording flag and turns it into a map holding the serial id and that
 * flag.
 */
package pl.nortara.managers.history.json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * History settings of a device: whether the controller records its chart data.
 */
public class ConfigurationObject implements Serializable {
    private Integer serial_id;
    private boolean chart_enable;

    public boolean isChart_enable() {
        return chart_enable;
    }

    public void setChart_enable(boolean chart_enable) {
        this.chart_enable = chart_enable;
    }

    /**
     * Both keys are always put. serial_id has no setter and may be null, which HashMap stores as a
     * null value.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("serial_id", serial_id);
        map.put("chart_enable", chart_enable);
        return map;
    }
}
