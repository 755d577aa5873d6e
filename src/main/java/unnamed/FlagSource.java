package unnamed;

/**
 * Exposes four separate boolean flags that the implementer reports.
 */
public interface FlagSource {
    boolean isEnabled();

    boolean isVisible();

    boolean isActive();

    boolean isReady();
}
