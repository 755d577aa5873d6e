package unnamed;

import java.util.List;

/**
 * Singleton provider whose value comes from DefaultsSource on every getValue call.
 */
public final class DefaultsProvider implements ValueProvider {
    public static final DefaultsProvider INSTANCE = new DefaultsProvider();

    @Override
    public final Object getValue() {
        // Reading the list loads Defaults before the value is fetched.
        List list = Defaults.ITEMS;
        return DefaultsSource.get();
    }
}
