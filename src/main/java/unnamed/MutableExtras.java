package unnamed;

import java.util.Map;

public final class MutableExtras extends gg0 {
    public MutableExtras() {
        this(null, 1, null);
    }

    public MutableExtras(Map initialExtras) {
        super();
        b().putAll(initialExtras);
    }

    public MutableExtras(gg0 initialExtras) {
        this(initialExtras.b());
    }

    // Bit 1 of mask set means the empty default extras are used instead of initialExtras.
    public MutableExtras(gg0 initialExtras, int mask, vk0 marker) {
        this((mask & 1) != 0 ? gg0.b.c : initialExtras);
    }

    @Override
    public Object a(gg0.c key) {
        return b().get(key);
    }

    public final void set(gg0.c key, Object value) {
        b().put(key, value);
    }
}
