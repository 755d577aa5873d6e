package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import unnamed.ie1;
import unnamed.p74;

public class HoursTimeConditionJson extends BaseTimeConditionJson {
    @ie1
    @p74("start")
    private String start;
    @ie1
    @p74("stop")
    private String stop;

    public HoursTimeConditionJson() {
        // Subclass constructors run this first, so the type stays TIME until a subclass sets its
        // own.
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
        // start and stop are left out of the map rather than written as null.
        if (start != null)
            map.put("start", start);
        if (stop != null)
            map.put("stop", stop);
        return map;
    }
}
