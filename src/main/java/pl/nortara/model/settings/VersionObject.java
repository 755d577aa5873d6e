/*
 * Describes controller firmware state parsed by Gson: the current version number and whether an
 * update exists. It also holds the new, installed and web versions, download progress, services,
 * devices awaiting update and a beta flag. Only version and update availability are set by the
 * constructor. The other fields have no setters and stay unset unless Gson fills them. toMap
 * writes the fields back under the same keys.
 */
package pl.nortara.model.settings;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

public class VersionObject implements MappingInterface{

    @SerializedName("version")
    private double version;
    @SerializedName("update_available")
    private boolean updateAvailable;
    @SerializedName("new_version")
    private String newVersion;
    @SerializedName("installed_version")
    private String instaledVersion;
    @SerializedName("web_version")
    private String updateVersion;
    /**
     * Boxed fields such as update_state and progress_download are null when the key is absent, so
     * callers must check them before unboxing.
     */
    @SerializedName("update_state")
    private Integer updateState;
    @SerializedName("progress_download")
    private Integer progress_download;
    @SerializedName("progress_name")
    private String progress_name;
    /**
     * services is read from JSON but toMap does not write it.
     */
    @SerializedName("services")
    private String[] services;
    @SerializedName("device_to_update")
    private String[] devices_to_update;
    @SerializedName("beta_software")
    private Boolean beta_software;

    public VersionObject(double version, boolean available) {
        this.version = version;
        this.updateAvailable = available;
    }

    public String[] getDevices_to_update() {
        return devices_to_update;
    }

    public String getInstaledVersion() {
        return instaledVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public Integer getProgress() {
        return progress_download;
    }

    public String getProgress_name() {
        return progress_name;
    }

    public String[] getServices() {
        return services;
    }

    public Integer getUpdateState() {
        return updateState;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public double getVersion() {
        return version;
    }

    public Boolean isBeta_software() {
        return beta_software;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("update_available", updateAvailable);
        map.put("new_version", newVersion);
        map.put("installed_version", instaledVersion);
        map.put("web_version", updateVersion);
        map.put("update_state", updateState);
        map.put("progress_download", progress_download);
        map.put("progress_name", progress_name);
        // The array reference itself is put into the map, so later changes to the array also show
        // in the map.
        map.put("device_to_update", devices_to_update);
        map.put("beta_software", beta_software);

        return map;
    }
}
