package unnamed;

/**
 * A receiver's transmitter configuration as handed to a configuration screen; no screen reads it.
 */
public class TransmitterConfiguration {
}
