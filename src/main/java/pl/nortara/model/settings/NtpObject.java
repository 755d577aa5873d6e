/*
 * Time-server settings for the controller: whether NTP is used and which server ip to use. Gson
 * reads and writes them under use_ntp and ip, and toMap uses the same keys.
 */
package pl.nortara.model.settings;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

public class NtpObject implements MappingInterface {
    @SerializedName("use_ntp")
    private boolean mUse;
    @SerializedName("ip")
    private String mIp;

    public String getIp() {
        return mIp;
    }

    public boolean isUse() {
        return mUse;
    }

    public void setIp(String mIp) {
        this.mIp = mIp;
    }

    public void setUse(boolean mUse) {
        this.mUse = mUse;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_ntp", mUse);
        // ip is sent even when it is null or NTP is off.
        map.put("ip", mIp);
        return map;
    }
}
