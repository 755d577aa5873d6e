package unnamed;

/**
 * Creates a result for the given source.
 */
public interface Provider2 {
    /**
     * Returns the result for the given source.
     */
    ProviderResult get(ProviderInput source);
}
