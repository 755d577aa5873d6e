/*
 * Five on/off subscriptions of a phone, one per notification source; every flag starts false.
 */
package pl.nortara.managers.notification.json;

/**
 * The notification channels a phone subscribes to.
 */
public class ChannelsPhoneConfig {
    /**
     * Each flag is a primitive, so an unset flag reads false rather than null.
     */
    private boolean device;
    private boolean logic;
    private boolean scene;
    private boolean time_function;
    private boolean system;

    public boolean getDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public boolean getLogic() {
        return logic;
    }

    public void setLogic(boolean logic) {
        this.logic = logic;
    }

    public boolean getScene() {
        return scene;
    }

    public void setScene(boolean scene) {
        this.scene = scene;
    }

    /**
     * The accessor uses camel case, while the field keeps the underscored name time_function.
     */
    public boolean getTimeFunction() {
        return time_function;
    }

    public void setTimeFunction(boolean timeFunction) {
        this.time_function = timeFunction;
    }

    public boolean getSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
