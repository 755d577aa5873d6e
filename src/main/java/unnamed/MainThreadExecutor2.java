package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that runs its tasks on Android main thread.
 */
public enum MainThreadExecutor2 implements Executor {

    INSTANCE;

    /**
     * Bound to the main looper, so tasks run on the main thread in post order.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Always queued, even when called on the main thread.
        mainHandler.post(command);
    }
}
