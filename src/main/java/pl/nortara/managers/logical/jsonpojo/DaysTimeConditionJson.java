/*
 * Adds lists of day and month numbers to an hours condition; completeness needs both lists
 * non-empty on top of the inherited check, and toMap extends the inherited map.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaysTimeConditionJson extends HoursTimeConditionJson {
    @Expose
    @SerializedName("days")
    private List<Integer> days = null;
    @Expose
    @SerializedName("months")
    private List<Integer> months = null;

    public DaysTimeConditionJson() {
    }

    /**
     * The inherited no-argument constructor runs first and sets the time type, which this call
     * then replaces with the given one.
     */
    public DaysTimeConditionJson(TimeConditionType type) {
        setType(type.getConditionType());
    }

    public List<Integer> getDays() {
        return days;
    }

    public List<Integer> getMonths() {
        return months;
    }

    @Override
    public boolean isComplete() {
        return super.isComplete() && days != null && !days.isEmpty() && months != null && !months.isEmpty();
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        // A null or empty days list is left out of the map, while months is always put, even when
        // null.
        if (days != null && days.size() > 0)
            map.put("days", days);
        map.put("months", months);
        return map;
    }
}
