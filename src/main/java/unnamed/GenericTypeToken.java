package unnamed;

/**
 * Same as {@link JsonTypeToken}.
 */
public abstract class GenericTypeToken<T> extends JsonTypeToken<T> {
}
