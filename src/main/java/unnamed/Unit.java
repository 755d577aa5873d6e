package unnamed;

/**
 * Kotlin's Unit under the name the app uses; INSTANCE is kotlin.Unit's only value.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
