package unnamed;

import java.util.List;

/**
 * Singleton provider whose value comes from EmptyListSource on every getValue call.
 */
public final class EmptyListProvider implements ValueProvider {

    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object getValue() {
        // Reading the list loads Defaults before the value is fetched.
        List list = Defaults.ITEMS;
        return EmptyListSource.get();
    }

}
