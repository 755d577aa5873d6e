/*
 * Wraps the controller name and its DhcpSettings as the network settings payload, under the Gson
 * names name and network. toMap nests the DHCP map under network.
 */
package pl.nortara.model.settings;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

public class NetworkSettings implements MappingInterface {
    @SerializedName("name")
    private String mControllerName;
    @SerializedName("network")
    private DhcpSettings mDhcpSettings;

    public NetworkSettings(String controllerName, DhcpSettings dhcpSettings) {
        this.mControllerName = controllerName;
        this.mDhcpSettings = dhcpSettings;
    }

    public String getControllerName() {
        return mControllerName;
    }

    public DhcpSettings getDhcpSettings() {
        return mDhcpSettings;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mControllerName);
        // Throws NullPointerException when the object was constructed or parsed without DHCP
        // settings.
        map.put("network", mDhcpSettings.toMap());
        return map;
    }
}
