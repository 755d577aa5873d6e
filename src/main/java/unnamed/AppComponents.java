package unnamed;

/**
 * Stand-in for the app-attestation provider factory installed at start-up. This build has no
 * attestation service, so it cannot create a provider.
 */
public final class AppComponents implements Provider2 {

    public static AppComponents create() {
        return new AppComponents();
    }

    @Override
    public ProviderResult get(ProviderInput source) {
        throw new UnsupportedOperationException("No app-attestation service in this build");
    }
}
