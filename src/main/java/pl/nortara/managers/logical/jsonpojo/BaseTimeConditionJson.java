/*
 * Base for a logical function's time condition: it holds the fields every kind shares and builds
 * the map that subclasses extend.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A logical function's time condition: its kind ("type") and whether it is active.
 */
public class BaseTimeConditionJson implements Serializable {
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("active")
    private Boolean active;

    public Integer getType() {
        return type;
    }

    /**
     * The setters take primitives, so once a field is set it can't go back to null through them.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Only type is required; active may still be null.
     */
    public boolean isComplete() {
        return type != null;
    }

    /**
     * Both keys are put even when null. Subclasses add their own keys to the map returned here.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("active", active);
        return map;
    }
}
