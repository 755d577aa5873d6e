/*
 * Deferred task: run() calls E() on the owner's x0(), then hands the request and callback to m0
 * when the request's s.c() is null, or to k0 otherwise.
 */
package unnamed;

import java.util.Objects;

public final class RequestRunnable implements Runnable {
    public final ConditionalEventRecord request;
    public final ConfigSettings callback;
    public final DatabaseHolder owner;

    public RequestRunnable(DatabaseHolder owner, ConditionalEventRecord request, ConfigSettings callback) {
        this.request = request;
        this.callback = callback;
        // A null owner fails here at construction; request and callback are not checked.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        DatabaseHolder owner = this.owner;
        owner.x0().E();
        if (this.request.s.c() == null) {
            owner.x0().m0(this.request, this.callback);
        } else {
            owner.x0().k0(this.request, this.callback);
        }

    }
}
