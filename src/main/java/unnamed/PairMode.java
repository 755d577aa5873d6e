package unnamed;

/**
 * What a pairing search looks for: receivers (0) or transmitters (1).
 */
public enum PairMode {
    RECEIVERS, TRANSMITTERS;

    /** 0 gives RECEIVERS; any other value TRANSMITTERS. */
    public static PairMode fromInt(int mode) {
        return mode == 0 ? RECEIVERS : TRANSMITTERS;
    }
}
