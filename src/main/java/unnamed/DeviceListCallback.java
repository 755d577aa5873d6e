package unnamed;

/** Marks the devices list adapter as the callback of its rows. */
public interface DeviceListCallback {
}
