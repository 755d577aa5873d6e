/*
 * Blocks a plain thread until this coroutine finishes: awaitResult parks the caller in a loop
 * until l0() returns true, and wakeWaiter unparks the stored thread when it is called from another
 * thread. Each park lasts timeoutJob.H0() nanoseconds, or has no limit when timeoutJob is null.
 * The final state is then returned, or the throwable held by a HandledCause state is thrown.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class BlockingWaiter extends AbstractCoroutine {
   public final Thread waitingThread;
   public final JobHandle timeoutJob;

   public BlockingWaiter(CoroutineContext parentContext, Thread waitingThread, JobHandle timeoutJob) {
      super(parentContext, true, true);
      this.waitingThread = waitingThread;
      this.timeoutJob = timeoutJob;
   }

   @Override
   public boolean isBlocking() {
      return true;
   }

   @Override
   public void wakeWaiter(Object state) {
      // A call made on the waiting thread itself needs no unpark, because that thread is running
      // and not parked.
      if (!Intrinsics.a(Thread.currentThread(), waitingThread)) {
         Thread thread = waitingThread;
         d1.a();
         LockSupport.unpark(thread);
      }

   }

   public final Object awaitResult() {
      try {
         d1.a();
         HandledCause failure = null;
         try {
            JobHandle eventLoop = timeoutJob;
            if (eventLoop != null) {
               JobHandle.E0(eventLoop, false, 1, null);
            }
            completed: {
               try {
                  // Thread.interrupted() also clears the interrupt flag; an interrupt ends the
                  // wait by passing an InterruptedException to J and then throwing it.
                  while (!Thread.interrupted()) {
                     JobHandle loop = timeoutJob;
                     long parkNanos = loop != null ? loop.H0() : Long.MAX_VALUE;
                     if (l0()) {
                        break completed;
                     }
                     d1.a();
                     LockSupport.parkNanos(this, parkNanos);
                  }
                  InterruptedException interrupted = new InterruptedException();
                  J(interrupted);
                  throw interrupted;
               } finally {
                  // Runs z0 even when the interrupt exception escapes, which pairs it with the E0
                  // call made before the loop.
                  JobHandle loop = timeoutJob;
                  if (loop != null) {
                     JobHandle.z0(loop, false, 1, null);
                  }
               }
            }
         } finally {
            d1.a();
         }
         Object state = e62.h(k0());
         if (state instanceof HandledCause) {
            failure = (HandledCause) state;
         }
         if (failure != null) {
            throw failure.a;
         }
         return state;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
