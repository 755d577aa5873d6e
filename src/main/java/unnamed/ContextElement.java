/*
 * A single shared coroutine context element that is also its own key, so a context holding it can
 * be queried or trimmed with INSTANCE as the key. Fold, minusKey, plus and get all delegate to the
 * element default implementations.
 */
package unnamed;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextElement INSTANCE;

    static {
        ContextElement contextElement = new ContextElement();
        INSTANCE = contextElement;
    }

    @Override
    public Object fold(Object obj, FoldOperation foldOperation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, obj, foldOperation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    /**
     * Returning this makes the element its own key, so get(INSTANCE) on a context that holds it
     * returns the element itself.
     */
    @Override
    public CoroutineContext.Key getKey() {
        return this;
    }
}
