package unnamed;

/**
 * Tells a device of the older radio family by its id: such devices, before they are paired, carry
 * their model code (above 300, as DeviceModel.isExtaFree) as id.
 */
public final class DeviceIdChecker {

    private DeviceIdChecker() {
    }

    public static boolean isExtafreeDevice(int id) {
        return id > 300;
    }
}
