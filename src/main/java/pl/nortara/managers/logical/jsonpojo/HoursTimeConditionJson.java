/*
 * Holds a time-of-day condition with start and stop strings; new instances are typed as a time
 * condition, and subclasses layer their fields over these.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoursTimeConditionJson extends BaseTimeConditionJson {
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("stop")
    private String stop;

    public HoursTimeConditionJson() {
        setType(TimeConditionType.TIME.getConditionType());
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    @Override
    public boolean isComplete() {
        // Both bounds must be set in addition to whatever the parent requires.
        return super.isComplete() && start != null && stop != null;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        // Null bounds are left out of the map rather than written as null entries.
        if (start != null)
            map.put("start", start);
        if (stop != null)
            map.put("stop", stop);
        return map;
    }
}
