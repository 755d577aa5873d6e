/*
 * Contract for objects that report completeness and convert to a key-value map.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

public interface Mappable {
    boolean isComplete();

    Map<String, Object> toMap();
}
