package unnamed;

/**
 * Stand-in for the app-services app object that an attestation provider factory is given (no
 * app-services SDK in this build; nothing creates one).
 */
public interface ProviderInput {
}
