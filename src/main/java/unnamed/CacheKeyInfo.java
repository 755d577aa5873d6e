/*
 * Abstract value type describing a cached item by name, type, path, size and hash, built through
 * the abstract Builder whose setters chain and whose build() yields the instance.
 */
package unnamed;

public abstract class CacheKeyInfo {

    /**
     * Built once at class load, with every flag in Flags.ALL_FLAGS applied.
     */
    public static final Options DEFAULT_OPTIONS =
            new OptionsBuilder()
                    .configureWith(Flags.ALL_FLAGS)
                    .build();

    public abstract String getName();

    public abstract String getType();

    public abstract String getPath();

    public abstract long getSize();

    public abstract String getHash();

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setType(String type);

        public abstract Builder setPath(String path);

        public abstract Builder setSize(long size);

        public abstract Builder setHash(String hash);

        public abstract CacheKeyInfo build();
    }

    public static Builder builder() {
        // Each call returns a new AutoValueFactory.ImplBuilder as the concrete Builder.
        return new AutoValueFactory.ImplBuilder();
    }
}
