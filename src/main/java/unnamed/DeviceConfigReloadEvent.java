package unnamed;

/** Asks the sensor configuration screen to load its configuration again. */
public class DeviceConfigReloadEvent {
}
