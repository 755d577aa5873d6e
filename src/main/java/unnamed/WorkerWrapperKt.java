/*
 * Bridges Futures to coroutine-style suspension for work execution. awaitFuture returns a finished
 * future's value at once; otherwise it parks a cancellable continuation that a listener resumes
 * when the future completes. getUninterruptibly blocks for a result while ignoring interrupts and
 * restores the interrupt flag afterwards. getExecutionCause unwraps a failure to its cause, and
 * TAG is built once in the static block.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class WorkerWrapperKt {

  @NonNull public static final String TAG;

  @NonNull
  public static final String getTag() {
    return TAG;
  }

  public static final Object getFutureResult(@NonNull Future future) throws ExecutionException {
    return getUninterruptibly(future);
  }

  @NonNull
  public static final Throwable extractCause(@NonNull ExecutionException exception) {
    return getExecutionCause(exception);
  }

  @Nullable
  public static final Object awaitFuture(
      @NonNull final ListenableTask future,
      @NonNull final ListenableWorker worker,
      @NonNull SuspendContinuation completion) {
    try {
      try {
        // Fast path with no suspension when the future has already finished; a failure is rethrown
        // as its underlying cause.
        if (future.isDone()) {
          return getUninterruptibly(future);
        }
      } catch (ExecutionException e) {
        throw getExecutionCause(e);
      }

      CancellableWaiter cancellable = new CancellableWaiter(ContinuationUtils.intercepted(completion), 1);
      cancellable.initCancellability();
      // The listener runs inline on whichever thread completes the future, and it resumes the
      // continuation there.
      future.addListener(new FutureResumeRunnable(future, cancellable), InlineExecutor.INSTANCE);
      // 取消时停止 worker 并取消 future
      final class CancellationHandler extends LambdaBase implements SingleArgFunction {
        public CancellationHandler() {
          super(1);
        }

        public final void onCancelled(@Nullable Throwable cause) {
          // Only a WorkerStoppedException passes its reason to worker.stop; any other cause,
          // including null, just cancels the future without interrupting it.
          if (cause instanceof WorkerStoppedException) {
            worker.stop(((WorkerStoppedException) cause).getReason());
          }

          future.cancel(false);
        }

        @Override
        public Object invoke(Object o) {
          onCancelled((Throwable) o);
          return UnitValue.INSTANCE;
        }
      }
      cancellable.invokeOnCancellation(new CancellationHandler());
      Object result = cancellable.getResult();
      // The marker means the call suspended; the real value is delivered later through completion.
      if (result == CoroutineMarkers.getSuspendedMarker()) {
        CoroutineProbes.probeSuspended(completion);
      }

      return result;
    } catch (Throwable thrown) {
      // The original exception is rethrown with its type unchanged, whether it is checked or not.
      throw rethrow(thrown);
    }
  }

  public static final Object getUninterruptibly(@NonNull Future future) throws ExecutionException {
    int timesInterrupted = 0;

    // Example: if two interrupts arrive before the value, get is called three times, and the
    // interrupt flag is set once before the value is returned.
    while (true) {
      Object value;
      try {
        value = future.get();
      } catch (InterruptedException e) {
        ++timesInterrupted;
        continue;
      } catch (Throwable e) {
        // The interrupt flag is restored on failure too, so callers still see the interrupt.
        if (timesInterrupted > 0) {
          Thread.currentThread().interrupt();
        }
        throw e;
      }
      if (timesInterrupted > 0) {
        Thread.currentThread().interrupt();
      }

      return value;
    }
  }

  @NonNull
  public static final Throwable getExecutionCause(@NonNull ExecutionException exception) {
    Throwable cause = exception.getCause();
    // An ExecutionException without a cause fails here instead of returning null.
    NullCheckUtils.checkNotNull(cause);
    return cause;
  }

  // 抛出任意异常而无需声明受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    String tag = WorkLogger.tagWithPrefix("WorkerWrapper");
    NullCheckUtils.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkerWrapper\")");
    TAG = tag;
  }
}
