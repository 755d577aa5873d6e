/*
 * Presents a factory-built ScheduledFuture as an AbstractFuture. The factory receives a callback
 * whose set and setException complete this adapter, while getDelay and ordering are answered by
 * the delegate. When this future finishes, afterDone cancels the delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduledFutureAdapter extends AbstractFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureAdapter(ScheduledFutureFactory factory) {
        // The factory must return the underlying future; the callback it receives is the only
        // route by which results reach this adapter.
        delegate = factory.create(new CompletionCallback() {
            @Override
            public void setException(Throwable throwable) {
                ScheduledFutureAdapter.this.setException(throwable);
            }

            @Override
            public void set(Object value) {
                ScheduledFutureAdapter.this.set(value);
            }
        });
    }

    @Override
    public void afterDone() {
        // Forwards the value of wasInterrupted as the delegate's mayInterruptIfRunning flag.
        delegate.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    @Override
    public int compareTo(Object o) {
        // A non-Delayed argument throws ClassCastException here.
        return compareDelayed((Delayed) o);
    }

    public int compareDelayed(Delayed delayed) {
        return delegate.compareTo(delayed);
    }

    public interface CompletionCallback {
        void setException(Throwable throwable);
        void set(Object value);
    }

    public interface ScheduledFutureFactory {
        ScheduledFuture create(CompletionCallback callback);
    }
}
