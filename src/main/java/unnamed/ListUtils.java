package unnamed;

import java.util.List;

/**
 * Small list helpers.
 */
public final class ListUtils {

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Moves the element at from to position to, shifting the ones between. */
    public static void moveItem(int from, int to, List list) {
        list.add(to, list.remove(from));
    }
}
