package pl.nortara.model.scene;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

/**
 * Scene config that sets a value (action 0): a level or temperature, a facade position with slat
 * angle, or a thermostat mode with its set point.
 */
public class ValueSceneConfig extends SceneConfig {

    private int value;
    private FavouriteObj favObj;
    private ConfigRBW23 configRBW23;

    public ValueSceneConfig(int value, Float delay) {
        this.value = value;
        this.delay = delay;
    }

    public ValueSceneConfig(FavouriteObj favObj, Float delay) {
        this.favObj = favObj;
        this.delay = delay;
    }

    public ValueSceneConfig(Float delay, ConfigRBW23 configRBW23, int value) {
        this.delay = delay;
        this.configRBW23 = configRBW23;
        this.value = value;
    }

    @Override
    public int getAction() {
        return 0;
    }

    @Override
    public int getBrightness() {
        return 0;
    }

    @Override
    public ConfigRBW23 getConfigRBW23() {
        return configRBW23;
    }

    @Override
    public FavouriteObj getFavObj() {
        return favObj;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getValueString() {
        return null;
    }
}
