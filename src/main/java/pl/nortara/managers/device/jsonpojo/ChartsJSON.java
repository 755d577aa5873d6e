/*
 * Holds one nullable enabled flag read from JSON and returns it through a single getter.
 */
package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

public class ChartsJSON implements Serializable {
    Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }
}
