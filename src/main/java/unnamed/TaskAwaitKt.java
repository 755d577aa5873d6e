/*
 * Lets a coroutine wait on a task without blocking a thread. A task that has already finished
 * returns its result or throws at once; otherwise a cancellable continuation is resumed by a
 * completion listener with the result, the failure or a cancellation, and the call returns the
 * suspension marker. An optional token is cancelled when the waiting coroutine is cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Awaits completion of the task without blocking a thread.
 *
 * If the waiting continuation is cancelled and a token was given, the token is cancelled too.
 */
public abstract class TaskAwaitKt {
   public static final Object await(DrainArgument task, Continuation continuation) {
      return awaitWithCancel(task, null, continuation);
   }

   /**
    * Checks run in a fixed order: failure first, then cancellation, then result, so a failed task
    * reports its exception rather than a cancellation.
    */
   public static final Object awaitWithCancel(DrainArgument task, final CancellationToken token, Continuation continuation) {
      try {
         if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
               throw exception;
            }
            if (task.isCanceled()) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
         }
         CancellableContinuation cancellable = new CancellableContinuation(CoroutineUtils.intercepted(continuation), 1);
         final ContinuationHandle handle = cancellable;
         cancellable.initCancellability();
         // The direct executor runs the listener on whichever thread completes the task, with no
         // hop to another thread.
         task.addOnCompleteListener(TaskExecutors.DIRECT, new OnCompleteListener() {
            @Override
            public final void onComplete(DrainArgument completed) {
               Exception failure = completed.getException();
               if (failure == null) {
                  if (completed.isCanceled()) {
                     ContinuationHandle.DefaultImpls.cancelDefault(handle, null, 1, null);
                     return;
                  }
                  Continuation target = handle;
                  target.resumeWith(Result2.create(completed.getResult()));
                  return;
               }
               Continuation target = handle;
               target.resumeWith(Result2.create(ResultsKt.createFailure(failure)));
            }
         });
         // Only given tokens are wired up; await passes null, so cancelling its coroutine leaves
         // the task running.
         if (token != null) {
            cancellable.invokeOnCancellation(new Function1() {
               public final void onCancelled(Throwable cause) {
                  token.cancel();
               }

               @Override
               public Object invoke(Object o) {
                  onCancelled((Throwable) o);
                  return Unit.INSTANCE;
               }
            });
         }
         // Holds the value if the listener already resumed synchronously; otherwise it is the
         // suspension marker.
         Object result = cancellable.getResult();
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(continuation);
         }
         return result;
      } catch (Throwable thrown) {
         // Rethrows anything unchecked, including the task's checked exception thrown above, so
         // callers see the original type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the checked exception passes through undeclared;
      // the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
