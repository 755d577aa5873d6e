/*
 * An abstract ContainerBase subclass whose constructor passes a null Indexed array up.
 */
package unnamed;

public abstract class BaseContainer extends ContainerBase {

    protected BaseContainer() {
        super((Indexed[]) null);
    }
}
