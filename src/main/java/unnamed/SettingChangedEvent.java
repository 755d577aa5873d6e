package unnamed;

/** A setting chosen for a transmitter configuration. */
public class SettingChangedEvent {

    public final int value;

    public SettingChangedEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
