/*
 * Describes a Wi-Fi snapshot as three abstract value groups: network details, security info and
 * signal info. Each group is read through abstract getters and built through its static create
 * factory. Each factory passes its arguments to a matching AutoValue_ subclass, and
 * WifiStatus.create combines the three groups into one value.
 */
package unnamed;

public abstract class WifiStatus {
    public abstract NetworkDetails getNetworkDetails();
    public abstract SecurityInfo getSecurityInfo();
    public abstract SignalInfo getSignalInfo();

    public static WifiStatus create(NetworkDetails networkDetails, SecurityInfo securityInfo, SignalInfo signalInfo) {
        return new AutoValue_WifiStatus(networkDetails, securityInfo, signalInfo);
    }

    public abstract static class NetworkDetails {
        public abstract String getSsid();
        public abstract String getBssid();
        public abstract String getVendor();
        public abstract String getModel();
        public abstract int getChannel();
        public abstract SecurityType getSecurityType();

        public static NetworkDetails create(String ssid, String bssid, String vendor, String model, int channel, SecurityType securityType) {
            return new AutoValue_WifiStatus_NetworkDetails(ssid, bssid, vendor, model, channel, securityType);
        }
    }

    public abstract static class SecurityInfo {
        public abstract String getSecurityName();
        public abstract String getPassword();
        public abstract boolean isHidden();

        public static SecurityInfo create(String securityName, String password, boolean isHidden) {
            return new AutoValue_WifiStatus_SecurityInfo(securityName, password, isHidden);
        }
    }

    public abstract static class SignalInfo {
        public abstract int getRssi();
        public abstract long getTimestamp();
        public abstract String getMacAddress();
        public abstract int getFrequency();
        public abstract boolean isConnected();
        public abstract int getLinkSpeed();
        public abstract String getIpAddress();
        public abstract long getLastSeen();
        public abstract String getHostname();

        /**
         * The parameter order differs from the getter order. The parameters run rssi, MAC address,
         * frequency, timestamp, last seen, connected flag, link speed, hostname and then IP
         * address, and they are passed to the constructor in that same order, so callers must
         * follow it.
         */
        public static SignalInfo create(int rssi, String macAddress, int frequency, long timestamp, long lastSeen, boolean isConnected, int linkSpeed, String hostname, String ipAddress) {
            return new AutoValue_WifiStatus_SignalInfo(rssi, macAddress, frequency, timestamp, lastSeen, isConnected, linkSpeed, hostname, ipAddress);
        }
    }
}
