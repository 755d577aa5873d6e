/*
 * Holds a caller-supplied ArrayList and returns that same reference, not a copy.
 */
package unnamed;

import java.util.ArrayList;

public class ListHolder {

    public ArrayList items;

    public ListHolder(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }
}
