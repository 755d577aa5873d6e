/*
 * Provider decorator that calls its delegate at most once and returns the cached result from then
 * on. wrap leaves a provider that is already a ScopedProvider as it is, so a provider is never
 * wrapped twice.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    /**
     * Private sentinel that marks "not yet computed", so even a null result from the delegate is
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider delegate;

    public ScopedProvider(final Provider delegate) {

        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    public static Provider wrap(final Provider provider) {
        final boolean isScoped;
        if (provider instanceof ScopedProvider) {
            isScoped = true;
        } else {
            isScoped = false;
        }
        Provider result = provider;
        if (!isScoped) {
            result = new ScopedProvider(provider);
        }

        return result;
    }

    // Double-checked locking; the delegate is released once the instance is cached.
    @Override
    public final Object get() {
        Object result = this.instance;
        final Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // The field is read again under the lock because another thread may have filled it
                // after the first, unlocked read.
                result = this.instance;
                if (result == uninitialized) {
                    final Provider provider = this.delegate;
                    result = provider.get();
                    // The lock is reentrant, so the delegate's get can call back into this get on
                    // the same thread and store a value. A recursive result that differs from this
                    // one throws; the same object is accepted.
                    final Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        final StringBuilder message = new StringBuilder();
                        message.append("Scoped provider was invoked recursively returning different results: ");
                        message.append(current);
                        message.append(" & ");
                        message.append(result);
                        message.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(message.toString());
                    }

                    this.instance = result;
                    // Cleared after instance is set, so the delegate is released and later calls
                    // never reach it.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
