/*
 * Keeps one shared DefaultRuntimeConfig built from five EmptyCollectionFactory.empty() results and
 * false, returned by getDefaultConfig so that every caller gets the same instance.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final RuntimeConfig defaultConfig =
            new DefaultRuntimeConfig(EmptyCollectionFactory.empty(),
                    EmptyCollectionFactory.empty(), EmptyCollectionFactory.empty(),
                    EmptyCollectionFactory.empty(), EmptyCollectionFactory.empty(), false);

    public static final RuntimeConfig getDefaultConfig() {
        return defaultConfig;
    }
}
