/*
 * Wraps sets and maps in read-only views from java.util.Collections. The set passes through
 * CollectionUtils.toSet first, while the map is wrapped directly, so later writes to the caller's
 * map remain visible through the returned view.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class CollectionUtilsKt {
    public static final Set toUnmodifiableSet(Set set) {
        Intrinsics.e(set, "set");
        Set unmodifiableSet = Collections.unmodifiableSet(CollectionUtils.toSet(set));
        Intrinsics.d(unmodifiableSet, "unmodifiableSet(set.toSet())");
        return unmodifiableSet;
    }

    public static final Map toUnmodifiableMap(Map map) {
        Intrinsics.e(map, "map");
        Map unmodifiableMap = Collections.unmodifiableMap(map);
        Intrinsics.d(unmodifiableMap, "unmodifiableMap(map)");
        return unmodifiableMap;
    }
}
