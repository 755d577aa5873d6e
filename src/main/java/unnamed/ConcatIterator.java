/*
 * Iterates two iterators in sequence and wraps each element in a StringValue. Integers from the
 * first become their decimal text, and strings from the second are wrapped as they are. Both
 * hasNext and next drain the first iterator before touching the second.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator
        implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(ValueContainer charSource, Iterator firstIterator, Iterator secondIterator) {
        this.first = firstIterator;
        this.second = secondIterator;
        // getClass() is called only so that a null charSource throws NullPointerException; the
        // value is not stored.
        charSource.getClass();
    }

    @Override
    public final boolean hasNext() {
        Iterator iterator = this.first;
        if (!iterator.hasNext()) return this.second.hasNext();
        boolean bl = true;
        return bl;
    }

    // Yields the integer entries of the first iterator, then the string entries of the second.
    @Override
    public final Object next() {
        Iterator iterator = this.first;
        Object object;
        if (iterator.hasNext()) {
            object = iterator.next();
            object = new StringValue(((Integer) object).toString());
            return object;
        }
        Iterator rest = this.second;
        if (rest.hasNext()) {
            return new StringValue((String) rest.next());
        }
        throw new NoSuchElementException();
    }
}
