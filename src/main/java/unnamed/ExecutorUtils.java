/*
 * Helper that stops an ExecutorService and blocks until it has fully terminated.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {
    // Shuts the service down and waits until it terminates, restoring the interrupt flag if it was interrupted.
    public static void shutdownAndAwait(ExecutorService executorService) {
        boolean terminated = false;
        // On newer API levels the shared common ForkJoinPool is returned untouched, since shutdown
        // has no effect on it.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (true) {
            try {
                // Waits in one-day slices and loops until termination, so even a long shutdown is
                // waited out.
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow; later ones just keep waiting,
                // and terminated stays false for that round, so the loop retries.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
            if (terminated) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
        }
    }
}
