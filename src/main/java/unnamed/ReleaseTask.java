/*
 * Runnable that releases the manager's listener, if one is set, while holding the manager's lock
 * so that the check and the release cannot interleave with other code using that lock.
 */
package unnamed;

public final class ReleaseTask implements Runnable {

   public final ExecutorListener manager;

   public ReleaseTask(ExecutorListener manager) {
      super();
      this.manager = manager;
   }

   @Override
   public final void run() {
      synchronized(ExecutorListener.getLock(this.manager)) {
         ExecutorListener target = this.manager;
         if (ExecutorListener.getListener(target) != null) {
            ExecutorListener.getListener(target).release();
         }
      }
   }
}
