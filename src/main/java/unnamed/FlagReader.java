/*
 * Acts as a stateless static facade for reading configuration flags. The flag version and raw
 * string lookups forward to FlagSource, while the typed lookups that take defaults or min and max
 * bounds forward to FlagParser. The result is whatever those classes return.
 */
package unnamed;

public abstract class FlagReader {
    public static final int getFlagVersion() {
        return FlagSource.getFlagVersion();
    }

    /**
     * The value and the min and max bounds are passed along unchanged, and FlagParser alone
     * decides the returned int.
     */
    public static final int getIntFlag(String name, int value, int min, int max) {
        return FlagParser.getIntFlag(name, value, min, max);
    }

    public static final long getLongFlag(String name, long value, long min, long max) {
        return FlagParser.getLongFlag(name, value, min, max);
    }

    public static final String getStringFlag(String name) {
        return FlagSource.getStringFlag(name);
    }

    public static final String getStringFlagOrDefault(String name, String defaultValue) {
        return FlagParser.getStringFlagOrDefault(name, defaultValue);
    }

    public static final boolean getBooleanFlag(String name, boolean defaultValue) {
        return FlagParser.getBooleanFlag(name, defaultValue);
    }

    // Variant taking a mask of omitted arguments
    public static int getIntFlagWithDefaults(String name, int value, int min, int max, int mask, Object marker) {
        // The mask and marker are passed through untouched, so their meaning is defined entirely
        // by FlagParser.
        return FlagParser.getIntFlagWithDefaults(name, value, min, max, mask, marker);
    }

    // Variant taking a mask of omitted arguments
    public static long getLongFlagWithDefaults(String name, long value, long min, long max, int mask, Object marker) {
        return FlagParser.getLongFlagWithDefaults(name, value, min, max, mask, marker);
    }
}
