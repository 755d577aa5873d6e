/*
 * Holds the start and end day of the month and the time of a day-range timer, and adds them to the
 * base timer map under day_start, day_end and time.
 */
package pl.nortara.model.timer.configs;

import java.util.Date;
import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.MonthlyDaysTimeConfigJSON;
import pl.nortara.model.TimerConfigType;

/**
 * Runs the scene at a time on each day of the month from the start day to the end day.
 */
public class MonthlyDaysTimerConfig extends TimerConfig {

    private int startDay;
    private int endDay;
    private Date time;

    public MonthlyDaysTimerConfig(int startDay, int endDay, Date time) {
        this.startDay = startDay;
        this.endDay = endDay;
        this.time = time;
    }

    public MonthlyDaysTimerConfig(MonthlyDaysTimeConfigJSON json) {
        // Feeds the JSON's start and end dates into the day fields, then takes the scene from the
        // JSON, which the value constructor leaves unset.
        this(json.getStartDate(), json.getEndDate(), json.getTime());
        scene = json.getScene();
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public Date getTime() {
        return time;
    }

    @Override
    public int getType() {
        return TimerConfigType.MONTHLY_DAYS.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("day_start", startDay);
        map.put("day_end", endDay);
        map.put("time", formatTime(time));
        return map;
    }
}
