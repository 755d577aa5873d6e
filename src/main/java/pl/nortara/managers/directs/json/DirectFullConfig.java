/*
 * Carries one element's configuration as nullable fields and, through toMap, turns the set ones
 * into a parameter map for a request; setters fill most fields, while el_type and channel_max have
 * no setter and are only read.
 */
package pl.nortara.managers.directs.json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class DirectFullConfig implements MappingInterface, Serializable {
    private Integer action;
    private Integer channel;
    private Integer channel_max;
    private String conf;
    private Integer el_id;
    private Integer el_type;
    private Integer val_1;
    private Long val_2;

    public Integer getAction() {
        return action;
    }

    public Integer getChannel() {
        return channel;
    }

    public Integer getChannel_max() {
        return channel_max;
    }

    public String getConf() {
        return conf;
    }

    public Integer getEl_id() {
        return el_id;
    }

    public Integer getEl_type() {
        return el_type;
    }

    /**
     * String concatenation turns a null val_1 into the text "null" instead of throwing, so 5 gives
     * "5" and an unset value gives "null".
     */
    public String getVal1String() {
        return val_1 + "";
    }

    public Integer getVal_1() {
        return val_1;
    }

    public Long getVal_2() {
        return val_2;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public void setEl_id(Integer el_id) {
        this.el_id = el_id;
    }

    public void setVal_1(Integer val_1) {
        this.val_1 = val_1;
    }

    public void setVal_2(Long val_2) {
        this.val_2 = val_2;
    }

    @Override
    public Map<String, Object> toMap() {
        // Only el_id, action, channel, val_1 and val_2 are sent, each only when non-null, so a
        // fresh object yields an empty map; conf, el_type and channel_max never reach the map.
        Map<String, Object> params = new HashMap<>();
        if (el_id != null)
            params.put("el_id", el_id);
        if (action != null)
            params.put("action", action);
        if (channel != null)
            params.put("channel", channel);
        if (val_1 != null)
            params.put("val_1", val_1);
        if (val_2 != null)
            params.put("val_2", val_2);

        return params;
    }
}
