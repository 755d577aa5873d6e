/*
 * List base whose size() and remove(int) are fixed to call elementCount() and removeAt(), which
 * subclasses implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedAbstractList extends AbstractList implements List, MutableListMarker {

    public abstract int elementCount();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return elementCount();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
