/*
 * Describes a condition over a span of days within given months, adding start and end day numbers
 * to the inherited fields and map.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysRangeTimeConditionJson extends DaysTimeConditionJson {
    @Expose
    @SerializedName("day_end")
    private Integer dayEnd;
    @Expose
    @SerializedName("day_start")
    private Integer dayStart;

    public DaysRangeTimeConditionJson() {
        // Overwrites the type set by the inherited constructors, which run first.
        setType(TimeConditionType.DAYS_RANGE.getConditionType());
    }

    public Integer getDayEnd() {
        return dayEnd;
    }

    public Integer getDayStart() {
        return dayStart;
    }

    @Override
    public boolean isComplete() {
        // Checks its own and inherited fields directly instead of calling the inherited check, so
        // the days list may be null or empty while start and stop are still required.
        return dayStart != null && dayEnd != null && getMonths() != null && !getMonths().isEmpty() && getStart() != null && getStop() != null;
    }

    public void setDayEnd(Integer dayEnd) {
        this.dayEnd = dayEnd;
    }

    public void setDayStart(Integer dayStart) {
        this.dayStart = dayStart;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("day_start", dayStart);
        map.put("day_end", dayEnd);
        return map;
    }
}
