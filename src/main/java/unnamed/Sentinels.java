package unnamed;

/**
 * Shared marker objects.
 */
public abstract class Sentinels
{

    /**
     * Each marker is a single shared instance, named NULL here.
     */
    public final static NamedMarker NULL_MARKER = new NamedMarker(
            "NULL");

    /**
     * Marker for a value that has not been initialized.
     */
    public final static NamedMarker UNINITIALIZED_MARKER = new NamedMarker(
            "UNINITIALIZED");

    /**
     * Marker for a completed operation.
     */
    public final static NamedMarker DONE_MARKER = new NamedMarker("DONE");
}
