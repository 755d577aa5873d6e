/*
 * Immutable holder for one Fill value, exposed through getValue.
 */
package unnamed;

public class ValueHolder {

    public final Fill value;

    public ValueHolder(Fill value) {
        this.value = value;
    }

    public Fill getValue() {
        return value;
    }
}
