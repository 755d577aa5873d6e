/*
 * Collects result callbacks under one lock and, on drain, hands each of them the same argument.
 * The queue is created on the first enqueue. drain polls one callback at a time under the lock but
 * runs it outside the lock, so a callback can enqueue more and these run in the same pass.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class CallbackQueue {
    public final Object lock = new Object();
    public Queue queue;
    public boolean draining;

    public final void enqueue(ResultCallback callback) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            Queue queue = this.queue;
            queue.add(callback);
        }
    }

    public final void drain(DrainArgument argument) {
        synchronized (this.lock) {
            // Returns at once if nothing was ever enqueued, or if a drain is already running on
            // another thread or further up the same stack.
            if (this.queue == null || this.draining) {
                return;
            } else {
                this.draining = true;
            }
        }
        ResultCallback callback;
        while (true) {
            synchronized (this.lock) {
                callback = (ResultCallback) this.queue.poll();
                if (callback == null) {
                    // The flag is cleared in the same locked step that finds the queue empty, so a
                    // later enqueue waits for the next drain.
                    this.draining = false;
                    return;
                }
            }
            callback.onResult(argument);
        }
    }

}
