package unnamed;

import java.util.List;

/**
 * Singleton provider whose value comes from EmptyDefaultsSource on every getValue call.
 */
public final class EmptyDefaultsProvider implements ValueProvider {

    public static final EmptyDefaultsProvider INSTANCE = new EmptyDefaultsProvider();

    @Override
    public final Object getValue() {
        // Reading the list loads Defaults before the value is fetched.
        List list = Defaults.ITEMS;
        return EmptyDefaultsSource.get();
    }

}
