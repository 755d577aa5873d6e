/*
 * Wraps an element count and a list of log objects; getNotificationLogObjects returns that el_list
 * field.
 */
package pl.nortara.managers.directs.json;

import java.util.List;

public class DirectsJSON {
    Integer el_count;
    List<DirectsLogObject> el_list;

    public Integer getEl_count() {
        return el_count;
    }

    public List<DirectsLogObject> getNotificationLogObjects() {
        return el_list;
    }
}
