/*
 * Holds attribute resource identifiers for alpha, elevation, drawer style and font settings as
 * static final ints. Every field except drawerLayoutStyle is a compile-time constant that
 * compilers inline into callers.
 */
package unnamed;

public abstract class FontAttrs {
    public static final int alpha = 2130968629;
    public static final int drawerLayoutStyle;
    public static final int elevation = 2130969026;
    public static final int font = 2130969129;
    public static final int fontProviderAuthority = 2130969131;
    public static final int fontProviderCerts = 2130969132;
    public static final int fontProviderFetchStrategy = 2130969134;
    public static final int fontProviderFetchTimeout = 2130969135;
    public static final int fontProviderPackage = 2130969136;
    public static final int fontProviderQuery = 2130969137;
    public static final int fontStyle = 2130969139;
    public static final int fontVariationSettings = 2130969140;
    public static final int fontWeight = 2130969141;
    public static final int ttcIndex = 2130969975;

    static {
        // Because this value is assigned in the static initializer instead of the declaration, it
        // is not a constant variable, so callers read it at run time.
        drawerLayoutStyle = 2130969015;
    }
}
