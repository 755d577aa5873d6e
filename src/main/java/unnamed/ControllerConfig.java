package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * A saved controller connection: its name, the login and password of its user, whether it is
 * reached remotely (DDNS) or on the local network, its address (DDNS name or IP) and port, the
 * code (MAC end) used to find it on the local network when it has no fixed IP, and the Wi-Fi
 * networks (SSIDs) where it counts as local.
 */
public class ControllerConfig {
    private String name;
    private String login;
    private String password;
    private boolean ddns;
    private String address;
    private String code;
    private String port;
    private ArrayList<String> ssids;
    private boolean useIp;

    /** A new, empty local connection. */
    public ControllerConfig() {
        this("", "", "", false, "", "", "", new ArrayList<>(), false);
    }

    public ControllerConfig(String name, String login, String password, boolean ddns, String address, String code,
                            String port, Set<String> ssids, boolean useIp) {
        this(name, login, password, ddns, address, code, port, new ArrayList<>(ssids), useIp);
    }

    private ControllerConfig(String name, String login, String password, boolean ddns, String address, String code,
                             String port, ArrayList<String> ssids, boolean useIp) {
        this.name = name;
        this.login = login;
        this.password = password;
        this.ddns = ddns;
        this.address = address;
        this.code = code;
        this.port = port;
        this.ssids = ssids;
        this.useIp = useIp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin() {
        return login;
    }

    public String getUser() {
        return login;
    }

    public void setUser(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isDdns() {
        return ddns;
    }

    public boolean isRemote() {
        return ddns;
    }

    public void setRemote(boolean remote) {
        this.ddns = remote;
    }

    public String getAddress() {
        return address;
    }

    public String getDdns() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPort() {
        return port;
    }

    public String getPortDdns() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getMac() {
        return code;
    }

    public String getCode() {
        return code;
    }

    public String getRawCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<String> getSsids() {
        return ssids;
    }

    public void setSsids(Set<String> ssids) {
        this.ssids = new ArrayList<>(ssids);
    }

    public boolean isUseIp() {
        return useIp;
    }

    public boolean isStaticAddress() {
        return useIp;
    }

    public void setStaticAddress(boolean staticAddress) {
        this.useIp = staticAddress;
    }

    /** A remote connection with an address can be logged into directly. */
    public boolean isRemoteAvailable() {
        return ddns && !address.isEmpty();
    }

    /** A local connection with a fixed IP can be logged into directly. */
    public boolean isLocalAvailable() {
        return !ddns && useIp && !address.isEmpty();
    }

    @Override
    public String toString() {
        return "ControllerConfig{name=" + name + ", login=" + login + ", password=" + password + ", ddns=" + ddns
                + ", address=" + address + ", code=" + code + ", port=" + port + ", ssids=" + ssids + ", useIp=" + useIp + "}";
    }
}
