/*
 * Holds the software version details of a receiver as read from the controller's reply. The
 * installed version is a number, while the newer and update versions are text, and all four are
 * only read through the getters.
 */
package pl.nortara.model.device.receiver.conf;

import java.io.Serializable;

/**
 * Software details of a receiver (FETCH_RECEIVER_CONFIG_DETAILS):
 * {version, new_version, update_available, update_version}.
 */
public class Configuration implements Serializable {

    private double version;
    private String new_version;
    private boolean update_available;
    private String update_version;

    public double getVersion() {
        return version;
    }

    public String getNewVersion() {
        return new_version;
    }

    public boolean isUpdateAvailable() {
        return update_available;
    }

    public String getUpdate_version() {
        return update_version;
    }
}
