/*
 * A deferred call that passes a fixed boolean to the host service's setEnabled when run. The
 * service is fetched at run time, not at construction.
 */
package unnamed;

import java.util.Objects;

/**
 * An implementation of {@link Runnable} that sets flag.
 */
public final class SetFlagTask implements Runnable {

    public final boolean flag;
    public final ServiceHost target;

    public SetFlagTask(ServiceHost target, boolean enabled) {
        this.flag = enabled;
        // A null target fails here at construction rather than later when the task runs.
        this.target = Objects.requireNonNull(target);
    }

    @Override
    public final void run() {
        target.getService().setEnabled(flag);
    }
}
