/*
 * Creates StringBuilders presized for a given number of elements.
 */
package unnamed;

public abstract class StringBuilders {
    public static StringBuilder withExpectedSize(int expectedSize) {
        CollectionPreconditions.checkNonNegative(expectedSize, "size");
        // Reserves 8 chars per element, with the multiplication done in long and capped at 2^30 so
        // it cannot overflow. Example: 10 gives capacity 80.
        return new StringBuilder((int)
                Math.min(expectedSize * 8L, 1L << 30));
    }
}
