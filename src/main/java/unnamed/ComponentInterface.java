package unnamed;

/**
 * Stand-in for the app-attestation token source that ComponentLocator implements; nothing calls
 * it.
 */
public interface ComponentInterface {
}
