package unnamed;

import java.util.Map;

public abstract class MapExtensions extends MapExtensionsBase {

    /**
     * Wraps the entries of the map.
     */
    public static k64 asSequence(Map map) {
        j42.e(map, "<this>");
        // The sequence runs over entrySet, so its items are Map.Entry objects.
        return CollectionUtils.asSequence(map.entrySet());
    }
}
