/*
 * Executor that forwards each command to a delegate, wrapped in SafeRunnable, which logs and
 * swallows any Exception the task throws instead of letting it reach the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DelegatingExecutor implements Executor {

    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
       delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {

        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Errors are not caught here and still propagate.
            try {
                task.run();
            } catch (Exception e) {
                Logger.d("Executor", "Background execution failure.", e);
            }
        }
    }
}
