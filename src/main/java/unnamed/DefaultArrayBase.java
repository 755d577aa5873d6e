/*
 * Abstract qi subclass whose constructor passes a null kz1 array to the base.
 */
package unnamed;

public abstract class DefaultArrayBase
        extends qi {
    protected DefaultArrayBase() {
        super((kz1[]) null);
    }
}
