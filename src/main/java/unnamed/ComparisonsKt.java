package unnamed;

/**
 * Kotlin's comparison helpers (kotlin.comparisons.ComparisonsKt) under the name the app uses.
 */
public final class ComparisonsKt {
    private ComparisonsKt() {
    }

    /**
     * Compares two values by their natural order; null comes before any other value.
     */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
