package unnamed;

import java.util.List;

/**
 * Stateless, so the shared INSTANCE serves every caller.
 */
public final class DefaultProvider implements ValueProvider
{
    public final static DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public final Object getValue() {
        // touches Defaults so that it is initialized first
        List list = Defaults.VALUES;
        return ListValues.defaultValue();
    }
}
