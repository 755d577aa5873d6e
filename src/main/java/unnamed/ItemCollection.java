/*
 * A raw Collection and ItemIterable that also gives index-based access to Item elements.
 */
package unnamed;

import java.util.Collection;

public interface ItemCollection extends Collection, ItemIterable {
    Item get(int i);
}
