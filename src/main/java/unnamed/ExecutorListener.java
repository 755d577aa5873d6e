/*
 * Forwards only canceled task results: onResult drops every other result, checks under lock that a
 * listener is still set, and then runs a CanceledNotifier built with this object on the given
 * executor. The static getters expose the listener and lock to code that receives the instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener implements ResultCallback {

  public final Executor executor;

  public final Object lock = new Object();

  public CanceledListener listener;

  public ExecutorListener(final Executor executor, final CanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static CanceledListener getListener(final ExecutorListener executorListener) {
    return executorListener.listener;
  }

  public static Object getLock(final ExecutorListener executorListener) {
    return executorListener.lock;
  }

  @Override
  public final void onResult(final TaskResult result) {
    if (result.isCanceled()) {
      // Only the null check is under the lock; the notifier is queued after the lock is released.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }



      executor.execute(new CanceledNotifier(this));
    }
  }

}
