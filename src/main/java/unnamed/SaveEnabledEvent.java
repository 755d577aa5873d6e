package unnamed;

/** Enables or disables saving in the logical function editor. */
public class SaveEnabledEvent {

    public final boolean enabled;

    public SaveEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
