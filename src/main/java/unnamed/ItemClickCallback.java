package unnamed;

/** Told the index of a tapped list row. */
public interface ItemClickCallback {

    void onItemClick(int index);
}
