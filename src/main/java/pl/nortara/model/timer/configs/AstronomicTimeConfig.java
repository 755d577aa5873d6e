/*
 * Keeps the sunset and sunrise times, their delays and the scene chosen for each, and turns them
 * into the map of an astronomic timer. It is built either from values or from the stored JSON. The
 * JSON constructor passes null for the assigned elements, which the value constructor ignores
 * anyway.
 */
package pl.nortara.model.timer.configs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.AstronomicConfigJSON;
import pl.nortara.model.TimerConfigType;
import pl.nortara.model.scene.Scene;

/**
 * Runs one scene at sunset and another at sunrise, each shifted by a delay in minutes. The
 * sunrise scene travels as "scene_stop" and the sunset scene as "scene_start".
 */
public class AstronomicTimeConfig extends TimerConfig {

    private String sunsetTime;
    private String sunriseTime;
    private int sunsetDelay;
    private int sunriseDelay;
    private Scene sunsetScene;
    private Scene sunriseScene;

    /**
     * The assigned elements of the screen are not part of the schedule.
     */
    public AstronomicTimeConfig(List assignedElements, String sunsetTime, String sunriseTime, int sunsetDelay, int sunriseDelay, Scene sunsetScene, Scene sunriseScene) {
        this.sunsetTime = sunsetTime;
        this.sunriseTime = sunriseTime;
        this.sunsetDelay = sunsetDelay;
        this.sunriseDelay = sunriseDelay;
        this.sunsetScene = sunsetScene;
        this.sunriseScene = sunriseScene;
    }

    public AstronomicTimeConfig(AstronomicConfigJSON json) {
        this(null, json.getSunsetTime(), json.getSunriseTime(), json.getSunsetDelay(), json.getSunriseDelay(), json.getSunsetScene(), json.getSunriseScene());
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public int getSunsetDelay() {
        return sunsetDelay;
    }

    public int getSunriseDelay() {
        return sunriseDelay;
    }

    public Scene getSunsetScene() {
        return sunsetScene;
    }

    public Scene getSunriseScene() {
        return sunriseScene;
    }

    @Override
    public int getType() {
        // The type comes from the enum code, not from the JSON.
        return TimerConfigType.ASTRONOMIC.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        // Starts from a new map rather than the base class map, so the six keys written here are
        // all the map holds.
        Map<String, Object> map = new HashMap<>();
        map.put("time_sunset", sunsetTime);
        map.put("time_sunrise", sunriseTime);
        map.put("delay_sunset", sunsetDelay);
        map.put("delay_sunrise", sunriseDelay);
        // A missing scene is sent as a null id instead of failing; e.g. with no sunrise scene,
        // scene_stop maps to null.
        map.put("scene_start", sunsetScene == null ? null : sunsetScene.getId());
        map.put("scene_stop", sunriseScene == null ? null : sunriseScene.getId());
        return map;
    }
}
