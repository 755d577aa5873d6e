package unnamed;

import java.util.AbstractList;

/**
 * Kotlin's kotlin.enums.EnumEntries under the name the app uses: the read-only list of an enum's
 * constants in declaration order. It reads through the Kotlin list it wraps.
 */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> {
    private final kotlin.enums.EnumEntries<E> entries;

    EnumEntries(kotlin.enums.EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
