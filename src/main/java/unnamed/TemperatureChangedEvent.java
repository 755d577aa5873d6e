package unnamed;

/** A temperature in tenths of a degree chosen for a schedule index. */
public class TemperatureChangedEvent {

    public final int value;
    public final int index;

    public TemperatureChangedEvent(int value, int index) {
        this.value = value;
        this.index = index;
    }

    public int getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
