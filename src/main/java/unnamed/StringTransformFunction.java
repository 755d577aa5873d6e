/*
 * Function that casts its input to String, passes it to ti3.d, and returns mapper.o applied to it;
 * the mapper must be non-null.
 */
package unnamed;

import java.util.Objects;

public final class StringTransformFunction extends np2 {
    public final m36 mapper;

    public StringTransformFunction(m36 mapper, int i) {
        super(20);
        Objects.requireNonNull(mapper);
        this.mapper = mapper;
    }

    @Override
    public final Object a(Object o) {
        String key = (String) o;
        ti3.d(key);
        return mapper.o(key);
    }
}
