/*
 * Wraps one TemperatureJson value, readable through a getter or the public field.
 */
package unnamed;

import pl.nortara.model.logical.json.temperature.TemperatureJson;

public class TemperatureHolder {
    public TemperatureJson temperature;

    public TemperatureHolder(TemperatureJson temperature) {
        this.temperature = temperature;
    }

    public TemperatureJson getTemperature() {
        return temperature;
    }
}
