/*
 * Lists six network conditions as constants. allValues builds a new array in declaration order on
 * every call, so callers may change it freely.
 */
package unnamed;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    private NetworkType() {
    }

    public static final NetworkType[] allValues() {
        return new NetworkType[]{
                NOT_REQUIRED,
                CONNECTED,
                UNMETERED,
                NOT_ROAMING,
                METERED,
                TEMPORARILY_UNMETERED
        };
    }
}
