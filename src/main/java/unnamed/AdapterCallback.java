package unnamed;

/** Marks a list adapter that hands item actions to its screen. */
public interface AdapterCallback {
}
