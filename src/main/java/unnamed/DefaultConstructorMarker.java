package unnamed;

/**
 * Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under the name the app uses. Kotlin's own
 * class is final, so this is a separate marker type of the same kind: it only tells a synthetic
 * constructor apart from the plain one, and callers always pass null.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
