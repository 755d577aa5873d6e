package unnamed;

/**
 * Stand-in for the attestation provider that a provider factory creates (no app-services SDK in
 * this build; nothing creates one).
 */
public interface ProviderResult {
}
