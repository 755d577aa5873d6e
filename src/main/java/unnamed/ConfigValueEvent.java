package unnamed;

/** A value in hundredths chosen for an energy meter setting, with its type code. */
public class ConfigValueEvent {

    public final int value;
    public final int type;

    public ConfigValueEvent(int value, int type) {
        this.value = value;
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
