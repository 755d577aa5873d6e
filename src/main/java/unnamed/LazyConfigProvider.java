/*
 * Gives shared access to a ConfigFlags value supplied through ValueSuppliers over
 * DefaultConfigFlags; static helpers read its enabled and premium flags.
 */
package unnamed;

public final class LazyConfigProvider implements ValueSupplier {
    public static final LazyConfigProvider INSTANCE = new LazyConfigProvider();
    public final ValueSupplier provider = ValueSuppliers.of(new DefaultConfigFlags());

    public static boolean isEnabled() {
        return ((ConfigFlags)INSTANCE.get()).isEnabled();
    }

    public static boolean isPremium() {
        return ((ConfigFlags)INSTANCE.get()).isPremium();
    }

    @Override
    public final ConfigFlags get() {
        // The cast requires the wrapped supplier to yield a ConfigFlags, or a ClassCastException
        // follows.
        return (ConfigFlags)this.provider.get();
    }
}
