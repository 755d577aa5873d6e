/*
 * Carries one of two payloads: a list choice (position, value, selected value, label) or a whole
 * ConfigMode. Each constructor fills only its own fields and leaves the others null or zero.
 */
package unnamed;

import pl.nortara.model.config.ConfigMode;

/** A configuration mode selected for a transmitter and receiver. */
public class ConfigModeSelectedEvent {

    public final int position;
    public final Integer value;
    public final Integer selectedValue;
    public final String label;
    public final ConfigMode configMode;

    public ConfigModeSelectedEvent(int position, Integer value, Integer selectedValue, String label) {
        this.position = position;
        this.value = value;
        this.selectedValue = selectedValue;
        this.label = label;
        // For a list choice configMode stays null, so getConfigMode returns null on these events.
        this.configMode = null;
    }

    public ConfigModeSelectedEvent(ConfigMode configMode) {
        this.configMode = configMode;
        this.position = 0;
        this.value = null;
        this.selectedValue = null;
        this.label = null;
    }

    public ConfigMode getConfigMode() {
        return configMode;
    }
}
