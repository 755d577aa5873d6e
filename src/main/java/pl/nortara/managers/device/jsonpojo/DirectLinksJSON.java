/*
 * Holds one nullable enabled flag read from JSON and returns it as is through its getter.
 */
package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

public class DirectLinksJSON implements Serializable {
    Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }
}
