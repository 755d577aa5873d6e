/*
 * Models one notification action: a key, a message text, an event flag and a TimeCondition made of
 * a day list plus start and end times. Each field is serialized with Gson under its own name. The
 * constructor fills in a default condition, so a new action always has a time condition. The
 * nested TimeCondition can also flatten itself into a map for requests.
 */
package pl.nortara.managers.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable notification action; each SerializedName matches its field name.
 */
public class NotificationListAction implements Serializable {
    @SerializedName("action_key")
    private Integer action_key;
    @SerializedName("message")
    private String message;
    @SerializedName("event")
    private Boolean event;

    @SerializedName("time_condition")
    private TimeCondition time_condition;

    /**
     * A new action starts with event false, all seven days enabled, and both start and end set to
     * "00:00".
     */
    public NotificationListAction(Integer action_key, String message) {
        this.action_key = action_key;

        this.message = message;
        this.event = false;

        // Arrays.asList over a new Boolean[7] gives a fixed-size list of seven nulls. Copying it
        // into an ArrayList makes it resizable, and the fill then turns all seven entries into
        // true.
        ArrayList<Boolean> days = new ArrayList<>(Arrays.asList(new Boolean[7]));

        Collections.fill(days, true);
        this.time_condition = new TimeCondition(days, "00:00", "00:00");
    }

    public Integer getAction_key() {
        return action_key;
    }

    public Boolean getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public TimeCondition getTime_condition() {
        return time_condition;
    }

    /**
     * Takes a String while the getter returns an Integer. Integer.valueOf parses it, so "12"
     * stores 12, and a null or non-numeric string throws NumberFormatException without changing
     * the field.
     */
    public void setAction_key(String action_key) {
        this.action_key = Integer.valueOf(action_key);
    }

    public void setEvent(Boolean send_event) {
        this.event = send_event;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime_condition(TimeCondition time_condition) {
        this.time_condition = time_condition;
    }

    /**
     * Holds one Boolean per day in the days list, plus start and end time strings that are kept as
     * given and never parsed here.
     */
    public static class TimeCondition implements MappingInterface, Serializable {
        @SerializedName("days")
        private ArrayList<Boolean> days;
        @SerializedName("start")
        private String start;
        @SerializedName("end")
        private String end;

        public TimeCondition(ArrayList<Boolean> days, String start, String end) {
            this.days = days;
            this.start = start;
            this.end = end;
        }

        public ArrayList<Boolean> getDays() {
            return days;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setDays(ArrayList<Boolean> days) {
            this.days = days;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        /**
         * The map holds the same days list instance as the field, not a copy, so changing the list
         * after calling toMap also changes the map's entry.
         */
        @Override
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("days", days);
            map.put("start", start);
            map.put("end", end);
            return map;
        }
    }


}
