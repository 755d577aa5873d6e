/*
 * Holds the time and the chosen cycle days of an 8-day timer and adds them to the base timer map.
 */
package pl.nortara.model.timer.configs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.Monthly8DaysTimeConfigJSON;
import pl.nortara.model.TimerConfigType;

/**
 * Runs the scene at a time on chosen days of an 8-day cycle.
 */
public class Monthly8DaysTimerConfig extends TimerConfig {

    private Date time;
    private List<Integer> days;

    public Monthly8DaysTimerConfig(Date time, List<Integer> days) {
        this.time = time;
        this.days = days;
    }

    public Monthly8DaysTimerConfig(Monthly8DaysTimeConfigJSON json) {
        // Copies the day list so that later changes to the JSON's list do not reach this config,
        // then takes the scene from the JSON, which the value constructor leaves unset.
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
        return TimerConfigType.MONTHLY_8_DAYS.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("days", days);
        // The time goes through the base formatTime; the days are sent as the list held, in its
        // order.
        map.put("time", formatTime(time));
        return map;
    }
}
