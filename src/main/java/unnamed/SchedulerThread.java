/*
 * A worker thread that drains a task queue for its Scheduler while holding a permit from the
 * scheduler's thread limiter. When the queue is empty it waits on its own lock for up to 30
 * seconds, and wakeUp can end that wait early. If the queue is still empty afterwards it retires:
 * it releases the permit and clears its slot as worker or network thread.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {

  /**
   * Read and set only under the scheduler's thread lock, so the permit is released and the slot
   * cleared at most once, although run can call retire twice.
   */
  public boolean retired;
  public final Object lock;
  public final Scheduler scheduler;
  public final BlockingQueue taskQueue;

  public SchedulerThread(Scheduler scheduler, String name, BlockingQueue queue) {
    super();
    this.retired = false;
    Objects.requireNonNull(scheduler);
    this.scheduler = scheduler;
    Checks.checkNotNull(name);
    Checks.checkNotNull(queue);
    this.lock = new Object();
    this.taskQueue = queue;
    setName(name);
  }

  /**
   * Ends the idle wait early so that newly queued tasks run without waiting for the timeout.
   */
  public final void wakeUp() {
    synchronized (this.lock) {
      this.lock.notifyAll();
    }
  }

  public final void retire() {
    Scheduler owner = this.scheduler;
    synchronized (owner.getThreadLock()) {
      if (!this.retired) {
        // Releasing the permit frees room for another thread, and notifyAll wakes anything waiting
        // on the thread lock.
        owner.getThreadLimiter().release();
        owner.getThreadLock().notifyAll();
        // Compares identity with each slot to decide which one to clear.
        if (this == owner.getWorkerThread()) {
          owner.setWorkerThread(null);
        } else if (this == owner.getNetworkThread()) {
          owner.setNetworkThread(null);
        } else {
          owner.services.getLogger().error().log("Current scheduler thread is neither worker nor network");
        }
        this.retired = true;
      }
    }
  }

  public final void onInterrupted(InterruptedException interruptedException) {
    this.scheduler.services.getLogger().warn()
        .logWithValue(String.valueOf(getName()).concat(" was interrupted"), interruptedException);
  }

  @Override // java.lang.Thread, java.lang.Runnable
  public final void run() {
    boolean acquired = false;
    // Retries until a permit is obtained and only logs interruptions, so tasks never run without a
    // permit.
    while (!acquired) {
      try {
        this.scheduler.getThreadLimiter().acquire();
        acquired = true;
      } catch (InterruptedException e) {
        onInterrupted(e);
      }
    }
    try {
      // Captures the starting priority once, so high-priority tasks get it back after a background
      // task has lowered it.
      int threadPriority =
          android.os.Process.getThreadPriority(android.os.Process.myTid());
      while (true) {
        ScheduledTask task = (ScheduledTask) this.taskQueue.poll();
        if (task != null) {
          // Tasks that are not high priority run at background priority
          android.os.Process.setThreadPriority(true != task.highPriority ? 10 : threadPriority);
          // An exception from a task leaves the loop, and the finally block still retires the
          // thread.
          task.run();
        } else {
          synchronized (this.lock) {
            // Checking again under the lock means the scheduler is told the queue is empty only
            // when it really is, and the thread does not sleep past a task that is already
            // waiting.
            if (this.taskQueue.peek() == null) {
              this.scheduler.onQueueEmpty();
              try {
                // Wait a while for new tasks before the idle thread retires
                this.lock.wait(30000L);
              } catch (InterruptedException e2) {
                onInterrupted(e2);
              }
            }
          }
          Scheduler owner = this.scheduler;
          synchronized (owner.getThreadLock()) {
            // If a task arrived during the wait, the loop continues instead of retiring.
            if (this.taskQueue.peek() == null) {
              retire();
              return;
            }
          }
        }
      }
    } finally {
      // After the normal idle return this call does nothing because the retired flag is already
      // set.
      retire();
    }
  }
}
