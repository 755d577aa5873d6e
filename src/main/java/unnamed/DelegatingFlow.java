/*
 * Wraps a ValueHolder2 delegate: collect and getValue forward straight to it, while b hands this
 * wrapper itself, with the given context, capacity and overflow, to ChannelFactory.fuse and
 * returns its result.
 */
package unnamed;

public final class DelegatingFlow implements ValueHolder2, tl1, ValueProvider {

    public final ValueHolder2 delegate;
    public final ContextHolder contextHolder;

    public DelegatingFlow(ValueHolder2 delegate, ContextHolder contextHolder) {
        this.delegate = delegate;
        this.contextHolder = contextHolder;
    }

    @Override
    public Object collect(ul1 collector, kb0 continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public tl1 b(bc0 context, int capacity, io_2 overflow) {
        return ChannelFactory.fuse(this, context, capacity, overflow);
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

}
