/*
 * Holds an astronomical time condition: the inherited day and month lists plus a day flag, written
 * out through Gson annotations and the inherited toMap.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstronomicalTimeConditionJson extends DaysTimeConditionJson {
    @Expose
    @SerializedName("day")
    private Boolean day;

    public AstronomicalTimeConditionJson() {
        // Runs after the inherited constructors, so it replaces the time type they set.
        setType(TimeConditionType.ASTRONOMICAL.getConditionType());
    }

    public Boolean getDay() {
        return day;
    }

    @Override
    public boolean isComplete() {
        // Skips the inherited check, so start and stop are not required here.
        return day != null && getMonths() != null && !getMonths().isEmpty() && getDays() != null && !getDays().isEmpty();
    }

    public void setDay(Boolean day) {
        this.day = day;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("day", day);
        return map;
    }
}
