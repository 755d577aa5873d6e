package unnamed;

/**
 * Enum constants are singletons, so == is enough to compare policies.
 */
public enum CachePolicy {
    /**
     * Use cache if possible
     */
    USE_CACHE,
    /**
     * Bypass cache lookup
     */
    SKIP_CACHE_LOOKUP,
    /**
     * Ignore cache expiration
     */
    IGNORE_CACHE_EXPIRATION;
}
