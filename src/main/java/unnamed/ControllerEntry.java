package unnamed;

/**
 * A controller offered in a list of controllers to log into: its address and serial number.
 */
public class ControllerEntry {
    private final String address;
    private final String serial;

    public ControllerEntry(String address, String serial) {
        this.address = address;
        this.serial = serial;
    }

    public String getAddress() {
        return address;
    }

    public String getSerial() {
        return serial;
    }
}
