package unnamed;

/** Two parameters chosen for a transmitter configuration. */
public class ParametersChangedEvent {

    public final int firstValue;
    public final int secondValue;

    public ParametersChangedEvent(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }
}
