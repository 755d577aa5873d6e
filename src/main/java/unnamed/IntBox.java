/*
 * Mutable holder for a single int, readable through getValue.
 */
package unnamed;

public class IntBox {

    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
