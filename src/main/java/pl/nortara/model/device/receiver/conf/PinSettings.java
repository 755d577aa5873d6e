package pl.nortara.model.device.receiver.conf;

/**
 * PIN settings of a device (FETCH_PIN_SETTINGS); nothing reads them yet.
 */
public class PinSettings {
}
