package unnamed;

/**
 * Kotlin's kotlin.enums.EnumEntriesKt under the name the app uses.
 */
public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    /**
     * The entries of the enum whose values() array is given.
     */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return new EnumEntries<>(kotlin.enums.EnumEntriesKt.enumEntries(values));
    }
}
