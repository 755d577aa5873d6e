package pl.nortara.model.scene;

import java.io.Serializable;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;

/**
 * What a scene does with one receiver: an action code (0 value, 1 on/off, 2 favourite, 128 colour)
 * with its data, after a delay in seconds.
 */
public abstract class SceneConfig implements Serializable {

    protected Float delay;

    public Float getDelay() {
        return delay;
    }

    public void setDelay(Float delay) {
        this.delay = delay;
    }

    public abstract int getAction();

    public abstract int getBrightness();

    public abstract ConfigRBW23 getConfigRBW23();

    public abstract FavouriteObj getFavObj();

    public abstract int getValue();

    public abstract String getValueString();
}
