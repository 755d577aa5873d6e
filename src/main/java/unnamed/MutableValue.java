/*
 * Observable value holder that can be read, replaced, and compared through isSame.
 */
package unnamed;

public interface MutableValue extends ValueHolder2, Observable {

    boolean isSame(Object oldValue, Object newValue);

    @Override
    Object getValue();

    void setValue(Object newValue);

}
