package unnamed;

/**
 * Kotlin's text helpers (kotlin.text.StringsKt) under the name the app uses; H is contains.
 */
public final class StringsKt {
    private StringsKt() {
    }

    /**
     * contains(CharSequence, CharSequence, boolean): whether other occurs in text, optionally ignoring case.
     */
    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
