package unnamed;

import java.util.List;

public final class EmptyListSupplier2 implements ValueProvider {
    /**
     * A shared instance; getValue always returns Lists.emptyList().
     */
    public static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();

    @Override
    public final Object getValue() {
        // Reading the field makes sure ListDefaults is initialized.
        List defaults = ListDefaults.DEFAULT_LIST;
        return Lists.emptyList();
    }
}
