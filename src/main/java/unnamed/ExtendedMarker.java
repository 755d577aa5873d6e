package unnamed;

/**
 * Interface extending BaseMarker without adding any members of its own.
 */
public interface ExtendedMarker extends BaseMarker {
}
