package unnamed;

/** Reports the confirmed state of the beta updates switch. */
public class BetaChangedEvent {

    public final boolean enabled;

    public BetaChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
