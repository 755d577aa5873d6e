/*
 * Runnable that looks up a setting for the host's identity id, passing Defaults.FLAG as the second
 * argument, stores the result in a shared AtomicReference and then notifies whichever thread waits
 * on that same reference as a monitor.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AwaitResultRunnable implements Runnable {
    public final AtomicReference result;
    public final TaskSource source;

    public AwaitResultRunnable(TaskSource source, AtomicReference atomicReference){
        this.result = atomicReference;
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final void run(){
        AtomicReference atomicReference = this.result;
        // notify needs this reference's monitor to be held, so the set and the notify both sit
        // inside this block; the finally still wakes the waiter when the lookup throws, which
        // leaves the reference unchanged.
        synchronized(atomicReference){
            try {
                atomicReference = this.result;
                TaskSource source = this.source;
                atomicReference.set(source.host.settings().get(source.host.identity().getId(), Defaults.FLAG));
            }finally{
                // Wake the thread waiting on the result
                this.result.notify();
            }
        }
    }
}
