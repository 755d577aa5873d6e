package unnamed;

/** Configuration data read for the login screen. */
public class ConfigDataEvent {

    public final Object data;

    public ConfigDataEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
