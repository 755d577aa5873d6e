/*
 * Holds a weekly timer schedule: one time of day and a list of day indexes, built directly or from
 * its JSON form, which also supplies the scene. toMap adds the raw day list and the time as
 * "HH:mm" to the base map that carries the scene id.
 */
package pl.nortara.model.timer.configs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.WeekTimeConfigJSON;
import pl.nortara.model.TimerConfigType;

/**
 * Runs the scene at a time on the chosen weekdays (0 = Monday .. 6 = Sunday, the picker's rows).
 */
public class WeekTimerConfig extends TimerConfig {

    private Date time;
    private List<Integer> days;

    public WeekTimerConfig(Date time, List<Integer> days) {
        this.time = time;
        this.days = days;
    }

    public WeekTimerConfig(WeekTimeConfigJSON json) {
        // The JSON day list is copied into a new ArrayList, so later changes to this config's days
        // do not reach the JSON object's list.
        this(json.getTime(), new ArrayList<>(json.getDays()));
        scene = json.getScene();
    }

    public Date getTime() {
        return time;
    }

    public List<Integer> getDays() {
        return days;
    }

    @Override
    public int getType() {
        return TimerConfigType.WEEKLY.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("days", days);
        // formatTime gives null for a null time, so the map then holds "time" mapped to null.
        map.put("time", formatTime(time));
        return map;
    }
}
