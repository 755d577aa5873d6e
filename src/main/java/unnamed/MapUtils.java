/*
 * Null-safe emptiness check for maps, in which null counts as empty.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
    public static final MapUtils INSTANCE = new MapUtils();

    public static boolean isNullOrEmpty(final Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
