package pl.nortara.managers.scene.jsonpojo;

import com.google.gson.JsonElement;

/**
 * The "conf" of a scene element: action code, value, delay (0.1 s units) and the optional nested
 * config, colour text and brightness.
 */
public class SceneConfigJSON {
    private int action;
    private int value;
    private Float delay;
    private JsonElement config;
    private String valueString;
    private Integer brightness;

    public int getAction() {
        return action;
    }

    public int getValue() {
        return value;
    }

    /** The delay in seconds, as the app keeps it (the wire's 0.1 s units divided by 10). */
    public Float getDelay() {
        return delay == null ? null : delay / 10;
    }

    public JsonElement getConfig() {
        return config;
    }

    public String getValueString() {
        return valueString;
    }

    public Integer getBrightness() {
        return brightness;
    }
}
