package unnamed;

/**
 * A controller that answered the discovery query: its IPv4 address, its code (the id from its
 * name) and its name.
 */
public class DiscoveredDevice {
    public final String address;
    public final String mac;
    public final String name;

    public DiscoveredDevice(String address, String mac, String name) {
        this.address = address;
        this.mac = mac;
        this.name = name;
    }

    public String getCode() {
        return mac;
    }

    @Override
    public String toString() {
        return address + " " + mac + " " + name;
    }
}
