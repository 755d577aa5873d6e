/*
 * Forwards each value and continuation to the delegate's n. When that call returns l42.f(), the
 * object is passed back unchanged; any other result is replaced by qz4.a.
 */
package unnamed;

public final class CoroutineCollector implements ul1 {
    public final g64 delegate;

    public CoroutineCollector(g64 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object n(Object t, kb0 continuation) {
        Object n = this.delegate.n(t, continuation);
        if (n == l42.f()) {
            return n;
        }
        return qz4.a;
    }


}
