/*
 * Returns the store's value for the key, or the default when the store gives null, so a stored
 * null looks the same as a missing key.
 */
package unnamed;

public abstract class StoreExtensionsKt {

    public static final Object getOrDefault(PreferenceStore store, PreferenceStore.Key key, Object defaultValue) {
        Object value = store.get(key);
        return value == null ? defaultValue : value;
    }

}
