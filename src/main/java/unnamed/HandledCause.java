/*
 * Wraps a throwable with a handled flag that is stored as a volatile int and changed only through
 * an atomic field updater, so several threads can race to claim it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledCause {

    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(HandledCause.class, "_handled$volatile");

    public final Throwable cause;

    private volatile int _handled$volatile;

    public HandledCause(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    // When bit 2 of the mask is set, handled defaults to false.
    public HandledCause(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 forces handled to false; mask 0 keeps the value passed in.
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public final boolean isHandled() {
        return HANDLED_UPDATER.get(this) != 0;
    }

    public final boolean tryMarkHandled() {
        // Succeeds for exactly one caller: the first to flip 0 to 1 gets true, and every later
        // call gets false.
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        String name = Debug.simpleClassName(this);
        return name + '[' + this.cause + ']';
    }
}
