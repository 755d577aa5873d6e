/*
 * Holds a controller's IP configuration, read and written by Gson under the annotated keys, and
 * flattens it into a map for sending. When DHCP is on, the static address fields are sent as null,
 * so only the DHCP and domain-DNS flags carry data. Otherwise the address, mask, gateway and DNS
 * servers are sent as stored.
 */
package pl.nortara.model.settings;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

public class DhcpSettings implements MappingInterface {
    @SerializedName("dhcp")
    private boolean isDhcp;
    @SerializedName("ip")
    private String mIp;
    @SerializedName("mask")
    private String mMask;
    @SerializedName("gw")
    private String mGate;
    @SerializedName("dns_prime")
    private String mPrimeDNS;
    @SerializedName("dns_second")
    private String mSecondDNS;

    /**
     * This flag is boxed, so it stays null when the key is absent from parsed JSON, and
     * isDomainDNS then returns null.
     */
    @SerializedName("domain_dns")
    private Boolean isDomainDNS;

    public DhcpSettings(boolean isDhcp, String ip, String mask, String gate, String primeDns, String secondDns, boolean isDomainDns) {
        this.isDhcp = isDhcp;
        this.isDomainDNS = isDomainDns;
        mIp = ip;
        mMask = mask;
        mGate = gate;
        mPrimeDNS = primeDns;
        mSecondDNS = secondDns;
    }

    public String getPrimeDNS() {
        return mPrimeDNS;
    }

    public String getSecondDNS() {
        return mSecondDNS;
    }

    public String getmGate() {
        return mGate;
    }

    public String getmIp() {
        return mIp;
    }

    public String getmMask() {
        return mMask;
    }

    public boolean isDhcp() {
        return isDhcp;
    }

    public Boolean isDomainDNS() {
        return isDomainDNS;
    }

    public void setDhcp(boolean dhcp) {
        isDhcp = dhcp;
    }

    public void setDomainDNS(boolean domainDNS) {
        isDomainDNS = domainDNS;
    }

    public void setPrimeDNS(String primeDNS) {
        mPrimeDNS = primeDNS;
    }

    public void setSecondDNS(String secondDNS) {
        mSecondDNS = secondDNS;
    }

    public void setmGate(String mGate) {
        this.mGate = mGate;
    }

    public void setmIp(String mIp) {
        this.mIp = mIp;
    }

    public void setmMask(String mMask) {
        this.mMask = mMask;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("dhcp", isDhcp);
        // With DHCP on, a stored ip stays in the object but is sent as null, so switching DHCP off
        // later sends the kept value again.
        map.put("ip", isDhcp ? null : mIp);
        map.put("mask", isDhcp ? null : mMask);
        // The gateway is sent under the key gate, while Gson reads and writes it as gw.
        map.put("gate", isDhcp ? null : mGate);
        map.put("dns_prime", isDhcp ? null : mPrimeDNS);
        // dns_second is left out of the map when no secondary server is set, instead of being sent
        // as null. If it is set while DHCP is on, it is sent as null.
        if(mSecondDNS != null) {
            map.put("dns_second", isDhcp ? null : mSecondDNS);
        }
        map.put("domain_dns", isDomainDNS);
        return map;
    }
}
