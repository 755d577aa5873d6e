package unnamed;

import pl.nortara.model.config.ConfigMode;

/** A configuration mode picked in the mode list. */
public class ConfigModeChosenEvent {

    public final ConfigMode mode;

    public ConfigModeChosenEvent(ConfigMode mode) {
        this.mode = mode;
    }
}
