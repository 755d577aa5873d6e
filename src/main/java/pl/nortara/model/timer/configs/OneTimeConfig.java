/*
 * Holds a one-off timer schedule as the date and time strings it is given, kept unparsed. It is
 * built either from those strings or from its JSON form, which also supplies the scene. toMap adds
 * "date" and "time" to the base map that carries the scene id.
 */
package pl.nortara.model.timer.configs;

import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.OneTimeConfigJSON;
import pl.nortara.model.TimerConfigType;

/**
 * Runs the scene once, at a date ("dd/MM/yyyy") and time ("HH:mm").
 */
public class OneTimeConfig extends TimerConfig {

    private String date;
    private String time;

    public OneTimeConfig(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public OneTimeConfig(OneTimeConfigJSON json) {
        this(json.getDate(), json.getTime());
        // The scene is set after the chained constructor, because that constructor takes only the
        // date and the time.
        scene = json.getScene();
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getType() {
        return TimerConfigType.ONE_TIME.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("date", date);
        map.put("time", time);
        return map;
    }
}
