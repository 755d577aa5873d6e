/*
 * Deferred task: run() calls E() on the owner's x0(), then passes the callback to d0 together with
 * the message's r field when c() is null, or to c0 together with the whole message otherwise.
 */
package unnamed;

import java.util.Objects;

public final class MessageRunnable implements Runnable {
    public final ok6 message;
    public final ConfigSettings callback;
    public final DatabaseHolder owner;

    public MessageRunnable(DatabaseHolder owner, ok6 message, ConfigSettings callback) {
        this.message = message;
        this.callback = callback;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        DatabaseHolder owner = this.owner;
        owner.x0().E();
        if (this.message.c() == null) {
            owner.x0().d0(this.message.r, this.callback);
        } else {
            owner.x0().c0(this.message, this.callback);
        }

    }
}
