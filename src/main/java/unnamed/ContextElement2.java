/*
 * Base for a context element identified by a fixed key. Every combine and lookup operation is
 * passed, together with this element, to the shared default implementations in
 * TaskContext.Element.Defaults.
 */
package unnamed;

public abstract class ContextElement2 implements TaskContext.Element {

    public final TaskContext.Key key;

    public ContextElement2(TaskContext.Key key) {
        // A null key is rejected at construction, so getKey never returns null.
        ParameterChecks.checkNotNull(key, "key");
        this.key = key;
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return TaskContext.Element.Defaults.fold(this, initial, operation);
    }

    @Override
    public TaskContext minusKey(TaskContext.Key key) {
        return TaskContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return TaskContext.Element.Defaults.plus(this, context);
    }

    @Override
    public TaskContext.Element get(TaskContext.Key key) {
        return TaskContext.Element.Defaults.get(this, key);
    }

    @Override
    public TaskContext.Key getKey() {
        return key;
    }
}
