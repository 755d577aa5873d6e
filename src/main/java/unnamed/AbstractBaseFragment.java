/*
 * Abstract subclass of ValueNode that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseFragment extends ValueNode {

    }
