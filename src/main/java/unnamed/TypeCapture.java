package unnamed;

/**
 * Same as {@link JsonTypeToken}.
 */
public abstract class TypeCapture<T> extends JsonTypeToken<T> {
}
