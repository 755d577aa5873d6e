/*
 * Base for objects that produce a Bindable from a given Scope.
 */
package unnamed;

public abstract class Bindable {
    public abstract Bindable bind(Scope scope);
}
