package pl.nortara.model.scene;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

/**
 * Placeholder of a scene element not configured yet; a scene holding one is not saved.
 */
public class NoConfig extends SceneConfig {

    @Override
    public int getAction() {
        return -1;
    }

    @Override
    public int getBrightness() {
        return 0;
    }

    @Override
    public ConfigRBW23 getConfigRBW23() {
        return null;
    }

    @Override
    public FavouriteObj getFavObj() {
        return null;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public String getValueString() {
        return null;
    }
}
