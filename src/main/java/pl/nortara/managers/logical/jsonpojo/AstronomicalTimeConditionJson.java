package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import unnamed.ie1;
import unnamed.p74;

public class AstronomicalTimeConditionJson extends DaysTimeConditionJson {
    @ie1
    @p74("day")
    private Boolean day;

    public AstronomicalTimeConditionJson() {
        setType(TimeConditionType.ASTRONOMICAL.getConditionType());
    }

    public Boolean getDay() {
        return day;
    }

    @Override
    public boolean isComplete() {
        // Skips super.isComplete(), so start and stop may stay null; only day plus non-empty
        // months and days are required.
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
