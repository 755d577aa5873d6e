/*
 * Adds no behaviour to ItemSpacing; the no-argument form keeps the 88dp default through space -1.
 */
package unnamed;

/**
 * Another name for ItemSpacing.
 */
public class ItemSpacingDecoration extends ItemSpacing {

    public ItemSpacingDecoration() {
    }

    public ItemSpacingDecoration(int space) {
        super(space);
    }
}
