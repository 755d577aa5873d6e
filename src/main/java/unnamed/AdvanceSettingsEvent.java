package unnamed;

/** An advanced RCR setting chosen in its dialog: value and parameter code. */
public class AdvanceSettingsEvent {

    public final int value;
    public final int param;

    public AdvanceSettingsEvent(int value, int param) {
        this.value = value;
        this.param = param;
    }
}
