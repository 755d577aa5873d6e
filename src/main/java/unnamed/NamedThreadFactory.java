/*
 * Creates threads through the platform's default factory, wrapping each runnable in an ak5 and
 * giving every thread the single name passed to the constructor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        ti3.k(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        thread = delegate.newThread(new ak5(runnable, 0));
        thread.setName(threadName);
        return thread;
    }
}
