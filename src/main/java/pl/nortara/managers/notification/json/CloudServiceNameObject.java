/*
 * Wraps the controller's name in the notification service as a one-entry map under the efc_name
 * key.
 */
package pl.nortara.managers.notification.json;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

/**
 * The controller's name in the notification service.
 */
public class CloudServiceNameObject implements MappingInterface {
    private String efc_name;

    /**
     * The name is not checked; a null goes into the map as it is.
     */
    public CloudServiceNameObject(String efc_name) {
        this.efc_name = efc_name;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("efc_name", efc_name);
        return map;
    }
}
