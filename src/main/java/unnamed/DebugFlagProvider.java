/*
 * Singleton value provider that reads the debug flag again on each call and returns it boxed as a
 * Boolean.
 */
package unnamed;

/**
 * Returns the value of {@link DebugFlag#isEnabled()}.
 */
public final class DebugFlagProvider implements ValueProvider {
    public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

    @Override
    public final Object getValue() {
        boolean enabled = DebugFlag.isEnabled();
        return new Boolean(enabled);
    }
}
