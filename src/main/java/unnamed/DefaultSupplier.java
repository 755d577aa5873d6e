package unnamed;

import java.util.List;

/**
 * Stateless, so the shared INSTANCE serves every caller.
 */
public final class DefaultSupplier implements ValueProvider
{
    public final static DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object getValue() {
        // touches Defaults so that it is initialized first
        List list = Defaults.VALUES;
        return DefaultValues.defaultValue();
    }
}
