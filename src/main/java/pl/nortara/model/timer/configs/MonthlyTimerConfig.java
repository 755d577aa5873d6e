/*
 * Holds the start and end dates and the daily time of a date-range timer and adds them to the base
 * timer map.
 */
package pl.nortara.model.timer.configs;

import java.util.Date;
import java.util.Map;

import pl.nortara.managers.timer.jsonpojo.MonthlyTimeConfigJSON;
import pl.nortara.model.TimerConfigType;

/**
 * Runs the scene daily at a time between two dates; a missing date is sent as "0".
 */
public class MonthlyTimerConfig extends TimerConfig {

    private Date startDate;
    private Date endDate;
    private Date time;

    public MonthlyTimerConfig(Date startDate, Date endDate, Date time) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.time = time;
    }

    public MonthlyTimerConfig(MonthlyTimeConfigJSON json) {
        this(json.getStartDate(), json.getEndDate(), json.getTime());
        // Takes the scene from the JSON after the chained constructor, which leaves it unset.
        scene = json.getScene();
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getTime() {
        return time;
    }

    @Override
    public int getType() {
        return TimerConfigType.MONTHLY_DATE.getValue();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        // Dates are sent as whole seconds in a string: getTime gives milliseconds, and integer
        // division drops the remainder, so 90 500 ms becomes "90"; a null date becomes "0".
        map.put("date_start", startDate == null ? "0" : String.valueOf(startDate.getTime() / 1000));
        map.put("date_end", endDate == null ? "0" : String.valueOf(endDate.getTime() / 1000));
        map.put("time", formatTime(time));
        return map;
    }
}
