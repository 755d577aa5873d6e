package unnamed;

/** Told to refresh a row. */
public interface RefreshListener {

    void refresh();
}
