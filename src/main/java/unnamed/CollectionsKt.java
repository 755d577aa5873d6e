package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the name the app uses.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /**
     * The shared immutable empty list.
     */
    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * A new list of the elements in the comparator's order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> elements, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }

    /**
     * A new mutable list with the same elements.
     */
    public static <T> List<T> toMutableList(Collection<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }
}
