package pl.nortara.model;

import java.util.Map;

/**
 * Objects that can be converted to a map.
 */
public interface MappingInterface {

    /**
     * @return map
     */
    Map<String,Object> toMap();
}
