package unnamed;

import androidx.collection.ArrayMap;

/**
 * AndroidX's ArrayMap under its obfuscated name.
 */
public class ib<K, V> extends ArrayMap<K, V> {
}
